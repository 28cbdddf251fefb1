package app.subscription.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.calratix.ui.subscription.SubscriptionActivity;

import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Completion handler for the plans query. It updates the subscription screen only while that
 * activity is still alive.
 */
public final class PlansLoadListener implements OnCompleteListener {
    public final SubscriptionActivity activity;

    public PlansLoadListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        SubscriptionActivity activity = this.activity;
        // Skip when the activity is finishing or its views are gone.
        if (activity.isFinishing() || activity.binding == null) {
            return;
        }
        // Plans are bound only when the task succeeded, its result is non-null, and the result
        // passes exists(). Every other outcome clears the status text and binds null.
        if (task.isSuccessful() && task.getResult() != null && ((DocumentSnapshot) task.getResult()).exists()) {
            DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
            activity.statusText = SubscriptionActivity.trimToNull(snapshot.getString("screenSubtitle"));
            activity.bindPlans(snapshot);
        } else {
            activity.statusText = null;
            activity.bindPlans(null);
        }
        // The status label is recomputed from subscriptionData on every completion, whichever
        // branch ran above.
        boolean isSubscriptionActive = SubscriptionActivity.isSubscriptionActive(activity.subscriptionData);
        activity.setStatusLabel(isSubscriptionActive);
    }
}
