/*
 * Builds the sign-up screen from its layout and fails fast if any expected view is missing. It
 * then attaches a SignUpClickListener to the link and the two buttons. In the legal sentence, the
 * terms and privacy labels are found by text search and made bold, tappable LegalLinkSpans in the
 * brand colour. setLoading reads binding, which is only assigned in onCreate.
 */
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
import com.calratix.R;

public class SignUpActivity extends AppCompatActivity {

    /**
     * Used as the link highlight colour; a colour int of 0 is fully transparent, so tapping a
     * legal link shows no highlight box.
     */
    public static final int ZERO_VALUE = 0;

    public SignUpBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The root must be a NestedScrollView, because it is cast to one when the binding is
        // built.
        View root = getLayoutInflater().inflate(R.layout.activity_sign_up, null, false);
        // Every view of the layout must be present; the first missing one aborts with its resource name.
        requireView(root, R.id.authLogo);
        MaterialButton secondaryButton = (MaterialButton) requireView(root, R.id.btnGoogle);
        MaterialButton primaryButton = (MaterialButton) requireView(root, R.id.btnPrimary);
        requireView(root, R.id.authCard);
        CheckBox termsCheckBox = (CheckBox) requireView(root, R.id.cbTerms);
        TextInputEditText nameInput = (TextInputEditText) requireView(root, R.id.etName);
        TextInputEditText emailInput = (TextInputEditText) requireView(root, R.id.etEmail);
        TextInputEditText passwordInput = (TextInputEditText) requireView(root, R.id.etPassword);
        TextInputEditText confirmPasswordInput = (TextInputEditText) requireView(root, R.id.etConfirmPassword);
        requireView(root, R.id.ivNameIcon);
        requireView(root, R.id.ivEmailIcon);
        ProgressBar progressBar = (ProgressBar) requireView(root, R.id.progressAuth);
        requireView(root, R.id.rowName);
        requireView(root, R.id.rowEmail);
        requireView(root, R.id.rowPassword);
        requireView(root, R.id.rowLinks);
        requireView(root, R.id.rowTitle);
        TextInputLayout nameLayout = (TextInputLayout) requireView(root, R.id.tilName);
        TextInputLayout emailLayout = (TextInputLayout) requireView(root, R.id.tilEmail);
        TextInputLayout passwordLayout = (TextInputLayout) requireView(root, R.id.tilPassword);
        TextInputLayout confirmPasswordLayout = (TextInputLayout) requireView(root, R.id.tilConfirmPassword);
        TextView legalTextView = (TextView) requireView(root, R.id.tvLegal);
        requireView(root, R.id.tvAuthHeadline);
        requireView(root, R.id.tvAuthOr);
        TextView primaryLinkView = (TextView) requireView(root, R.id.tvPrimaryLink);
        requireView(root, R.id.tvAuthPrompt);
        requireView(root, R.id.tvAuthSubtitle);
        requireView(root, R.id.tvAuthTitle);
        requireView(root, R.id.tvAuthTagline);
        NestedScrollView scrollView = (NestedScrollView) root;
        // Only the views used later are kept in the binding; the others are checked for presence
        // and then dropped.
        binding = new SignUpBinding(scrollView, secondaryButton, primaryButton, termsCheckBox, nameInput,
                emailInput, passwordInput, confirmPasswordInput, progressBar, nameLayout,
                emailLayout, passwordLayout, confirmPasswordLayout, legalTextView, primaryLinkView);
        setContentView(scrollView);

        ((TextView) binding.primaryLink).setOnClickListener(new SignUpClickListener(this, 0));
        ((MaterialButton) binding.primaryButton).setOnClickListener(new SignUpClickListener(this, 1));
        ((MaterialButton) binding.secondaryButton).setOnClickListener(new SignUpClickListener(this, 2));


        String termsLabel = getString(R.string.auth_terms_label);
        String privacyLabel = getString(R.string.auth_privacy_label);
        // Both labels are inserted into the sentence first and then found by text search. Their
        // positions therefore follow the sentence's translation, not fixed offsets.
        String legalText = getString(R.string.auth_legal_sentence, termsLabel, privacyLabel);
        SpannableString legal = new SpannableString(legalText);
        int linkColor = ColorCompat.getColor(this, R.color.brand_green);
        // Each label gets its own title and URL from string resources. The same colour is used for
        // both links.
        linkText(legal, legalText, termsLabel, linkColor, getString(R.string.legal_terms_title), getString(R.string.terms_url));
        linkText(legal, legalText, privacyLabel, linkColor, getString(R.string.legal_privacy_title), getString(R.string.privacy_url));
        ((TextView) binding.legalText).setText(legal);
        ((TextView) binding.legalText).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) binding.legalText).setHighlightColor(ZERO_VALUE);
    }

    /**
     * Throws NullPointerException naming the missing resource, so a layout without one of these
     * ids fails in onCreate.
     */
    private static View requireView(View root, int id) {
        View child = (View) ViewFinder.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Spans the first place label occurs in fullText. For "Accept Terms and Privacy" with label
     * "Terms", start is 7 and end is 12. If the label is not found, indexOf gives -1 and the text
     * stays plain.
     */
    public final void linkText(SpannableString spannable, String fullText, String label, int color, String title, String url) {
        int start = fullText.indexOf(label);
        if (start < 0) return;
        int end = start + label.length();
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from joining the span. The bold
        // style and the link cover exactly the same range.
        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new LegalLinkSpan(this, title, url, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * While loading, the progress bar shows and both buttons, the sign-in link and the terms
     * checkbox are disabled. The text fields and the legal links stay active.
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
