// Stand-in for Material's end-icon fade state (library internal): thinnest form.
package popup;

public class FadingPopupState extends PopupState {
}
