// The app's result callback for a points/balance transaction (transport.MultiTaskHandler kind 27).
package app.transactions;

/**
 * Declares the three outcomes of a points or balance transaction: success with a value, denial
 * with a reason and details, or an error message.
 */
public interface TransactionCallback {
    void onSuccess(String value);

    void onDenied(String reason, Object details);

    void onError(String message);
}
