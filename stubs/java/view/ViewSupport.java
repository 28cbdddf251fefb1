// Stand-in for androidx.core.view.ViewCompat under the name the code writes.
package view;

import android.view.View;

public final class ViewSupport {
    private ViewSupport() {
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void setOnApplyWindowInsetsListener(View view, app.view.InsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            app.view.InsetsCompat out = listener.onApplyWindowInsets(v, new app.view.InsetsCompat(insets));
            return out == null ? insets : out.toWindowInsets();
        });
        // Requests insets at once here; ViewCompat's method does not request them itself.
        view.requestApplyInsets();
    }
}
