// Stand-in for com.google.firebase.auth.FirebaseUser under the name app.auth.AuthUser (one link of the user-type chain).
package app.auth;

public abstract class AuthUser extends authsdk.AuthUser {
}
