// The app's Home screen binding under the names the Home callbacks read (ActivityHomeBinding fills it).
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Groups the home screen views that the callbacks update: the drawer, the ad container, the trial
 * banner with five dot cards, and the greeting, trial and count texts.
 */
public class ResultBinding {
    public final DrawerLayout drawerLayout;
    public final FrameLayout adContainer;
    public final MaterialCardView trialBanner;
    public final MaterialCardView trialDot1, trialDot2, trialDot3, trialDot4, trialDot5;
    public final TextView greetingText;
    public final TextView trialText;
    public final TextView countText;

    public ResultBinding(DrawerLayout drawerLayout, FrameLayout adContainer, MaterialCardView trialBanner,
            MaterialCardView[] dots, TextView greetingText, TextView trialText, TextView countText) {
        this.drawerLayout = drawerLayout;
        this.adContainer = adContainer;
        this.trialBanner = trialBanner;
        // dots must hold at least five cards. Fewer throws ArrayIndexOutOfBoundsException, and any
        // cards past the fifth are ignored.
        trialDot1 = dots[0];
        trialDot2 = dots[1];
        trialDot3 = dots[2];
        trialDot4 = dots[3];
        trialDot5 = dots[4];
        this.greetingText = greetingText;
        this.trialText = trialText;
        this.countText = countText;
    }
}
