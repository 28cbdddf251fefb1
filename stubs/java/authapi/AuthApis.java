// Stand-in for Play services Auth.GOOGLE_SIGN_IN_API under the name authapi.AuthApis.signInApi.
package authapi;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;

public final class AuthApis {
    public static final i_2 signInApi = new i_2("Auth.GOOGLE_SIGN_IN_API", null, new h_2());

    private AuthApis() {
    }
}
