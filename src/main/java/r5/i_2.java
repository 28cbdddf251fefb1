// The app's wallet-credit callback under the obfuscated name MultiTaskHandler implements (q = new balance, t = error).
package r5;

/**
 * Implementers must supply both methods; neither has a default.
 */
public interface i_2 {
    void q(long balance);

    void t(String error);
}
