// Stand-in for com.google.android.material.internal.NavigationMenuPresenter (library-internal): b = header container.
package com.google.android.material.internal;

import android.widget.LinearLayout;

public class NavigationMenuPresenter {
    public final LinearLayout b;

    public NavigationMenuPresenter(LinearLayout headerLayout) {
        this.b = headerLayout;
    }
}
