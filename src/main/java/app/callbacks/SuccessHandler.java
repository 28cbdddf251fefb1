// The app's one-argument success callback (transport.MultiTaskHandler kinds 21-24 hand the result on).
package app.callbacks;

/**
 * Receives one untyped result through invoke.
 */
public interface SuccessHandler {
    void invoke(Object result);
}
