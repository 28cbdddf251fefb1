// Stand-in for com.google.android.material.internal.NavigationMenuPresenter (library-internal): headerLayout = header container.
package com.google.android.material.internal;

import android.widget.LinearLayout;

public class NavigationMenuPresenter {
    public final LinearLayout headerLayout;

    public NavigationMenuPresenter(LinearLayout headerLayout) {
        this.headerLayout = headerLayout;
    }
}
