// Stand-in for androidx.core.view.WindowInsetsCompat (not served by Maven Central; library-internal use): no insets, never
// consumed; mImpl = its Impl.
package androidx.core.view;

public class WindowInsetsCompat {
    public final Impl mImpl = new Impl();

    public int getSystemWindowInsetTop() {
        // Always 0 here, whereas androidx reports the top inset it wraps.
        return 0;
    }

    public static class Impl {
        public boolean isConsumed() {
            return false;
        }
    }
}
