/*
 * Handles one Firestore read of the app-update config, whichever way it ends, and hands an
 * UpdateConfig to StartupStepHandler.onConfigChecked. flags[0] is a shared done marker. The first
 * of onSuccess or onFailure to run sets it, cancels timeoutTask on the handler and reports; any
 * later call returns at once. On success, the document's fields are written to the
 * app_update_config shared preferences and then reported; on failure,
 * StartupHelper.readCachedUpdateConfig supplies the stored values instead.
 */
package app.dispatch;

import update.UpdateConfig;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.startup.StartupStepHandler;
import app.ui.bridge.TaskRunnable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import core.StartupHelper;

public final class UpdateConfigFetcher implements OnSuccessListener, OnFailureListener {
    public final boolean[] flags;
    public final Handler handler;
    public final TaskRunnable timeoutTask;
    public final Context context;
    public final StartupStepHandler callback;

    public UpdateConfigFetcher(final boolean[] flags,
                               final Handler handler,
                               final TaskRunnable timeoutTask,
                               final Context context,
                               final StartupStepHandler callback) {
        this.flags = flags;
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(final Exception e) {
        final boolean[] flags = this.flags;
        // If flags[0] is already true, a result has already been reported, so this failure is
        // ignored.
        if (flags[0]) return;
        flags[0] = true;
        handler.removeCallbacks(timeoutTask);

        // The cached values are logged at warning level together with the exception, then reported
        // as if they had come from the remote read.
        final UpdateConfig cached = StartupHelper.readCachedUpdateConfig(context);
        Log.w("CalraTixUpdateCfg", "appUpdate remote failed -> using cache enabled="
                + cached.enabled + " force=" + cached.force + " min=" + cached.minVersionCode
                + " latest=" + cached.latestVersionCode, e);
        callback.onConfigChecked(cached);
    }

    @Override
    public void onSuccess(final Object result) {
        final DocumentSnapshot doc = (DocumentSnapshot) result;
        final boolean[] flags = this.flags;
        if (flags[0]) return;
        flags[0] = true;
        handler.removeCallbacks(timeoutTask);

        // Boolean.TRUE.equals turns a missing or null field into false instead of throwing during
        // unboxing.
        final boolean enabled = Boolean.TRUE.equals(doc.getBoolean("enabled"));
        final Long minCode = doc.getLong("minVersionCode");
        final Long latestCode = doc.getLong("latestVersionCode");
        final boolean force = Boolean.TRUE.equals(doc.getBoolean("force"));
        final String message = doc.getString("message");
        final String storeUrl = doc.getString("storeUrl");

        // Missing version codes become 0. intValue keeps only the low 32 bits of the Long, so a
        // value above Integer.MAX_VALUE wraps around.
        final int min = minCode != null ? minCode.intValue() : 0;
        final int latest = latestCode != null ? latestCode.intValue() : 0;

        //remote -> cache
        context.getSharedPreferences("app_update_config", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("enabled", enabled)
                .putInt("minVersionCode", min)
                .putInt("latestVersionCode", latest)
                .putBoolean("force", force)
                .putString("message", message)
                .putString("storeUrl", storeUrl)
                .apply();

        // The config handed to the callback uses the same defaulted values that were just cached.
        final UpdateConfig config = new UpdateConfig(enabled, min, latest, force, message, storeUrl);
        // exists is logged because a missing document still counts as success; it yields enabled
        // and force false and both codes 0.
        Log.i("CalraTixUpdateCfg", "appUpdate remote ok -> enabled=" + enabled + " force=" + force
                + " min=" + min + " latest=" + latest + " exists=" + doc.exists());
        callback.onConfigChecked(config);
    }
}
