// Stand-in for Material's exposed-dropdown end-icon state (library internal): thinnest form.
package popup;

public class PopupState {
    public android.widget.AutoCompleteTextView textView;
    public android.view.View iconView;
    public boolean popupShown;

    public void updatePopup(boolean showing) {
    }
}
