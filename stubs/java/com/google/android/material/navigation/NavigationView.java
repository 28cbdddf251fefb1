// Stand-in for com.google.android.material.navigation.NavigationView (not served by Maven Central): header (app:headerLayout) above one row per menu item (app:menu); presenter.headerLayout = header container.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.internal.NavigationMenuPresenter;

/**
 * Extends ScrollView with plain text rows and no icons or dividers; the library extends
 * FrameLayout and shows the menu in a RecyclerView.
 */
public class NavigationView extends ScrollView {
    public final NavigationMenuPresenter presenter;
    private final LinearLayout column;
    private final LinearLayout items;
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;
    private int checkedId = View.NO_ID;
    private final Runnable refresh = this::refreshItems;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        column.addView(header);
        column.addView(items);
        addView(column);
        presenter = new NavigationMenuPresenter(header);
        menu = new PopupMenu(context, this).getMenu();
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            int headerRes = attrs.getAttributeResourceValue(ns, "headerLayout", 0);
            if (headerRes != 0) {
                inflateHeaderView(headerRes);
            }
            int menuRes = attrs.getAttributeResourceValue(ns, "menu", 0);
            if (menuRes != 0) {
                inflateMenu(menuRes);
            }
        }
    }

    public View inflateHeaderView(int res) {
        View v = LayoutInflater.from(getContext()).inflate(res, presenter.headerLayout, false);
        presenter.headerLayout.addView(v);
        return v;
    }

    public void inflateMenu(int res) {
        new MenuInflater(getContext()).inflate(res, menu);
        refreshItems();
    }

    public Menu getMenu() {
        // Menu edits show only through this posted refresh or refreshItems, whereas the library's
        // menu updates its view on each change.
        removeCallbacks(refresh);
        post(refresh);
        return menu;
    }

    public void refreshItems() {
        items.removeAllViews();
        addRows(menu, 0);
    }

    private void addRows(Menu m, int depth) {
        float d = getResources().getDisplayMetrics().density;
        for (int i = 0; i < m.size(); i++) {
            MenuItem item = m.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.hasSubMenu() ? 14 : 16);
            row.setTextColor(item.getItemId() == checkedId ? Color.rgb(0, 0x79, 0x6B) : Color.DKGRAY);
            row.setPadding((int) (16 * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));
            if (item.hasSubMenu()) {
                items.addView(row);
                addRows(item.getSubMenu(), depth + 1);
            } else {
                // The listener's result is ignored, so a tap never moves the highlight; the
                // library checks a checkable item when it returns true.
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onNavigationItemSelected(item);
                    }
                });
                items.addView(row);
            }
        }
    }

    public void setCheckedItem(int id) {
        checkedId = id;
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setCheckable(true);
            item.setChecked(true);
        }
        refreshItems();
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        listener = l;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
