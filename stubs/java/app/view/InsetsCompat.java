// Stand-in for androidx.core.view.WindowInsetsCompat under the name the code writes: impl.getInsets(typeMask).
package app.view;

import android.graphics.Insets;
import android.view.WindowInsets;

public class InsetsCompat {
    public final Impl impl;

    public InsetsCompat(WindowInsets insets) {
        impl = new Impl(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }

    public static class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /**
         * Returns platform Insets, unlike WindowInsetsCompat, which returns androidx Insets.
         */
        public Insets getInsets(int typeMask) {
            return insets == null ? Insets.NONE : insets.getInsets(typeMask);
        }
    }
}
