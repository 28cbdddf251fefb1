// Stand-in for com.google.android.gms.auth.api.Auth (Play services, not served): GOOGLE_SIGN_IN_API only.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", null, new Api.ClientKey<>());

    private Auth() {
    }
}
