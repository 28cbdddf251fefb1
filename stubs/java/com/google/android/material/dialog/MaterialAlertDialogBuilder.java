// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder (not served by Maven Central).
package com.google.android.material.dialog;

import android.content.Context;

public class MaterialAlertDialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}
