// The app's view binding for the voice pantry sheet (layout 0x7f0d0033); fields typed loosely as the callers cast them.
package core;

import android.view.View;
import android.widget.LinearLayout;

/**
 * A plain holder for views found by the caller; a null passed in stays null here.
 */
public final class LayoutBinding {
    public final LinearLayout root;
    public final View button;
    public final View iconButton;
    public final View progress;
    public final View statusText;
    public final View statusLabel;
    public final View transcriptText;
    /**
     * kind is stored exactly as given, and nothing in this class reads it.
     */
    public final int kind;

    public LayoutBinding(LinearLayout root, View button, View iconButton, View progress, View statusText, View transcriptText, int kind) {
        this.root = root;
        this.button = button;
        this.iconButton = iconButton;
        this.progress = progress;
        this.statusText = statusText;
        // statusLabel is the same view as statusText, so changing text or visibility through
        // either name changes both.
        this.statusLabel = statusText;
        this.transcriptText = transcriptText;
        this.kind = kind;
    }
}
