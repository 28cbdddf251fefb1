// Stand-in for Firebase Auth's FirebaseUser implementation under the name app.authimpl.FirebaseUserImpl (one link of the user-type chain).
package app.authimpl;

public abstract class FirebaseUserImpl extends accountdata.FirebaseUserImpl {
    protected FirebaseUserImpl(String appName, j4.y_2 info, boolean anonymous) {
        super(appName, info, anonymous);
    }
}
