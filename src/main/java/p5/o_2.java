// The app's quota ResultCallback under the obfuscated name MultiTaskHandler implements (h = onSuccess, b = onError, n = onResult).
package p5;

/**
 * Implementers write h, b and n; the three default methods route app.account.ResultCallback's
 * onSuccess, onError and onResult to them one-to-one with the same arguments.
 */
public interface o_2 extends app.account.ResultCallback {
    void h(String receipt);

    void b(String message);

    void n(String code, String message);

    @Override
    default void onSuccess(String message) {
        h(message);
    }

    @Override
    default void onError(String message) {
        b(message);
    }

    @Override
    default void onResult(String code, String message) {
        n(code, message);
    }
}
