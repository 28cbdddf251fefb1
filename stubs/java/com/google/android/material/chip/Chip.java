// Stand-in for com.google.android.material.chip.Chip (not served by Maven Central): a checkable, pill-shaped CheckBox with an optional close icon.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox implements badges.Badge {
    public checkable.CheckedListener x;
    public CompoundButton.OnCheckedChangeListener w;
    private boolean checkable;
    private boolean closeIconVisible;
    private OnClickListener closeListener;
    private final GradientDrawable shape = new GradientDrawable();
    private boolean ready;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        float d = getResources().getDisplayMetrics().density;
        shape.setCornerRadius(16 * d);
        // Fixed colours; the library takes them from chipBackgroundColor and the theme.
        shape.setColor(0xFFE8E8E8);
        shape.setStroke((int) d, Color.GRAY);
        setBackground(shape);
        setPadding((int) (12 * d), (int) (6 * d), (int) (12 * d), (int) (6 * d));
        checkable = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checkable", false)
                || attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "checkable", false);
        super.setOnCheckedChangeListener((button, checked) -> {
            shape.setColor(checked ? 0xFFB2DFDB : 0xFFE8E8E8);
            if (x != null) {
                x.onCheckedChanged(this, checked);
            }
            if (w != null) {
                w.onCheckedChanged(button, checked);
            }
        });
        if (isChecked()) {
            shape.setColor(0xFFB2DFDB);
        }
        ready = true;
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        w = listener;
    }

    @Override
    public void toggle() {
        if (checkable) {
            super.toggle();
        }
    }

    public void setCheckable(boolean value) {
        checkable = value;
    }

    /**
     * Unchecking works even when not checkable; the library ignores setChecked either way on a
     * non-checkable chip.
     */
    @Override
    public void setChecked(boolean checked) {
        if (!ready || checkable || !checked) {
            super.setChecked(checked);
        }
    }

    public void setCloseIconVisible(boolean visible) {
        closeIconVisible = visible;
        // Uses the platform close drawable as an end compound drawable, not the library's own
        // icon.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, visible ? android.R.drawable.ic_menu_close_clear_cancel : 0, 0);
    }

    public void setOnCloseIconClickListener(OnClickListener listener) {
        closeListener = listener;
    }

    public boolean performCloseIconClick() {
        if (closeListener != null) {
            closeListener.onClick(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (closeIconVisible && closeListener != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getTotalPaddingEnd()) {
            return performCloseIconClick();
        }
        return super.onTouchEvent(event);
    }
}
