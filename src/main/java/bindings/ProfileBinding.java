// View binding for layout activity_profile (built by ProfileActivity from the inflated layout).
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calratix.ui.widget.KyaBottomNavBar;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the inflated views of the profile screen with their concrete widget types, so callers use
 * them without casts or lookups. The fields cover the header and bottom nav, five action buttons,
 * the usage area, the paid-plan and trial layouts with the trial progress bar, and the text views
 * for names, e-mails, usage, plan, trial count and the no-plan message. Every field is final and
 * set once by the constructor.
 */
public final class ProfileBinding {
    public final ConstraintLayout root;
    public final FrameLayout header;
    public final KyaBottomNavBar bottomNav;
    public final MaterialButton firstActionButton;
    public final MaterialButton thirdActionButton;
    public final MaterialButton fourthActionButton;
    public final MaterialButton fifthActionButton;
    public final MaterialButton secondActionButton;
    /**
     * Unlike its neighbours this is typed only as View, so callers must cast it before using any
     * layout-specific method.
     */
    public final View usageContainer;
    public final LinearLayout paidPlanLayout;
    public final LinearLayout trialLayout;
    public final ProgressBar trialProgress;
    public final TextView nameText;
    public final TextView accountNameText;
    public final TextView emailText;
    public final TextView accountEmailText;
    public final TextView monthlyUsageText;
    public final TextView planText;
    public final TextView todayUsageText;
    public final TextView trialRemainingText;
    public final TextView noPlanText;

    /**
     * Parameter order does not follow the button numbering: third, fourth and fifth come before
     * second. Many neighbouring parameters share a type, so a swapped pair such as nameText and
     * accountNameText still compiles but binds the wrong view. Keep callers in exactly this order.
     */
    public ProfileBinding(ConstraintLayout root, FrameLayout header, KyaBottomNavBar bottomNav,
            MaterialButton firstActionButton, MaterialButton thirdActionButton, MaterialButton fourthActionButton,
            MaterialButton fifthActionButton, MaterialButton secondActionButton, View usageContainer,
            LinearLayout paidPlanLayout, LinearLayout trialLayout, ProgressBar trialProgress, TextView nameText,
            TextView accountNameText, TextView emailText, TextView accountEmailText, TextView monthlyUsageText,
            TextView planText, TextView todayUsageText, TextView trialRemainingText, TextView noPlanText) {
        this.root = root;
        this.header = header;
        this.bottomNav = bottomNav;
        this.firstActionButton = firstActionButton;
        this.thirdActionButton = thirdActionButton;
        this.fourthActionButton = fourthActionButton;
        this.fifthActionButton = fifthActionButton;
        this.secondActionButton = secondActionButton;
        this.usageContainer = usageContainer;
        this.paidPlanLayout = paidPlanLayout;
        this.trialLayout = trialLayout;
        this.trialProgress = trialProgress;
        this.nameText = nameText;
        this.accountNameText = accountNameText;
        this.emailText = emailText;
        this.accountEmailText = accountEmailText;
        this.monthlyUsageText = monthlyUsageText;
        this.planText = planText;
        this.todayUsageText = todayUsageText;
        this.trialRemainingText = trialRemainingText;
        this.noPlanText = noPlanText;
    }
}
