// Install-referrer result (kind 7, splash): on OK reads the referrer string and stores a "ref=<uid>" value
// as the pending referrer; every other result code is only logged.
package referrercallbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import referrerclient.ReferrerClient;
import referrerconnection.ServiceConnectionListener;
import referrerservice.ReferrerService;

public final class ReferrerCallback implements ServiceConnectionListener.SetupListener {
    public final int kind;
    public final ReferrerClient client;
    public final Context context;

    public ReferrerCallback(int kind, ReferrerClient client, Context context) {
        this.kind = kind;
        this.client = client;
        this.context = context;
    }

    @Override
    public void onSetupFinished(int code) {
        // On any code other than 0, or a service that is not a ReferrerService, it logs and
        // returns before the try, so the unbind and state change in finally are skipped.
        if (code != 0 || !(client.service instanceof ReferrerService)) {
            Log.i("InstallReferrer", "install referrer not available: " + code);
            return;
        }
        try {
            Bundle request = new Bundle();
            request.putString("package_name", context.getPackageName());
            Bundle result = ((ReferrerService) client.service).getInstallReferrer(request);
            String referrer = result == null ? null : result.getString("install_referrer");
            // The referrer is a query string without its '?', so one is prepended for parsing:
            // "utm_source=x&ref=abc" yields "abc", and no ref parameter gives null.
            String uid = referrer == null ? null : Uri.parse("?" + referrer).getQueryParameter("ref");
            // Blank ids are not stored, and a stored id is trimmed, so " abc " becomes "abc".
            if (uid != null && !uid.trim().isEmpty()) {
                context.getSharedPreferences("referral", Context.MODE_PRIVATE).edit()
                        .putString("pendingReferrerUid", uid.trim()).apply();
            }
        } catch (Exception e) {
            // Any exception from the remote call or parsing is logged here and not rethrown to the
            // caller.
            Log.w("InstallReferrer", "install referrer read failed", e);
        } finally {
            // Runs whether or not the read succeeded, unbinding once the single read is done;
            // client.context must be a Context or this cast throws.
            if (client.connection instanceof ServiceConnectionListener) {
                ((Context) client.context).unbindService((ServiceConnectionListener) client.connection);
            }
            client.state = 3;
        }
    }
}
