/*
 * Receives the two activity results that the voice-input fragment waits for. Kind 0 takes the
 * microphone permission answer and either starts recognition or shows a denial toast. Any other
 * kind takes the speech recognizer's result, shows the recognized text and sends it on for parsing
 * through BillingRepository.verifyAdmin with a MultiTaskHandler. Empty, cancelled or missing
 * results leave a message in the status text.
 */
package app.ui.bridge;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.account.BillingRepository;
import app.callback.MultiTaskHandler;

import com.calratix.R;
import com.calratix.data.local.LocalDataStore;

import java.util.ArrayList;

public final class SpeechResultCallback implements ActivityResultCallback<Object> {

    public final int kind;
    public final VoiceInputFragment fragment;

    public SpeechResultCallback(VoiceInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object value) {
        // Kind 0 expects a Boolean permission result, and any other kind expects an
        // ActivityResult.
        switch (kind) {
            case 0: {
                Boolean isGranted = (Boolean) value;
                VoiceInputFragment fragment = this.fragment;
                if (isGranted) {
                    fragment.startSpeechRecognition();
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.voice_permission_denied, Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                ActivityResult result = (ActivityResult) value;
                VoiceInputFragment fragment = this.fragment;
                // Loading is cleared first, so every exit path, including the error ones, stops
                // the spinner.
                fragment.setLoading(false);
                // -1 is Activity.RESULT_OK. A cancelled recognizer or one with no data falls to
                // the final else branch.
                if (result.getResultCode() == -1 && result.getData() != null) {
                    ArrayList<String> resultsList = result.getData().getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (resultsList == null || resultsList.isEmpty()) {
                        ((TextView) fragment.binding.statusText).setText(R.string.voice_permission_denied);
                        return;
                    }
                    // Only the first candidate is used. Trimming makes a whitespace-only result
                    // count as empty.
                    String pantryText = resultsList.get(0).trim();
                    if (pantryText.isEmpty()) {
                        ((TextView) fragment.binding.statusText).setText(R.string.voice_permission_denied);
                        return;
                    } else {
                        ((TextView) fragment.binding.transcriptText).setVisibility(View.VISIBLE);
                        ((TextView) fragment.binding.transcriptText).setText(fragment.requireContext().getResources().getString(R.string.voice_transcript, pantryText));
                        ((TextView) fragment.binding.statusText).setText(R.string.voice_parsing);
                        // Loading stays on while the text is parsed.
                        fragment.setLoading(true);
                        // If isAdded() is false, stop here. The loading state set just above stays on.
                        if (!fragment.isAdded()) {
                            return;
                        }
                        // The application context is handed on; it outlives the fragment.
                        Context context = fragment.requireContext().getApplicationContext();
                        LocalDataStore.getInstance(context);
                        // MultiTaskHandler variant 2 carries the fragment, the context and the
                        // recognized text. getInstance is called first with the context, and the
                        // user id is then read statically.
                        BillingRepository.verifyAdmin(context, LocalDataStore.getUserId(), new MultiTaskHandler(this.fragment, context, pantryText, 2));
                    }
                } else {
                    ((TextView) fragment.binding.statusText).setText(R.string.voice_permission_denied);
                }
                break;
            }
        }
    }
}
