/*
 * Receives a balance transaction's new balance, or an error code.
 */
package app.recipes.callbacks;

public interface TransactionCallback{
    void onError(String errorCode);

    void onBalance(long balance);
}
