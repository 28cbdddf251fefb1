// Stand-in for com.google.android.material.textfield.TextInputLayout (not served by Maven Central): a vertical LinearLayout that shows an error text under its field.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private final TextView errorView;
    public final View d;
    private CharSequence error;
    private CharSequence hint;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        d = this;
        errorView = new TextView(context);
        errorView.setTextColor(Color.rgb(0xB0, 0x00, 0x20));
        errorView.setVisibility(GONE);
        super.addView(errorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res/android";
            int res = attrs.getAttributeResourceValue(ns, "hint", 0);
            String h = attrs.getAttributeValue(ns, "hint");
            if (res != 0) {
                hint = context.getText(res);
            } else if (h != null && !h.startsWith("@")) {
                hint = h;
            }
        }
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // The requested index is ignored, so every child lands just above the error text, which
        // always stays last; the library puts an added EditText into its own inner frame.
        super.addView(child, indexOfChild(errorView), params);
        // The layout's hint is copied onto the field only as a plain hint, and only when the field
        // has none; there is no floating label here.
        if (child instanceof EditText && hint != null && ((EditText) child).getHint() == null) {
            ((EditText) child).setHint(hint);
        }
    }

    public EditText getEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }

    public void setError(CharSequence text) {
        error = text;
        errorView.setText(text);
        errorView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public CharSequence getError() {
        return error;
    }
}
