/*
 * Makes a bottom-sheet dialog open fully expanded as soon as it is shown, by looking up the sheet
 * view inside the host dialog and adjusting its behavior.
 */
package app.feedback;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.dialog.DialogHost;
import com.calratix.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
   public final DialogHost dialog;

   public BottomSheetShowListener(DialogHost dialog) {
      this.dialog = dialog;
   }

   public final void onShow(DialogInterface dialogInterface) {
      View sheet = this.dialog.findViewById(R.id.design_bottom_sheet);
      // The sheet view may not exist in the dialog, in which case the dialog is left as is.
      if (sheet != null) {
         BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
         behavior.setSkipCollapsed(true);
         // Three is the expanded state; with collapsing skipped, the sheet goes straight between
         // expanded and hidden.
         behavior.setState(3);
      }

   }
}
