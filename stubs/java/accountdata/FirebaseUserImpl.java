// Stand-in for Firebase Auth's FirebaseUser implementation under the name accountdata.FirebaseUserImpl (one link of the user-type chain).
package accountdata;

public abstract class FirebaseUserImpl extends authimpl.FirebaseUserImpl {
    protected FirebaseUserImpl(String appName, j4.y_2 info, boolean anonymous) {
        super(appName, info, anonymous);
    }
}
