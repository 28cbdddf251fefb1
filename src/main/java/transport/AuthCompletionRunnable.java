// One name, several roles, told apart by kind:
// 7 = completion of the start flow's anonymous sign-in (activity, FirebaseAuth, app.dispatch.ResultCallback);
// 9 = datatransport scheduling step (library internal, thin); other roles are added by their screens.
package transport;

import android.app.Activity;
import app.dispatch.ActivityPostRunnable;
import app.dispatch.ResultCallback;
import app.dispatch.SafeActivityRunnable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.calratix.R;

/**
 * onComplete chooses what to do by kind: -1 fills the subscription history, 14 finishes sign-up,
 * and 7 routes after an anonymous sign-in. Any other kind does nothing, and run() is empty for
 * every kind. What first, second and third hold depends on the kind.
 */
public class AuthCompletionRunnable<T> implements OnCompleteListener<T>, Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public AuthCompletionRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public AuthCompletionRunnable(Object first, Object second, Object third) {
        // The three-argument form always means kind -1, the subscription-history role.
        this(first, second, third, -1);
    }

    @Override
    public void onComplete(Task<T> task) {
        if (kind == -1) {
            // The task passed in is ignored here; the two query tasks are read from second and
            // third instead.
            fillSubscriptionHistory();
            return;
        }
        if (kind == 14) {
            onSignUpComplete(task);
            return;
        }
        if (kind == 7) {
            // For kind 7 the task's own outcome is not checked. The current user of the
            // FirebaseAuth in second decides the route, and that user may be null.
            Activity activity = (Activity) first;
            if (activity.isFinishing() || activity.isDestroyed()) return;
            com.google.firebase.auth.FirebaseUser user = ((FirebaseAuth) second).getCurrentUser();
            // Because canRouteNow always returns false, every user, including null, reaches
            // runWhenReady. The ActivityPostRunnable carries the ResultCallback from third.
            if (user != null && screen.ActivityUtils.canRouteNow(user)) {
                activity.runOnUiThread(new SafeActivityRunnable(activity, user, 1));
            } else {
                widget.ButtonHelper.runWhenReady(user, new ActivityPostRunnable(activity, (ResultCallback) third, user, 1));
            }
        }
    }

    @Override
    public void run() {
    }

    // Sign-up (SignUpActivity, name, e-mail): set the display name, save users/{uid}, then the verify-e-mail screen.
    private void onSignUpComplete(Task task) {
        // For kind 14, first holds the SignUpActivity and second holds the display name to set.
        com.calratix.ui.auth.SignUpActivity act = (com.calratix.ui.auth.SignUpActivity) first;
        com.google.firebase.auth.FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // On a failed task or a missing user, loading stops and a long toast shows the exception's
        // localized message. A generic string is used when that message is absent.
        if (!task.isSuccessful() || user == null) {
            act.setLoading(false);
            Exception e = task.getException();
            String msg = e != null && e.getLocalizedMessage() != null ? e.getLocalizedMessage() : act.getString(R.string.error_generic);
            android.widget.Toast.makeText(act, msg, android.widget.Toast.LENGTH_LONG).show();
            return;
        }
        // Deferred until the profile save calls it. It stops loading, opens the verify screen with
        // the back stack cleared, and closes sign-up.
        Runnable next = () -> {
            act.setLoading(false);
            act.startActivity(new android.content.Intent(act, com.calratix.ui.auth.VerifyEmailActivity.class)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK));
            act.finish();
        };
        user.updateProfile(new com.google.firebase.auth.UserProfileChangeRequest.Builder().setDisplayName((String) second).build())
                .addOnCompleteListener(t -> app.auth.ButtonHelper.startProfileSave(user, next));
    }

    // Subscription history (SubscriptionActivity, both query tasks): rows of both, newest first.
    private void fillSubscriptionHistory() {
        com.calratix.ui.subscription.SubscriptionActivity act = (com.calratix.ui.subscription.SubscriptionActivity) first;
        // Stops if the screen is closing or its binding or adapter is not set, so no view is
        // touched after teardown.
        if (act.isFinishing() || act.binding == null || act.planAdapter == null) return;
        java.util.ArrayList<com.google.firebase.firestore.DocumentSnapshot> rows = new java.util.ArrayList<>();
        for (Object t : new Object[] {second, third}) {
            Task q = (Task) t;
            // A missing, failed or empty query is skipped, and the other query's rows are still
            // shown. If both are skipped, an empty list still replaces the old rows.
            if (q == null || !q.isSuccessful() || q.getResult() == null) continue;
            for (Object doc : ((com.google.firebase.firestore.QuerySnapshot) q.getResult()).getDocuments()) {
                rows.add((com.google.firebase.firestore.DocumentSnapshot) doc);
            }
        }
        // The arguments are swapped to sort newest first. Times 100 and 200 come out as 200, 100,
        // and documents without createdAt count as 0 and sink to the end.
        rows.sort((a, b) -> Long.compare(createdAt(b), createdAt(a)));
        // Clear followed by addAll replaces every row. notifyDataSetChanged then redraws the whole
        // list, since no per-row changes are tracked.
        act.planAdapter.items.clear();
        act.planAdapter.items.addAll(rows);
        act.planAdapter.notifyDataSetChanged();
    }

    private static long createdAt(com.google.firebase.firestore.DocumentSnapshot doc) {
        com.google.firebase.Timestamp ts = doc.getTimestamp("createdAt");
        return ts == null ? 0L : ts.toDate().getTime();
    }
}
