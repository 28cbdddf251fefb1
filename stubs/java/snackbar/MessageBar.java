// Stand-in for com.google.android.material.snackbar.Snackbar under the name the code writes (the one runtime class, so every cast holds); layoutListener = anchor.
package snackbar;

import android.view.View;
import android.view.ViewGroup;

public class MessageBar extends messagebar.MessageBar {
    public SnackbarLayoutListener layoutListener;

    protected MessageBar(ViewGroup parent, CharSequence message, int duration) {
        super(parent, message, duration);
    }

    public static MessageBar create(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new MessageBar(parent, text, duration);
    }

    /**
     * Snackbar has no two-argument make. This one always uses LENGTH_LONG.
     */
    public static MessageBar make(View view, CharSequence text) {
        return create(view, text, LENGTH_LONG);
    }
}
