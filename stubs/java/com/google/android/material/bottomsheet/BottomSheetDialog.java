// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (not served by Maven Central): a bottom-aligned Dialog whose content sits in a sheet view (id 0x7f0a011b).
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BottomSheetDialog extends Dialog implements app.dialog.DialogHost, dialog.DialogHost, dialogs.DialogHost {
    public static final int SHEET_ID = 0x7f0a011b;
    public BottomSheetBehavior<FrameLayout> behavior;
    private FrameLayout sheet;

    public BottomSheetDialog(Context context) {
        super(context);
        Window w = getWindow();
        if (w != null) {
            w.requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    public BottomSheetDialog(Context context, int theme) {
        // The theme is ignored here, while the library applies it.
        this(context);
    }

    private FrameLayout ensureContainer() {
        if (sheet == null) {
            sheet = new FrameLayout(getContext());
            sheet.setId(SHEET_ID);
            sheet.setBackgroundColor(Color.WHITE);
            ensureContainerAndBehavior();
        }
        return sheet;
    }

    @Override
    public void setContentView(View view) {
        FrameLayout container = ensureContainer();
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Content sits in a plain FrameLayout in a bottom-gravity window, with no
        // CoordinatorLayout or dragging, unlike the library.
        super.setContentView(container);
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, null, false));
    }

    public final void ensureContainerAndBehavior() {
        if (behavior == null) {
            behavior = BottomSheetBehavior.from(ensureContainer());
        }
    }
}
