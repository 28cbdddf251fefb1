/*
 * Dismisses a bottom sheet dialog when its view is tapped; the cancel sheet's keep-plan button
 * uses it with kind 0.
 */
package app.subscription.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissListener implements View.OnClickListener {

    public final int kind;
    public final BottomSheetDialog dialog;

    public DialogDismissListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every kind, whether 0, 1 or any other, takes a branch that only dismisses the dialog.
        switch (kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
