// Stand-in for com.google.android.material.chip.ChipGroup (not served by Maven Central): a wrapping row layout that keeps chip selection (single or multiple).
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public class ChipGroup extends ViewGroup {
    public final checkable.ChipSelectionGroup badgeManager = new checkable.ChipSelectionGroup();
    private widget.RefreshListener listener;
    private final int spacing;

    public ChipGroup(Context context) {
        this(context, null);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed 8dp spacing both ways; chipSpacing attributes and app:singleLine are not read,
        // unlike the library.
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            badgeManager.singleSelection = attrs.getAttributeBooleanValue(ns, "singleSelection", false);
            badgeManager.selectionRequired = attrs.getAttributeBooleanValue(ns, "selectionRequired", false);
        }
        badgeManager.onChange = () -> {
            if (listener != null) {
                listener.refresh();
            }
        };
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof Chip) {
            Chip chip = (Chip) child;
            if (chip.getId() == View.NO_ID) {
                chip.setId(View.generateViewId());
            }
            // Forces chips checkable under single or required selection; the library leaves each
            // chip's checkable setting as declared.
            if (badgeManager.singleSelection || badgeManager.selectionRequired) {
                chip.setCheckable(true);
            }
            badgeManager.add(chip);
            chip.x = (c, checked) -> {
                if (badgeManager.busy) {
                    return;
                }
                if (checked ? badgeManager.check(chip) : badgeManager.uncheck(chip, badgeManager.selectionRequired)) {
                    badgeManager.onCheckedStateChanged();
                }
            };
            if (chip.isChecked()) {
                badgeManager.check(chip);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof Chip) {
            ((Chip) child).x = null;
            badgeManager.remove((Chip) child);
        }
    }

    public void setOnCheckedStateChangeListener(widget.RefreshListener l) {
        listener = l;
    }

    public void setSingleSelection(boolean single) {
        badgeManager.singleSelection = single;
    }

    public int getCheckedChipId() {
        List<Integer> ids = getCheckedChipIds();
        return badgeManager.singleSelection && !ids.isEmpty() ? ids.get(0) : View.NO_ID;
    }

    public List<Integer> getCheckedChipIds() {
        java.util.ArrayList<Integer> ids = new java.util.ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c instanceof Chip && ((Chip) c).isChecked()) {
                ids.add(c.getId());
            }
        }
        return ids;
    }

    public void check(int id) {
        View v = findViewById(id);
        if (v instanceof Chip) {
            ((Chip) v).setCheckable(true);
            ((Chip) v).setChecked(true);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxWidth = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthSpec);
        int inner = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) {
                continue;
            }
            // Child margins are not counted here or in onLayout, though the library's flow layout
            // adds them.
            measureChild(c, widthSpec, heightSpec);
            int w = c.getMeasuredWidth();
            if (x > 0 && x + w > inner) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight());
        }
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY ? maxWidth : Math.min(maxWidth, widest + getPaddingLeft() + getPaddingRight());
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) {
                continue;
            }
            int w = c.getMeasuredWidth();
            if (x > 0 && x + w > inner) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // Rows always fill from the left, with no right-to-left mirroring as the library's
            // flow layout does.
            c.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + c.getMeasuredHeight());
            x += w + spacing;
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight());
        }
    }
}
