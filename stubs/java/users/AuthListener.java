// Stand-in for FirebaseAuth.AuthStateListener under the name users.AuthListener (super-interface of i4.f_2).
package users;

public interface AuthListener {
}
