package app.ui.bridge;

import android.app.Dialog;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final VoiceInputFragment fragment;

    public ActionClickListener(VoiceInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kind 0 requests RECORD_AUDIO when it is not granted (any value but 0). Otherwise it starts
     * recognition at once. Other kinds make sure the dialog's f is set up, then dismiss with
     * S(false, false).
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                VoiceInputFragment voiceInputFragment = fragment;
                if (I.h_2.checkSelfPermission(voiceInputFragment.N(), "android.permission.RECORD_AUDIO") != 0) {
                    voiceInputFragment.permissionLauncher.a("android.permission.RECORD_AUDIO");
                } else {
                    voiceInputFragment.startSpeechRecognition();
                }
                break;
            }
            default: {
                o0.k_2 fragment = this.fragment;
                Dialog dialog = fragment.u0;
                if (dialog instanceof s3.e_2) {
                    s3.e_2 controller = (s3.e_2) dialog;
                    if (controller.f == null) {
                        controller.h();
                    }
                    boolean behaviorFlag = controller.f.W;
                }
                fragment.S(false, false);
                break;
            }
        }
    }
}
