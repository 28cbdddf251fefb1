// The app's logging failure listener; kind 2 = config/ads read on Home (cached ads settings stay).
package tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureListener implements OnFailureListener {
    public final int kind;

    public FailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // Only logs a warning that includes the kind and the exception. Nothing is retried,
        // rethrown or changed.
        Log.w("CalraTixAds", "config read failed (kind " + kind + "): " + e);
    }
}
