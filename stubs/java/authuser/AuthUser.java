// Stand-in for com.google.firebase.auth.FirebaseUser under the name authuser.AuthUser (one link of the user-type chain).
package authuser;

public abstract class AuthUser extends auth.AppUser {
}
