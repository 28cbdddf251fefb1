// Stand-in for a Material button refresh helper (library internal, ActionRunnable kind 16): thinnest form.
package buttons;

public final class ButtonHelper {
    public static void refresh(com.google.android.material.button.MaterialButton button) {
        button.invalidate();
    }
}
