// Stand-in for androidx.fragment.app.DialogFragment under its obfuscated name: O = requireView, S = dismissInternal, N = requireContext, M = requireActivity, s = isAdded.
package o0;

import android.content.Context;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

public class k_2 extends androidx.fragment.app.DialogFragment {
    public final View O() {
        return requireView();
    }

    public final void S(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss, fromOnDismiss);
    }

    public final Context N() {
        return requireContext();
    }

    public final AppCompatActivity M() {
        return requireActivity();
    }

    public final boolean s() {
        return isAdded();
    }
}
