// Live Firestore listeners of the profile screen: 0 = users/{uid}/billing/subscription (plan and usage), 1 = users/{uid} (name).
package profile;

import android.text.TextUtils;

import com.calratix.ui.profile.ProfileActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class SnapshotListener implements EventListener {
    public final ProfileActivity activity;
    public final int kind;

    public SnapshotListener(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        // Events can still arrive while the screen closes; they are dropped so finishing views are
        // not touched.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        DocumentSnapshot snapshot = (DocumentSnapshot) value;
        // The plan listener stores even a null or missing snapshot and leaves showPlanInfo to
        // handle it; only errors are skipped.
        if (kind == 0) {
            if (error != null) return;
            activity.subSnap = snapshot;
            activity.showPlanInfo();
            return;
        }
        // The name listener needs an existing document; an empty or missing displayName keeps the
        // text already shown.
        if (error != null || snapshot == null || !snapshot.exists()) return;
        String name = snapshot.getString("displayName");
        if (!TextUtils.isEmpty(name)) {
            activity.binding.nameText.setText(name);
            activity.binding.accountNameText.setText(name);
        }
    }
}
