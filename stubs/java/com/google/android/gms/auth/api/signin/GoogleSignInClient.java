// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Play services, not served): plain client, no Google servers.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public final Context context;
    public final Object api;
    public final GoogleSignInOptions options;
    public final Object exceptionMapper;

    public GoogleSignInClient(Activity activity, Object api, GoogleSignInOptions options, Object exceptionMapper) {
        this.context = activity.getApplicationContext();
        this.api = api;
        this.options = options;
        this.exceptionMapper = exceptionMapper;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** 1-based sign-in mode; 4 = the plain sign-in intent. */
    public int getSignInMode() {
        return 4;
    }

    public Object getApiOptions() {
        return options;
    }

    public Intent getSignInIntent() {
        return signinintent.SignInIntentFactory.createIntent(context, options);
    }

    public Task<Void> signOut() {
        // Completes at once with nothing cleared, whereas Play services' signOut clears the stored
        // signed-in account.
        return Tasks.forResult(null);
    }

    /** The result the stand-in sign-in screen would return for a chosen Google account (launcher, tests). */
    public static Intent resultIntent(String email, String displayName) {
        String token = "stub-google:" + email + (displayName != null ? ":" + displayName : "");
        return new Intent()
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
                .putExtra("googleSignInAccount", new GoogleSignInAccount(token, email, displayName));
    }
}
