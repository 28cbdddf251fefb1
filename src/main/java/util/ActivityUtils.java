// The app's pantry save under the name DelayedActionRunnable writes; see utils.ActivityUtils.saveIngredients.
package util;

import java.util.ArrayList;

public final class ActivityUtils {
    public static void persistIngredients(ArrayList<String> ingredients) {
        utils.ActivityUtils.saveIngredients(ingredients);
    }

    /** Compact view/like count for the video row, e.g. 950, 1.2K, 3.4M. */
    public static String formatCount(long n) {
        // Values below 1000 are returned as plain digits; negative values also take this branch.
        if (n < 1000) return String.valueOf(n);
        String[] units = {"K", "M", "B"};
        double v = n;
        int u = -1;
        // Divides by 1000 until the value drops below 1000 or B is reached. For example, 1,234,567
        // becomes 1.23 with M and prints as 1.2M, and 12,345 becomes 12.3 with K and prints as
        // 12K.
        while (v >= 1000 && u < units.length - 1) {
            v /= 1000;
            u++;
        }
        String s = String.format(java.util.Locale.US, v < 10 ? "%.1f" : "%.0f", v);
        // Locale.US keeps the decimal point as a dot, and a trailing .0 is removed, so 1000 prints
        // as 1K rather than 1.0K.
        if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
        return s + units[u];
    }
}
