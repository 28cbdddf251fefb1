// Stand-in for com.google.firebase.auth.FirebaseUser under the name authsdk.AuthUser (one link of the user-type chain).
package authsdk;

public abstract class AuthUser extends account.AuthUser {
}
