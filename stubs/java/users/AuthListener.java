// Stand-in for FirebaseAuth.AuthStateListener under the name users.AuthListener (super-interface of FirebaseAuth.AuthStateListener).
package users;

public interface AuthListener {
}
