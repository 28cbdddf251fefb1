/*
 * Shows a blocking update screen. It inflates its layout, checks that five child views exist, and
 * builds a binding from four of them. It then fills the message and version label from the
 * launching intent and gives the store URL from the intent to the update button's click handler.
 * If any required view is absent, it throws instead of showing a partial screen.
 */
package com.calratix.ui.update;

import app.callback.ClickDispatcher;
import databinding.UpdateRequiredBinding;
import androidx.appcompat.app.AppCompatActivity;
import lookup.ViewFinder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.calratix.R;

/**
 * Full screen shown when an app update is required. Back closes the whole task instead
 * of returning into the app; the button is handed the store link.
 */
public class UpdateRequiredActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public UpdateRequiredBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and not attached, so this root is used directly as
        // the content view below.
        View root = getLayoutInflater().inflate(R.layout.activity_update_required, null, false);
        // Bind the layout's views; the first one missing ends in the exception below.
        int missingId = R.id.btnUpdate;
        // missingId is moved forward before each lookup, so when the chain stops it names the view
        // that was absent; for example, if messageText is missing, missingId holds
        // R.id.messageText when control reaches the throw.
        MaterialButton button = (MaterialButton) ViewFinder.findChildView(root, R.id.btnUpdate);
        if (button != null) {
            missingId = R.id.cardUpdate;
            // The card is only checked for presence; it is not kept or passed to the binding.
            if ((MaterialCardView) ViewFinder.findChildView(root, R.id.cardUpdate) != null) {
                missingId = R.id.messageText;
                TextView messageView = (TextView) ViewFinder.findChildView(root, R.id.messageText);
                if (messageView != null) {
                    missingId = R.id.tvVersionLabel;
                    TextView versionView = (TextView) ViewFinder.findChildView(root, R.id.tvVersionLabel);
                    if (versionView != null) {
                        missingId = R.id.titleText;
                        if ((TextView) ViewFinder.findChildView(root, R.id.titleText) != null) {
                            // The cast assumes the layout's root element is a ConstraintLayout;
                            // any other root type throws ClassCastException here.
                            ConstraintLayout layout = (ConstraintLayout) root;
                            binding = new UpdateRequiredBinding(layout, button, messageView, versionView, 11);
                            setContentView(layout);

                            // Either extra may be absent and come back null; storeUrl is passed on
                            // to the click handler unchanged, even when null.
                            String message = getIntent().getStringExtra("message");
                            String storeUrl = getIntent().getStringExtra("storeUrl");

                            // A null, empty or whitespace-only message keeps the layout's own
                            // text; otherwise the trimmed text is shown, so "  Please update "
                            // becomes "Please update".
                            if (message != null && !message.trim().isEmpty()) {
                                ((TextView) binding.message).setText(message.trim());
                            }
                            ((TextView) binding.version).setText(getString(R.string.version_format, "1.0.3"));

                            ((MaterialButton) binding.button).setOnClickListener(new ClickDispatcher(6, this, storeUrl));
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name of the id that failed, which
        // makes the message point at the exact view.
        String error = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(error);
    }

    @Override
    public final void onBackPressed() {
        // A forced update cannot be dismissed; exit the whole app instead.
        finishAffinity();
    }
}
