// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment (not served by Maven Central).
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

public class BottomSheetDialogFragment extends androidx.fragment.app.DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new sheets.SheetDialog(requireContext());
    }
}
