// Stand-in for Firebase Auth's FirebaseUser implementation under the name authdata.AuthUserRecord: the runtime user class.
package authdata;

public final class AuthUserRecord extends app.auth.impl.DefaultAuthUser {
    public AuthUserRecord(String appName, j4.y_2 info, boolean anonymous) {
        super(appName, info, anonymous);
    }
}
