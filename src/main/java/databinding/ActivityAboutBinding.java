// View binding for layout activity_about (built by AboutActivity from the inflated layout).
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * A plain holder of views the caller has already found; it inflates and looks up nothing itself.
 */
public final class ActivityAboutBinding {
    public final ConstraintLayout root;
    public final MaterialButton licensesItem;
    public final MaterialButton supportItem;
    public final MaterialButton linkItem;
    /**
     * The three legal rows are LinearLayouts, not buttons, so any click handling is set on the
     * container rows.
     */
    public final LinearLayout contraItem;
    public final LinearLayout privacyItem;
    public final LinearLayout termsItem;
    public final LinearLayout shareContainer;
    public final MaterialToolbar toolbar;
    public final TextView appInfoText;
    public final TextView versionText;

    /**
     * Several neighbouring parameters share a type (three MaterialButtons, then four
     * LinearLayouts), so a swapped argument compiles silently and wires the wrong view.
     */
    public ActivityAboutBinding(ConstraintLayout root, MaterialButton licensesItem, MaterialButton supportItem,
            MaterialButton linkItem, LinearLayout contraItem, LinearLayout privacyItem, LinearLayout termsItem,
            LinearLayout shareContainer, MaterialToolbar toolbar, TextView appInfoText, TextView versionText) {
        // Assignment is one to one: each field takes the parameter of the same name, with no
        // aliases or derived values.
        this.root = root;
        this.licensesItem = licensesItem;
        this.supportItem = supportItem;
        this.linkItem = linkItem;
        this.contraItem = contraItem;
        this.privacyItem = privacyItem;
        this.termsItem = termsItem;
        this.shareContainer = shareContainer;
        this.toolbar = toolbar;
        this.appInfoText = appInfoText;
        this.versionText = versionText;
    }
}
