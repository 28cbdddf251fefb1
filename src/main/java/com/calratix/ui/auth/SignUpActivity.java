package com.calratix.ui.auth;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.ui.LegalLinkSpan;

import app.auth.ui.SignUpClickListener;

import androidx.appcompat.app.AppCompatActivity;

import compat.ColorCompat;

import screens.SignUpBinding;

import views.ViewFinder;

/**
 * Sign-up screen. Its legal sentence carries bold, clickable terms and privacy labels.
 */
public class SignUpActivity extends AppCompatActivity {

    public static final int ZERO_VALUE = 0;

    public SignUpBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(2131558442, null, false);
        // Every view of the layout must be present; the first missing one aborts with its resource name.
        requireView(root, 2131361883);
        MaterialButton secondaryButton = (MaterialButton) requireView(root, 2131361935);
        MaterialButton primaryButton = (MaterialButton) requireView(root, 2131361967);
        requireView(root, 2131362002);
        CheckBox termsCheckBox = (CheckBox) requireView(root, 2131362006);
        TextInputEditText nameInput = (TextInputEditText) requireView(root, 2131362130);
        TextInputEditText emailInput = (TextInputEditText) requireView(root, 2131362131);
        TextInputEditText passwordInput = (TextInputEditText) requireView(root, 2131362135);
        TextInputEditText confirmPasswordInput = (TextInputEditText) requireView(root, 2131362136);
        requireView(root, 2131362210);
        requireView(root, 2131362212);
        ProgressBar progressBar = (ProgressBar) requireView(root, 2131362388);
        requireView(root, 2131362408);
        requireView(root, 2131362409);
        requireView(root, 2131362414);
        requireView(root, 2131362415);
        requireView(root, 2131362418);
        TextInputLayout nameLayout = (TextInputLayout) requireView(root, 2131362540);
        TextInputLayout emailLayout = (TextInputLayout) requireView(root, 2131362541);
        TextInputLayout passwordLayout = (TextInputLayout) requireView(root, 2131362545);
        TextInputLayout confirmPasswordLayout = (TextInputLayout) requireView(root, 2131362546);
        TextView legalTextView = (TextView) requireView(root, 2131362583);
        requireView(root, 2131362586);
        requireView(root, 2131362587);
        TextView primaryLinkView = (TextView) requireView(root, 2131362591);
        requireView(root, 2131362592);
        requireView(root, 2131362631);
        requireView(root, 2131362663);
        requireView(root, 2131362666);
        // The layout root must be a NestedScrollView, or this cast fails.
        NestedScrollView scrollView = (NestedScrollView) root;
        binding = new SignUpBinding(scrollView, secondaryButton, primaryButton, termsCheckBox, nameInput,
                emailInput, passwordInput, confirmPasswordInput, progressBar, nameLayout,
                emailLayout, passwordLayout, confirmPasswordLayout, legalTextView, primaryLinkView);
        setContentView(scrollView);

        ((TextView) binding.primaryLink).setOnClickListener(new SignUpClickListener(this, 0));
        ((MaterialButton) binding.primaryButton).setOnClickListener(new SignUpClickListener(this, 1));
        ((MaterialButton) binding.secondaryButton).setOnClickListener(new SignUpClickListener(this, 2));


        // Both labels are formatted into the legal sentence, so each can be found in it again to
        // place its link.
        String termsLabel = getString(2131951680);
        String privacyLabel = getString(2131951677);
        String legalText = getString(2131951674, termsLabel, privacyLabel);
        SpannableString legal = new SpannableString(legalText);
        int linkColor = ColorCompat.getColor(this, 2131100462);
        // The title and url are handed to the link span that handles taps on the label.
        linkText(legal, legalText, termsLabel, linkColor, getString(2131951848), getString(2131952302));
        linkText(legal, legalText, privacyLabel, linkColor, getString(2131951841), getString(2131952119));
        ((TextView) binding.legalText).setText(legal);
        ((TextView) binding.legalText).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) binding.legalText).setHighlightColor(ZERO_VALUE);
    }

    /**
     * Looks up a required child view. A missing view throws with its resource name.
     */
    private static View requireView(View root, int id) {
        View child = (View) ViewFinder.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    public final void linkText(SpannableString spannable, String fullText, String label, int color, String title, String url) {
        // Only the first occurrence of the label gets spans. When the label is not in the text,
        // nothing is styled or linked.
        int start = fullText.indexOf(label);
        if (start < 0) return;
        int end = start + label.length();
        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new LegalLinkSpan(this, title, url, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The terms checkbox is disabled along with the buttons and link, so it cannot change while
     * loading.
     */
    public final void setLoading(boolean loading) {
        ((ProgressBar) binding.progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
        View primaryButton = (MaterialButton) binding.primaryButton;
        boolean enabled = !loading;
        primaryButton.setEnabled(enabled);
        ((MaterialButton) binding.secondaryButton).setEnabled(enabled);
        ((TextView) binding.primaryLink).setEnabled(enabled);
        ((CheckBox) binding.termsCheckBox).setEnabled(enabled);
    }
}
