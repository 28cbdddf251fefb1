// Stand-in for Firebase Auth's e-mail/password sign-in operation (R8-renamed): start() = signInWithEmailAndPassword.
package authsdk;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class EmailSignInOperation {
    public final FirebaseAuth auth;
    public final String email;
    public final boolean link;
    public final FirebaseUser user;
    public final String password;
    public final String tenantId;

    public EmailSignInOperation(FirebaseAuth auth, String email, boolean link, FirebaseUser user, String password,
            String tenantId) {
        this.auth = auth;
        this.email = email;
        this.link = link;
        this.user = user;
        this.password = password;
        this.tenantId = tenantId;
    }

    /**
     * Ignores tenantId, action, link and user, and calls signInWithEmailAndPassword on the auth
     * argument rather than the field.
     */
    public Task<AuthResult> start(FirebaseAuth auth, String tenantId, Object action) {
        return auth.signInWithEmailAndPassword(email, password);
    }
}
