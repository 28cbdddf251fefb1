/*
 * Handles clicks for the voice-input fragment in one of two ways fixed by kind: kind 0 starts
 * speech input behind a microphone permission check, and every other kind closes the fragment's
 * dialog.
 */
package app.ui.bridge;

import android.app.Dialog;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; only 0 is special, and any other value means dismiss.
     */
    public final int kind;
    public final VoiceInputFragment fragment;

    public ActionClickListener(VoiceInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kind 0 requests RECORD_AUDIO when it is not granted (any value but 0). Otherwise it starts
     * recognition at once. Other kinds make sure the dialog's behavior is set up, then dismiss with
     * dismissInternal(false, false).
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                VoiceInputFragment voiceInputFragment = fragment;
                if (ContextCompat.checkSelfPermission(voiceInputFragment.requireContext(), "android.permission.RECORD_AUDIO") != 0) {
                    voiceInputFragment.permissionLauncher.a("android.permission.RECORD_AUDIO");
                } else {
                    voiceInputFragment.startSpeechRecognition();
                }
                break;
            }
            default: {
                // The VoiceInputFragment is used through its DialogFragment type, so this branch
                // works whatever kind of dialog it shows.
                DialogFragment fragment = this.fragment;
                Dialog dialog = fragment.getDialog();
                if (dialog instanceof BottomSheetDialog) {
                    BottomSheetDialog controller = (BottomSheetDialog) dialog;
                    // A BottomSheetDialog creates its behavior lazily, so it is built here to keep
                    // the read of behavior below from hitting null.
                    if (controller.behavior == null) {
                        controller.ensureContainerAndBehavior();
                    }
                    boolean behaviorFlag = controller.behavior.hideable;
                }
                // Dismissal runs for any dialog type, including when getDialog() returns null.
                fragment.dismissInternal(false, false);
                break;
            }
        }
    }
}
