// Stand-in for Google Sign-In's intent helper (R8-renamed): the stand-in sign-in intent; logger.debug records nothing.
package signinintent;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInIntentFactory {
    public static final class Logger {
        public void debug(String message, Object[] args) {
            Log.d("GoogleSignInCommon", message);
        }
    }

    public static final Logger logger = new Logger();

    private SignInIntentFactory() {
    }

    public static Intent createIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        if (context != null) {
            intent.setPackage(context.getPackageName());
        }
        // Only the server client id goes onto the intent. The library's helper passes the whole
        // options object as a config extra.
        if (options != null && options.getServerClientId() != null) {
            intent.putExtra("serverClientId", options.getServerClientId());
        }
        return intent;
    }
}
