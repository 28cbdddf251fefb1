// Stand-in for Firebase Auth's e-mail operations (R8-renamed): kind 0 = create user, kind 2 = password-reset e-mail.
package authsdk;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class EmailOperation {
    public final FirebaseAuth auth;
    public final String email;
    public final Object argument;
    public final int kind;

    public EmailOperation(FirebaseAuth auth, String email, Object passwordOrSettings, int kind) {
        this.auth = auth;
        this.email = email;
        this.argument = passwordOrSettings;
        this.kind = kind;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task start(FirebaseAuth auth, String tenantId, Object action) {
        // Every kind but 0 sends a reset e-mail, ignoring argument, tenantId and action.
        if (kind == 0) {
            return auth.createUserWithEmailAndPassword(email, (String) argument);
        }
        return auth.sendPasswordResetEmail(email);
    }
}
