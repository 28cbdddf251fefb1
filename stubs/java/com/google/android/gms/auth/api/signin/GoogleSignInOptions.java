// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (Play services, not served). Still under obfuscated names:
// the scopes z (email), A (openid), B (games_lite), C (games), g (extensions by class name), the fields (v = hosted domain).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps Object's identity equals and hashCode, whereas Play services compares two options by their
 * settings.
 */
public class GoogleSignInOptions implements com.google.android.gms.common.api.Api.ApiOptions {
    public static final Scope z = new Scope("email");
    public static final Scope A = new Scope("openid");
    public static final Scope B = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope C = new Scope("https://www.googleapis.com/auth/games");
    /**
     * Holds only the profile scope; the Play services default, built with requestId and
     * requestProfile, also holds openid.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3, listOf(new Scope("profile")), null, false,
            false, false, null, null, new HashMap<>(), null);

    public final int a;
    public final ArrayList<Scope> b;
    public final Account c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final String u;
    public final String v;
    public final ArrayList<Object> w;
    public final String x;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap<?, ?> extensions, String logSessionId) {
        this.a = version;
        this.b = scopes;
        this.c = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.u = serverClientId;
        this.v = hostedDomain;
        this.w = extensions == null ? new ArrayList<>() : new ArrayList<>(extensions.values());
        this.x = logSessionId;
    }

    private static ArrayList<Scope> listOf(Scope s) {
        ArrayList<Scope> list = new ArrayList<>();
        list.add(s);
        return list;
    }

    public static HashMap<Object, Object> g(List<?> extensions) {
        HashMap<Object, Object> map = new HashMap<>();
        if (extensions != null) {
            for (Object ext : extensions) {
                map.put(ext.getClass().getName(), ext);
            }
        }
        return map;
    }

    public String getServerClientId() {
        return u;
    }

    public ArrayList<Scope> getScopes() {
        return b;
    }

    public Account getAccount() {
        return c;
    }

    public boolean isIdTokenRequested() {
        return d;
    }

    public boolean isServerAuthCodeRequested() {
        return e;
    }

    public boolean isForceCodeForRefreshToken() {
        return f;
    }

    public ArrayList<Object> getExtensions() {
        return w;
    }

    public String getLogSessionId() {
        return x;
    }
}
