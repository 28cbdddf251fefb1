// View binding of activity_results (the name is the code's; unrelated to Firestore's FieldMask).
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.calratix.ui.widget.KyaBottomNavBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * A plain holder for the results screen's views. Two fields, retryButton and snackbarAnchor, are
 * not parameters but aliases set from other arguments.
 */
public final class FieldMask {
    public final ConstraintLayout root;
    public final MaterialCardView actionCard;
    public final KyaBottomNavBar bottomNav;
    public final MaterialButton feedbackButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton primaryButton;
    public final ImageButton feedbackIconButton;
    public final MaterialCardView resultsHeader;
    public final Chip allChip;
    /**
     * Despite its name this field is a ChipGroup; the scrolling recipe rows are in recipeList.
     */
    public final ChipGroup recipesView;
    public final Chip quickChip;
    public final Chip vegChip;
    public final ImageView dietIcon;
    public final LinearLayout dietLayout;
    public final LinearLayout emptyStateLayout;
    public final RecyclerView recipeList;
    /**
     * The progress indicator is a FrameLayout container, so showing or hiding it affects
     * everything inside it.
     */
    public final FrameLayout progressIndicator;
    public final TextView dietText;
    public final TextView emptyIconText;
    public final TextView emptyMessageText;
    public final TextView emptyTitleText;
    public final TextView messageText;
    public final TextView statusText;
    /**
     * retryButton and snackbarAnchor are declared like the other views but filled by aliasing in
     * the constructor.
     */
    public final MaterialButton retryButton;
    public final View snackbarAnchor;

    /**
     * There are 23 parameters, and six TextViews run back to back at the end, so swapping two of
     * them compiles silently and shows text in the wrong place.
     */
    public FieldMask(ConstraintLayout root, MaterialCardView actionCard, KyaBottomNavBar bottomNav, MaterialButton feedbackButton,
                     MaterialButton secondaryButton, MaterialButton primaryButton, ImageButton feedbackIconButton,
                     MaterialCardView resultsHeader, Chip allChip, ChipGroup recipesView, Chip quickChip, Chip vegChip,
                     ImageView dietIcon, LinearLayout dietLayout, LinearLayout emptyStateLayout, RecyclerView recipeList,
                     FrameLayout progressIndicator, TextView dietText, TextView emptyIconText, TextView emptyMessageText,
                     TextView emptyTitleText, TextView messageText, TextView statusText) {
        this.root = root;
        this.actionCard = actionCard;
        this.bottomNav = bottomNav;
        this.feedbackButton = feedbackButton;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.feedbackIconButton = feedbackIconButton;
        this.resultsHeader = resultsHeader;
        this.allChip = allChip;
        this.recipesView = recipesView;
        this.quickChip = quickChip;
        this.vegChip = vegChip;
        this.dietIcon = dietIcon;
        this.dietLayout = dietLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.recipeList = recipeList;
        this.progressIndicator = progressIndicator;
        this.dietText = dietText;
        this.emptyIconText = emptyIconText;
        this.emptyMessageText = emptyMessageText;
        this.emptyTitleText = emptyTitleText;
        this.messageText = messageText;
        this.statusText = statusText;
        // Retry and the secondary action are the same button, so text, listeners or visibility set
        // through one name show through the other.
        this.retryButton = secondaryButton;
        // The anchor is the bottom nav itself, so hiding bottomNav also changes whatever is
        // positioned against snackbarAnchor, and a null bottomNav leaves the anchor null.
        this.snackbarAnchor = bottomNav;
    }
}
