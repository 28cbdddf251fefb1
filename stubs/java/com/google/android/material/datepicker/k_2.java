// Stand-in for com.google.android.material.appbar.ViewOffsetHelper under its obfuscated name: a = view, b = layout top, c = layout left.
package com.google.android.material.datepicker;

import android.view.View;

public class k_2 {
    public final View a;
    public int b;
    public int c;

    public k_2(View view) {
        this.a = view;
    }
}
