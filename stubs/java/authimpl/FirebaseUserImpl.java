// Stand-in for Firebase Auth's FirebaseUser implementation under the name authimpl.FirebaseUserImpl (one link of the user-type chain).
package authimpl;

public abstract class FirebaseUserImpl extends j4.d_2 {
    protected FirebaseUserImpl(String appName, j4.y_2 info, boolean anonymous) {
        super(appName, info, anonymous);
    }
}
