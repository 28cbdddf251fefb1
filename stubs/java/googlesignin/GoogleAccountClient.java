// Stand-in for GoogleSignInClient under the name googlesignin.GoogleAccountClient.
package googlesignin;

import android.app.Activity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GoogleAccountClient extends GoogleSignInClient {
    public GoogleAccountClient(Activity activity, Object api, GoogleSignInOptions options, Object exceptionMapper) {
        super(activity, api, options, exceptionMapper);
    }
}
