// The app's view binding for the subscription screen (layout 0x7f0d002d), fields in SubscriptionActivity's constructor order.
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds final references to the subscription screen's views. There are three parallel plan tiers
 * (monthly, semiannual, yearly), each with a card, a title, a description, a button and an active
 * pill, plus an active-plan panel with usage progress and status texts, a toolbar, a list and a
 * scroll container. The constructor copies its arguments into the same-named fields, apart from
 * contentView. The live-subscription listener skips its update while the activity's binding field
 * is still null.
 */
public final class SubscriptionBinding {
    public final ConstraintLayout root;
    public final TextView monthlyActivePill;
    public final TextView semiannualActivePill;
    public final TextView yearlyActivePill;
    public final MaterialButton monthlyButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton semiannualButton;
    public final MaterialButton yearlyButton;
    public final MaterialCardView monthlyCard;
    public final MaterialCardView semiannualCard;
    public final MaterialCardView yearlyCard;
    public final LinearLayout activePlanPanel;
    public final ProgressBar usageProgress;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final NestedScrollView contentView;
    public final MaterialToolbar toolbar;
    public final TextView planNameText;
    public final TextView usageText;
    public final TextView daysLeftText;
    public final TextView secondaryText;
    public final TextView monthlyDescText;
    public final TextView monthlyTitleText;
    public final TextView semiannualDescText;
    public final TextView semiannualTitleText;
    public final TextView yearlyDescText;
    public final TextView yearlyTitleText;
    public final TextView statusLabel;
    public final TextView validUntilText;

    /**
     * There are twenty-eight positional parameters, most sharing a type, so a swapped pair
     * compiles silently. secondaryButton sits between monthlyButton and semiannualButton, and each
     * tier's description comes before its title.
     */
    public SubscriptionBinding(ConstraintLayout root, TextView monthlyActivePill, TextView semiannualActivePill,
            TextView yearlyActivePill, MaterialButton monthlyButton, MaterialButton secondaryButton,
            MaterialButton semiannualButton, MaterialButton yearlyButton, MaterialCardView monthlyCard,
            MaterialCardView semiannualCard, MaterialCardView yearlyCard, LinearLayout activePlanPanel,
            ProgressBar usageProgress, RecyclerView recyclerView, NestedScrollView scrollView, MaterialToolbar toolbar,
            TextView planNameText, TextView usageText, TextView daysLeftText, TextView secondaryText,
            TextView monthlyDescText, TextView monthlyTitleText, TextView semiannualDescText,
            TextView semiannualTitleText, TextView yearlyDescText, TextView yearlyTitleText, TextView statusLabel,
            TextView validUntilText) {
        this.root = root;
        this.monthlyActivePill = monthlyActivePill;
        this.semiannualActivePill = semiannualActivePill;
        this.yearlyActivePill = yearlyActivePill;
        this.monthlyButton = monthlyButton;
        this.secondaryButton = secondaryButton;
        this.semiannualButton = semiannualButton;
        this.yearlyButton = yearlyButton;
        this.monthlyCard = monthlyCard;
        this.semiannualCard = semiannualCard;
        this.yearlyCard = yearlyCard;
        this.activePlanPanel = activePlanPanel;
        this.usageProgress = usageProgress;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        // contentView has no parameter of its own; it always refers to the same NestedScrollView
        // object as scrollView, so either field reaches one view.
        this.contentView = scrollView;
        this.toolbar = toolbar;
        this.planNameText = planNameText;
        this.usageText = usageText;
        this.daysLeftText = daysLeftText;
        this.secondaryText = secondaryText;
        this.monthlyDescText = monthlyDescText;
        this.monthlyTitleText = monthlyTitleText;
        this.semiannualDescText = semiannualDescText;
        this.semiannualTitleText = semiannualTitleText;
        this.yearlyDescText = yearlyDescText;
        this.yearlyTitleText = yearlyTitleText;
        this.statusLabel = statusLabel;
        this.validUntilText = validUntilText;
    }
}
