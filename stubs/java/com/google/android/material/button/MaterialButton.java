// Stand-in for com.google.android.material.button.MaterialButton (not served by Maven Central): a Button with icon and stroke.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    private Drawable icon;
    private int strokeWidth;
    private ColorStateList strokeColor;
    private ColorStateList rippleColor;

    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(Drawable drawable) {
        icon = drawable;
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setCompoundDrawablesRelative(drawable, null, null, null);
    }

    /**
     * Stroke width, stroke colour and ripple colour are only stored and never drawn, unlike the
     * library.
     */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void setStrokeColor(ColorStateList color) {
        strokeColor = color;
    }

    public void setRippleColor(ColorStateList color) {
        rippleColor = color;
    }
}
