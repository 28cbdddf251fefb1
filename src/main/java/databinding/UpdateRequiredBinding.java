// View binding for the update-required layout.
package databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the update-required layout's root, its button as a plain View, the message and version
 * texts, and an int kind, all set once in the constructor.
 */
public final class UpdateRequiredBinding {
    public final View root;
    public final View button;
    public final TextView message;
    public final TextView version;
    public final int kind;

    public UpdateRequiredBinding(View root, View button, TextView message, TextView version, int kind) {
        this.root = root;
        this.button = button;
        this.message = message;
        this.version = version;
        this.kind = kind;
    }
}
