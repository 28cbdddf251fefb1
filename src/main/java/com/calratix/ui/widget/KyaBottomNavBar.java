/*
 * Builds a four-tab bottom bar. The constructor reads one styled boolean, sizes its padding and
 * elevation from display density, and inflates a menu resource and a child layout. It then wires
 * each tab button to a listener carrying its index, 0 to 3. Selection lives in selectedItemId and
 * selectionHighlightEnabled, and each setter that changes either one calls applySelectionState to
 * restyle all four tabs. selectMenuItem notifies the listener before it moves the highlight.
 */
package com.calratix.ui.widget;

import color.ColorCompat;
import inflater.MenuResourceInflater;
import menu.MutationResult;
import menuholder.MenuHolder;
import navigation.OnItemSelectedListener;
import res.StyleableAttrs;
import tabs.TabClickListener;
import transport.MultiTaskHandler;
import view.ViewSupport;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import com.google.android.material.card.MaterialCardView;
import com.calratix.R;

/**
 * A custom bottom navigation bar that shows a card behind the active tab's icon.
 * {@link #setSelectedItemId} drives the highlight; {@link #setSelectionHighlightEnabled}
 * turns it off.
 */
public class KyaBottomNavBar extends LinearLayout {

    /**
     * Both paddings are pixel values derived from dp in the constructor and fixed after that.
     */
    public final int horizontalPadding;
    public final int verticalPadding;
    /**
     * Holds the items inflated from bottom_nav_menu; selectMenuItem looks ids up here to reject
     * unknown ones.
     */
    public final MutationResult menu;
    public final MaterialCardView firstTabCard;
    public final MaterialCardView secondTabCard;
    public final MaterialCardView thirdTabCard;
    public final MaterialCardView fourthTabCard;
    public final ImageView firstTabIcon;
    public final ImageView secondTabIcon;
    public final ImageView thirdTabIcon;
    public final ImageView fourthTabIcon;
    /**
     * Defaults to the home id, so the first tab is highlighted right after construction.
     */
    public int selectedItemId = R.id.nav_home;
    /**
     * Defaults to true, and can be overridden by styled attribute index 0 in the constructor.
     */
    public boolean selectionHighlightEnabled = true;
    public OnItemSelectedListener onItemSelectedListener;

    public KyaBottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Only index 0 of the styled attributes is read; the TypedArray is recycled once that
            // value is copied.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS);
            selectionHighlightEnabled = a.getBoolean(0, true);
            a.recycle();
        }
        setOrientation(HORIZONTAL);
        // Turning off clipping here and in the next line lets the child cards draw beyond this
        // view's padding and bounds.
        setClipChildren(false);
        setClipToPadding(false);
        setBackgroundResource(R.drawable.bg_bottom_nav_bar);
        // With density 2.0 this gives 24 px vertical padding, 20 px horizontal padding and 20 px
        // elevation; with 2.625 it gives 12 * 2.625 = 31.5, which rounds to 32.
        float density = getResources().getDisplayMetrics().density;
        this.verticalPadding =
                Math.round(12 * density);
        this.horizontalPadding =
                Math.round(10 * density);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        ViewSupport.setElevation(this, 10 * density);
        ViewSupport.setOnApplyWindowInsetsListener(this, new MultiTaskHandler(this, 13));
        MenuHolder mb = new MenuHolder(context, this);
        MenuResourceInflater inflater = new MenuResourceInflater(context);
        MutationResult menu = (MutationResult) mb.menu;
        inflater.inflate(R.menu.bottom_nav_menu, menu);
        this.menu = menu;
        // Attaching the inflated layout to this view makes its children findable below, so this
        // call must come before any findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_kya_bottom_nav_bar, this, true);
        firstTabCard = findViewById(R.id.firstTabCard);
        secondTabCard = findViewById(R.id.secondTabCard);
        thirdTabCard = findViewById(R.id.thirdTabCard);
        fourthTabCard = findViewById(R.id.fourthTabCard);
        firstTabIcon = findViewById(R.id.firstTabIcon);
        secondTabIcon = findViewById(R.id.secondTabIcon);
        thirdTabIcon = findViewById(R.id.thirdTabIcon);
        fourthTabIcon = findViewById(R.id.fourthTabIcon);
        // The four buttons get indices 0 to 3 in the same order as the cards and icons that
        // applySelectionState pairs up.
        findViewById(R.id.firstTabButton).setOnClickListener(
                new TabClickListener(this,
                        0));
        findViewById(R.id.secondTabButton).setOnClickListener(
                new TabClickListener(
                        this,
                        1));
        findViewById(R.id.thirdTabButton).setOnClickListener(
                new TabClickListener(this,
                        2));
        findViewById(R.id.fourthTabButton).setOnClickListener(
                new TabClickListener(
                        this,
                        3));
        // Styles the tabs once, so the initial look matches the default id and the attribute
        // value.
        applySelectionState();
    }

    public final void applySelectionState() {
        // When highlighting is off, all four flags are false, so every card is hidden and every
        // icon is muted; an id that matches none of the four tabs has the same effect.
        boolean first = selectionHighlightEnabled && selectedItemId == R.id.nav_home;
        boolean second = selectionHighlightEnabled && selectedItemId == R.id.nav_subscription;
        boolean third = selectionHighlightEnabled && selectedItemId == R.id.navSaved;
        boolean fourth = selectionHighlightEnabled && selectedItemId == R.id.nav_profile;
        styleTab(first, firstTabCard, firstTabIcon);
        styleTab(second, secondTabCard, secondTabIcon);
        styleTab(third, thirdTabCard, thirdTabIcon);
        styleTab(fourth, fourthTabCard, fourthTabIcon);
    }

    /**
     * An id missing from the menu is ignored entirely. A known id reaches the listener first, so
     * getSelectedItemId still returns the previous id during the callback.
     */
    public final void selectMenuItem(@IdRes int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item == null) return;
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(item);
        setSelectedItemId(itemId);
    }

    public final void styleTab(boolean selected, MaterialCardView card, ImageView icon) {
        // GONE rather than INVISIBLE, so an unselected card takes no layout space.
        card.setVisibility(selected ? VISIBLE : GONE);
        int tint = ColorCompat.getColor(getContext(), selected ? R.color.app_foreground : R.color.app_muted);
        icon.setImageTintList(ColorStateList.valueOf(tint));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @IdRes
    public int getSelectedItemId() {
        return selectedItemId;
    }

    /**
     * Unlike selectMenuItem, this does not call the listener and accepts any id, even one missing
     * from the menu.
     */
    public void setSelectedItemId(@IdRes int itemId) {
        selectedItemId = itemId;
        applySelectionState();
    }

    public void setSelectionHighlightEnabled(boolean enabled) {
        selectionHighlightEnabled = enabled;
        applySelectionState();
    }
}
