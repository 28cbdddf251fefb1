/*
 * Wires a voice-input sheet: onCreateView inflates the layout and builds the binding,
 * onViewCreated attaches the two click listeners, and onDestroyView clears the binding. The "lang"
 * argument read in onCreate sets the recognizer locale used by startSpeechRecognition. Two result
 * launchers registered as fields send the permission and speech results to SpeechResultCallback in
 * modes 0 and 1. Results come back through TaskRunnable kind 0, which checks the binding first and
 * then calls setLoading and closes the sheet.
 */
package app.ui.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calratix.R;

import java.util.Locale;

// Bottom sheet that captures spoken ingredients through speech recognition.
public final class VoiceInputFragment extends sheets.SheetFragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public core.LayoutBinding binding;
    /**
     * Any value other than "gujarati" or "hindi", including this default, gives en-IN.
     */
    public String language = "hinglish";

    /**
     * Registered as field initializers, so both launchers exist before any lifecycle method runs.
     */
    public final launchers.ResultLauncher permissionLauncher = registerForResult(
            new contracts.ResultContract(1),
            new SpeechResultCallback(this, 0)
    );

    public final launchers.ResultLauncher speechLauncher = registerForResult(
            new contracts.ResultContract(2),
            new SpeechResultCallback(this, 1)
    );

    @Override
    public final void onDestroyView() {
        // Cleared before super so results that arrive later see null and leave the views alone.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated() {
        ((ImageButton) this.binding.iconButton).setOnClickListener(new ActionClickListener(this, 0));
        ((MaterialButton) this.binding.button).setOnClickListener(new ActionClickListener(this, 1));
    }

    public final void startSpeechRecognition() {
        ((TextView) this.binding.statusText).setText(R.string.voice_listening);
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // Matching ignores case, so "Hindi" gives hi-IN and "Gujarati" gives gu-IN.
        intent.putExtra("android.speech.extra.LANGUAGE", "gujarati".equalsIgnoreCase(this.language)
                ? "gu-IN"
                : "hindi".equalsIgnoreCase(this.language) ? "hi-IN" : "en-IN");
        intent.putExtra("android.speech.extra.PROMPT", requireContext().getResources().getString(R.string.voice_prompt));
        try {
            this.speechLauncher.launch(intent);
        } catch (Exception e) {
            Toast.makeText(requireContext(), R.string.voice_recognition_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * While loading, the progress shows and the mic is disabled and dimmed to 45%; false reverses
     * both.
     */
    public final void setLoading(boolean enabled) {
        ((CircularProgressIndicator) this.binding.progress).setVisibility(enabled ? View.VISIBLE : View.GONE);
        ((ImageButton) this.binding.iconButton).setEnabled(!enabled);
        ((ImageButton) this.binding.iconButton).setAlpha(enabled ? 0.45f : 1.0f);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing or blank "lang" keeps the default.
        if (this.arguments != null) {
            String string = this.arguments.getString("lang");
            if (string != null && !string.trim().isEmpty()) {
                // Locale.ROOT keeps the lowercasing independent of the device language.
                this.language = string.trim().toLowerCase(Locale.ROOT);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.sheet_voice_pantry, viewGroup, false);
        // missingId is moved to each id just before it is checked, so the exception names the
        // first view that is missing.
        int missingId = R.id.btnCancel;
        MaterialButton materialButton = (MaterialButton) helpers.ViewUtils.findChild(root, R.id.btnCancel);
        if (materialButton != null) {
            missingId = R.id.btnMic;
            ImageButton imageButton = (ImageButton) helpers.ViewUtils.findChild(root, R.id.btnMic);
            if (imageButton != null) {
                missingId = R.id.progress;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) helpers.ViewUtils.findChild(root, R.id.progress);
                if (circularProgressIndicator != null) {
                    missingId = R.id.textVoiceStatus;
                    TextView textView = (TextView) helpers.ViewUtils.findChild(root, R.id.textVoiceStatus);
                    if (textView != null) {
                        missingId = R.id.textVoiceTitle;
                        // Title and subtitle are only checked for presence and are not kept in the
                        // binding.
                        if (((TextView) helpers.ViewUtils.findChild(root, R.id.textVoiceTitle)) != null) {
                            missingId = R.id.textVoiceSubtitle;
                            if (((TextView) helpers.ViewUtils.findChild(root, R.id.textVoiceSubtitle)) != null) {
                                missingId = R.id.statusText;
                                TextView textView2 = (TextView) helpers.ViewUtils.findChild(root, R.id.statusText);
                                if (textView2 != null) {
                                    this.binding = new core.LayoutBinding((LinearLayout) root, materialButton, imageButton, circularProgressIndicator, textView, textView2, 11);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the message gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
