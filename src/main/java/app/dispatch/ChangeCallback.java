/*
 * Single-method callback that is handed a Precondition through onChanged.
 */
package app.dispatch;

public interface ChangeCallback {
    void onChanged(Precondition precondition);
}
