// Stand-in for com.google.firebase.auth.FirebaseUser under the name auth.AppUser (one link of the user-type chain).
package auth;

public abstract class AppUser extends auth.AuthUser {
}
