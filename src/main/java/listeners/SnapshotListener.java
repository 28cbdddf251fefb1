// The app's live-document listener: kind 2 hands the subscription snapshot (null on error) to SubscriptionActivity.
package listeners;

import com.calratix.ui.subscription.SubscriptionActivity;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Treats host as a SubscriptionActivity whatever the kind, and passes each snapshot to
 * updateSubscriptionUi once it has checked that the screen is still usable.
 */
public final class SnapshotListener implements EventListener {
    public final Object host;
    public final int kind;

    public SnapshotListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        SubscriptionActivity act = (SubscriptionActivity) host;
        // Events are ignored while the activity is finishing or before its binding exists, so
        // views are not touched in either state.
        if (act.isFinishing() || act.binding == null) return;
        // On an error the value is dropped and null is passed instead, so updateSubscriptionUi
        // must accept null.
        act.updateSubscriptionUi(error == null ? (u4.h_2) value : null);
    }
}
