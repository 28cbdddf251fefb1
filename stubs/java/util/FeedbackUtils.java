// Stand-in for Material's MaterialColors helpers (R8-renamed, not served): small working form.
package util;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class FeedbackUtils {
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        // Returns 0 when the attribute does not resolve, where MaterialColors throws
        // IllegalArgumentException.
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    public static int blend(float overlayAlpha, int background, int overlay) {
        float a = Color.alpha(overlay) / 255f * overlayAlpha;
        return Color.argb(Color.alpha(background),
                Math.round(Color.red(overlay) * a + Color.red(background) * (1 - a)),
                Math.round(Color.green(overlay) * a + Color.green(background) * (1 - a)),
                Math.round(Color.blue(overlay) * a + Color.blue(background) * (1 - a)));
    }
}
