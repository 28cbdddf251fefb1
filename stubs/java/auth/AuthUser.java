// Stand-in for com.google.firebase.auth.FirebaseUser under the name auth.AuthUser (one link of the user-type chain).
package auth;

public abstract class AuthUser extends i4.q_2 {
}
