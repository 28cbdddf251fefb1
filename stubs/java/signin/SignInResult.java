// Stand-in for GoogleSignInResult under the name signin.SignInResult.
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * GoogleSignInResult exposes getSignInAccount, getStatus and isSuccess; this stub only has the two
 * public fields.
 */
public class SignInResult {
    public final GoogleSignInAccount account;
    public final Status status;

    public SignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }
}
