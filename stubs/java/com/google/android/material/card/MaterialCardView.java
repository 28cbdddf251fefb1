// Stand-in for com.google.android.material.card.MaterialCardView (not served by Maven Central): a FrameLayout with a rounded, stroked background.
package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout and paints a GradientDrawable, whereas the library's card extends CardView.
 */
public class MaterialCardView extends FrameLayout {
    private final GradientDrawable shape = new GradientDrawable();
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;
    private boolean checked;

    public MaterialCardView(Context context) {
        this(context, null);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            shape.setColor(Color.WHITE);
            shape.setCornerRadius(12 * getResources().getDisplayMetrics().density);
            setBackground(shape);
            if (attrs != null) {
                int bg = attrColor(context, attrs, "cardBackgroundColor", Color.WHITE);
                shape.setColor(bg);
                strokeColor = attrColor(context, attrs, "strokeColor", Color.TRANSPARENT);
                float w = attrDp(attrs, "strokeWidth");
                if (w >= 0) {
                    strokeWidth = (int) (w * getResources().getDisplayMetrics().density);
                }
                float r = attrDp(attrs, "cardCornerRadius");
                if (r >= 0) {
                    shape.setCornerRadius(r * getResources().getDisplayMetrics().density);
                }
                applyStroke();
            }
        }
    }

    private static final String AUTO = "http://schemas.android.com/apk/res-auto";

    /**
     * Strips dip, dp or px alike and callers scale by density, so a px value is read as dp; a
     * dimension reference gives -1, whereas the library resolves it.
     */
    private static float attrDp(AttributeSet attrs, String name) {
        String v = attrs.getAttributeValue(AUTO, name);
        if (v == null) {
            return -1;
        }
        try {
            return Float.parseFloat(v.replaceAll("(dip|dp|px)$", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int attrColor(Context context, AttributeSet attrs, String name, int fallback) {
        int res = attrs.getAttributeResourceValue(AUTO, name, 0);
        try {
            if (res != 0) {
                return context.getColor(res);
            }
            String v = attrs.getAttributeValue(AUTO, name);
            if (v != null && v.startsWith("#")) {
                return Color.parseColor(v);
            }
        } catch (RuntimeException e) {
            return fallback;
        }
        return fallback;
    }

    private void applyStroke() {
        shape.setStroke(strokeWidth, strokeColor);
        setBackground(shape);
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        applyStroke();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        applyStroke();
    }

    public void setStrokeColor(ColorStateList color) {
        setStrokeColor(color == null ? Color.TRANSPARENT : color.getDefaultColor());
    }

    public void setCardBackgroundColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }

    public void setCardBackgroundColor(ColorStateList color) {
        shape.setColor(color);
        setBackground(shape);
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    /**
     * Stores the flag even on a non-checkable card, which the library leaves unchecked.
     */
    public void setChecked(boolean value) {
        checked = value;
    }

    public boolean isChecked() {
        return checked;
    }
}
