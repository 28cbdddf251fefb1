package app.dispatch;

import com.google.firebase.auth.FirebaseUser;

/**
 * Receives the auth value. ActivityPostRunnable delivers it through runOnUiThread.
 */
public interface ResultCallback {
    void onResult(FirebaseUser value);
}
