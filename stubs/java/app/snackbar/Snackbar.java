// Stand-in for com.google.android.material.snackbar.Snackbar under the name the code writes.
package app.snackbar;

import android.view.ViewGroup;

public class Snackbar extends com.google.android.material.snackbar.Snackbar {
    protected Snackbar(ViewGroup parent, CharSequence message, int duration) {
        super(parent, message, duration);
    }
}
