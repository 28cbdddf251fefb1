// Stand-in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton (not served by Maven Central): a MaterialButton; U/V/N/O = library size fields.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.button.MaterialButton;

public class ExtendedFloatingActionButton extends MaterialButton {
    public int U;
    public int V;
    public int N;
    public int O;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
