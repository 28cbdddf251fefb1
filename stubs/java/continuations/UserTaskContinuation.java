// Stand-in for a Firebase Auth user continuation (R8-merged): kind 22 = send the verification e-mail after the token step.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class UserTaskContinuation implements Continuation {
    public final FirebaseUser user;
    public final int kind;

    public UserTaskContinuation(FirebaseUser user, int kind) {
        this.user = user;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            return Tasks.forException(task.getException());
        }
        return user.sendEmailVerification();
    }
}
