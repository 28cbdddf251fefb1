// View binding for layout activity_sign_up (built by SignUpActivity from the inflated layout).
package screens;

import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the sign-up views and nothing else. Every field is final and set once in the constructor,
 * so a binding never changes after it is built.
 */
public final class SignUpBinding {
    /**
     * Outermost view of the layout; the other fields refer to views inside it.
     */
    public final NestedScrollView root;
    public final MaterialButton secondaryButton;
    public final MaterialButton primaryButton;
    public final CheckBox termsCheckBox;
    /**
     * Each of the four text inputs has a matching TextInputLayout further down, in the same order:
     * name, e-mail, password, confirm password.
     */
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmPasswordInput;
    public final ProgressBar progressBar;
    /**
     * These wrappers pair with the inputs above by name: nameLayout wraps nameInput, emailLayout
     * wraps emailInput, and so on.
     */
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmPasswordLayout;
    public final TextView legalText;
    public final TextView primaryLink;

    /**
     * Arguments must follow the field order exactly. Several share a type: four TextInputEditText,
     * four TextInputLayout, two MaterialButton and two TextView. A swapped pair of the same type
     * still compiles but wires the wrong view to the field.
     */
    public SignUpBinding(NestedScrollView root, MaterialButton secondaryButton, MaterialButton primaryButton,
            CheckBox termsCheckBox, TextInputEditText nameInput, TextInputEditText emailInput,
            TextInputEditText passwordInput, TextInputEditText confirmPasswordInput, ProgressBar progressBar,
            TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout passwordLayout,
            TextInputLayout confirmPasswordLayout, TextView legalText, TextView primaryLink) {
        this.root = root;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.termsCheckBox = termsCheckBox;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.progressBar = progressBar;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.legalText = legalText;
        this.primaryLink = primaryLink;
    }
}
