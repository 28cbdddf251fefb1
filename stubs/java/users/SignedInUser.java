// Stand-in for com.google.firebase.auth.FirebaseUser under the name users.SignedInUser (one link of the user-type chain).
package users;

public abstract class SignedInUser extends app.auth.AuthUser {
}
