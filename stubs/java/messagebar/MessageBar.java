// Stand-in for com.google.android.material.snackbar.Snackbar under the name the code writes: make(view, text) with the long duration.
package messagebar;

import android.view.View;
import android.view.ViewGroup;

public class MessageBar extends app.snackbar.Snackbar {
    protected MessageBar(ViewGroup parent, CharSequence message, int duration) {
        super(parent, message, duration);
    }

    public static MessageBar make(View view, CharSequence text) {
        return snackbar.MessageBar.make(view, text);
    }
}
