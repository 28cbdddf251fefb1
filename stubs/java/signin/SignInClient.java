// Stand-in for GoogleSignInClient under the name signin.SignInClient (the runtime client class).
package signin;

import android.app.Activity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInClient extends googlesignin.GoogleAccountClient {
    public SignInClient(Activity activity, Object api, GoogleSignInOptions options, Object exceptionMapper) {
        super(activity, api, options, exceptionMapper);
    }
}
