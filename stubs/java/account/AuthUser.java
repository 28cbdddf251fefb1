// Stand-in for com.google.firebase.auth.FirebaseUser under the name account.AuthUser (one link of the user-type chain).
package account;

public abstract class AuthUser extends authuser.AuthUser {
}
