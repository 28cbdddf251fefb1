/*
 * Holder for a message and its enabled and force flags, all set once in the constructor.
 */
package app.dispatch;

public final class FlaggedText {
    public final String message;
    public final boolean enabled;
    public final boolean force;

    /**
     * The arguments come in the order enabled, message, force, which differs from the field order.
     */
    public FlaggedText(boolean enabled, String message, boolean force) {
        this.enabled = enabled;
        this.message = message;
        this.force = force;
    }
}
