// Follow-ups of the profile screen's login-required dialog: 0 = cancelled (back to Home), 1 = a sign-in/sign-up choice was made (close profile).
package profile;

import android.content.Intent;

import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.profile.ProfileActivity;

public final class ErrorDialogListener implements Runnable {
    public final ProfileActivity activity;
    /**
     * Only 0 is tested; every other value just finishes the profile screen.
     */
    public final int kind;

    public ErrorDialogListener(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and drops the screens above it
        // instead of stacking a new Home; both kinds then finish profile.
        if (kind == 0) {
            activity.startActivity(new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        activity.finish();
    }
}
