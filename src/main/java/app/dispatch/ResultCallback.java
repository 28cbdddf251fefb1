package app.dispatch;

import i4.q_2;

/**
 * Receives the auth value. ActivityPostRunnable delivers it through runOnUiThread.
 */
public interface ResultCallback {
    void onResult(q_2 value);
}
