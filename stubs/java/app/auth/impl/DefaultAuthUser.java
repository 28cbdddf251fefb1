// Stand-in for Firebase Auth's FirebaseUser implementation under the name app.auth.impl.DefaultAuthUser (one link of the user-type chain).
package app.auth.impl;

public abstract class DefaultAuthUser extends app.authimpl.FirebaseUserImpl {
    protected DefaultAuthUser(String appName, j4.y_2 info, boolean anonymous) {
        super(appName, info, anonymous);
    }
}
