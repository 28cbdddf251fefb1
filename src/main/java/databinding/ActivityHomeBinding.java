// The app's view binding for layout activity_home (Home screen names; ResultBinding holds the callbacks' names).
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calratix.ui.widget.KyaBottomNavBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;

/**
 * Stores each view under its Home screen name and also hands a subset to ResultBinding's
 * constructor, so those views are reachable under two names.
 */
public final class ActivityHomeBinding extends app.databinding.ResultBinding {
    public final DrawerLayout root;
    /**
     * bottomNavBar is the FrameLayout container and bottomNav the KyaBottomNavBar inside it; both
     * are passed in separately.
     */
    public final FrameLayout bottomNavBar;
    public final KyaBottomNavBar bottomNav;
    public final ConstraintLayout cardContainer;
    public final ImageButton menuButton;
    public final MaterialButton detailsButton;
    public final MaterialButton planDetailsButton;
    public final ConstraintLayout content;
    public final MaterialCardView viewDetailsCard;
    public final MaterialCardView planStatsCard;
    public final ChipGroup mealTypeGroup;
    public final ImageView navIconHintProfile;
    public final NavigationView navView;
    /**
     * These five cards are also handed to ResultBinding as one array, in the order 1 to 5.
     */
    public final MaterialCardView planStatCard1, planStatCard2, planStatCard3, planStatCard4, planStatCard5;
    public final TextView welcomeTitle;
    public final TextView healthTipText;
    public final TextView statusText;
    public final TextView viewDetailsTitle;

    /**
     * root and drawerLayout are separate DrawerLayout parameters: only drawerLayout reaches the
     * superclass and only root is stored here, so the two names agree only when the caller passes
     * the same view for both. Same-typed neighbours (five stat cards, four TextViews at the end)
     * mean a swapped argument compiles silently.
     */
    public ActivityHomeBinding(DrawerLayout root, FrameLayout bottomNavBar, KyaBottomNavBar bottomNav,
            ConstraintLayout cardContainer, ImageButton menuButton, MaterialButton detailsButton,
            MaterialButton planDetailsButton, ConstraintLayout content, MaterialCardView viewDetailsCard,
            MaterialCardView planStatsCard, ChipGroup mealTypeGroup, DrawerLayout drawerLayout,
            ImageView navIconHintProfile, NavigationView navView, MaterialCardView planStatCard1,
            MaterialCardView planStatCard2, MaterialCardView planStatCard3, MaterialCardView planStatCard4,
            MaterialCardView planStatCard5, TextView welcomeTitle, TextView healthTipText, TextView statusText,
            TextView viewDetailsTitle) {
        // The super call runs first and takes a fresh array in which index 0 is planStatCard1 and
        // index 4 is planStatCard5. The array elements are the same card objects as the individual
        // fields assigned below.
        super(drawerLayout, bottomNavBar, planStatsCard,
                new MaterialCardView[] {planStatCard1, planStatCard2, planStatCard3, planStatCard4, planStatCard5},
                welcomeTitle, statusText, viewDetailsTitle);
        // The fields are set after super returns, each from the parameter of the same name;
        // drawerLayout is not kept as a field of this class.
        this.root = root;
        this.bottomNavBar = bottomNavBar;
        this.bottomNav = bottomNav;
        this.cardContainer = cardContainer;
        this.menuButton = menuButton;
        this.detailsButton = detailsButton;
        this.planDetailsButton = planDetailsButton;
        this.content = content;
        this.viewDetailsCard = viewDetailsCard;
        this.planStatsCard = planStatsCard;
        this.mealTypeGroup = mealTypeGroup;
        this.navIconHintProfile = navIconHintProfile;
        this.navView = navView;
        this.planStatCard1 = planStatCard1;
        this.planStatCard2 = planStatCard2;
        this.planStatCard3 = planStatCard3;
        this.planStatCard4 = planStatCard4;
        this.planStatCard5 = planStatCard5;
        this.welcomeTitle = welcomeTitle;
        this.healthTipText = healthTipText;
        this.statusText = statusText;
        // viewDetailsTitle, welcomeTitle and statusText are each also passed to ResultBinding, so
        // updates through either type land on the same TextView.
        this.viewDetailsTitle = viewDetailsTitle;
    }
}
