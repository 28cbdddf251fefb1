// Stand-in for androidx.core.widget.CompoundButtonCompat (R8-renamed, not served): small working form.
package compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class ButtonTints {
    /**
     * Calls the platform method directly, so it needs API 21, whereas CompoundButtonCompat also
     * serves older versions.
     */
    public static ColorStateList getTintList(CompoundButton button) {
        return button.getButtonTintList();
    }

    public static void setTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
