// Stand-in for androidx.core.view.ViewCompat.performReceiveContent (R8-renamed, not served): thinnest form.
package app.view;

import app.widget.InputField;

public final class ViewCompat {
    /**
     * Hands back the content untouched; androidx first passes it to the view's receivers.
     */
    public static ContentInfo receiveContent(InputField view, ContentInfo content) {
        return content;
    }
}
