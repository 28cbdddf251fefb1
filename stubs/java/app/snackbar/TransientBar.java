// Stand-in for com.google.android.material.snackbar.BaseTransientBottomBar under the name the code writes.
package app.snackbar;

import android.view.ViewGroup;

public abstract class TransientBar extends com.google.android.material.snackbar.BaseTransientBottomBar {
    protected TransientBar(ViewGroup parent, ViewGroup content) {
        super(parent, content);
    }
}
