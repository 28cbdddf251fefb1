/*
 * Receives a balance lookup's outcome: the value, or a bare failure.
 */
package app.recipes.callbacks;

public interface BalanceCallback{
    void onFailed();

    void onBalance(long balance);
}
