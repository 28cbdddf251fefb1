// The app's styleable for KyaBottomNavBar (index 0: show the selection highlight).
package res;

public final class StyleableAttrs {
    /**
     * Holds the same array instance as R.styleable.KyaBottomNavBar, so a write through either name
     * shows in both.
     */
    public static final int[] ATTRS = com.calratix.R.styleable.KyaBottomNavBar;
}
