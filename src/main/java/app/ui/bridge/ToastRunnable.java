/*
 * Shows a message from a MultiTaskHandler on the voice-input fragment held in the handler's
 * target: it stops loading, shows a long toast and resets the status text to the parse hint. Both
 * kinds currently do the same thing.
 */
package app.ui.bridge;

import android.widget.TextView;
import android.widget.Toast;

import app.callback.MultiTaskHandler;

import com.calratix.R;

public final class ToastRunnable implements Runnable {

    public final int kind;
    public final MultiTaskHandler owner;
    public final String message;

    public ToastRunnable(MultiTaskHandler handler, String msg, int kind) {
        this.kind = kind;
        this.owner = handler;
        this.message = msg;
    }

    @Override
    public final void run() {
        VoiceInputFragment fragment;
        switch (kind) {
            case 0: {
                fragment = (VoiceInputFragment) owner.target;
                // Runs only while the fragment is attached and its binding is set. If the view is
                // gone by the time this runnable runs, nothing is shown.
                if (fragment.isAdded() && fragment.binding != null) {
                    fragment.setLoading(false);
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
                    ((TextView) fragment.binding.statusText).setText(R.string.voice_parse_hint);
                }
                break;
            }
            default: {
                fragment = (VoiceInputFragment) owner.target;
                if (fragment.isAdded() && fragment.binding != null) {
                    fragment.setLoading(false);
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
                    ((TextView) fragment.binding.statusText).setText(R.string.voice_parse_hint);
                }
                break;
            }
        }
    }
}
