// The app's shimmer helper under the names HomeActivity writes; see effects.ButtonHelper.
package helpers;

import com.google.android.material.button.MaterialButton;

/**
 * Renames the shimmer helpers: attachAnimation calls attachShimmer and restartAnimation calls
 * startShimmer. attachAnimation must come first for restartAnimation to have any effect.
 */
public final class ButtonHelper extends effects.ButtonHelper {
    public static void attachAnimation(MaterialButton button) {
        attachShimmer(button);
    }

    public static void restartAnimation(MaterialButton button) {
        startShimmer(button);
    }
}
