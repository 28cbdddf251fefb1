// Stand-in for androidx.core.graphics.ColorUtils.setAlphaComponent under the name the code writes.
package color;

public final class ColorUtil {
    /**
     * Alpha outside 0 to 255 is not rejected here, unlike ColorUtils.setAlphaComponent, which
     * throws IllegalArgumentException.
     */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
