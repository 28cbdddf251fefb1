// The app's transaction outcome: success with a value, or denied with a reason and details.
package app.transactions;

/**
 * Holds one transaction result. success selects which fields matter: value on success, reason and
 * details on denial. Every field is fixed at construction.
 */
public final class TransactionOutcome {
    public final boolean success;
    public final String value;
    public final String reason;
    public final Object details;

    public TransactionOutcome(boolean success, String value, String reason, Object details) {
        this.success = success;
        this.value = value;
        this.reason = reason;
        this.details = details;
    }
}
