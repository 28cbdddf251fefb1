// Outcome of the usage-quota transaction (UsageLimiter).
package app.account;

/**
 * Immutable result of one quota use: whether it was allowed, the receipt id that records it, and a
 * code and message.
 */
public final class ConsumeResult {
    public final boolean allowed;
    public final String receiptId;
    public final String code;
    public final String message;

    public ConsumeResult(boolean allowed, String receiptId, String code, String message) {
        this.allowed = allowed;
        this.receiptId = receiptId;
        this.code = code;
        this.message = message;
    }
}
