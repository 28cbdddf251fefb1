// View binding for layout activity_sign_in (built by SignInActivity from the inflated layout).
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps final references to the sign-in layout's views: email and password inputs with their
 * TextInputLayouts, two buttons, a progress bar and three links, all under a NestedScrollView
 * root. The constructor copies each argument into the same-named field without checks.
 */
public final class SignInBinding {
    public final NestedScrollView root;
    public final MaterialButton secondaryButton;
    public final MaterialButton primaryButton;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final ProgressBar progressBar;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextView primaryLink;
    public final TextView secondaryLink;
    public final TextView tertiaryLink;

    /**
     * secondaryButton comes before primaryButton here, and the two inputs and the three links each
     * share one type. A caller that mixes up positions still compiles but wires the wrong views.
     */
    public SignInBinding(NestedScrollView root, MaterialButton secondaryButton, MaterialButton primaryButton,
            TextInputEditText emailInput, TextInputEditText passwordInput, ProgressBar progressBar,
            TextInputLayout emailLayout, TextInputLayout passwordLayout, TextView primaryLink,
            TextView secondaryLink, TextView tertiaryLink) {
        this.root = root;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.primaryLink = primaryLink;
        this.secondaryLink = secondaryLink;
        this.tertiaryLink = tertiaryLink;
    }
}
