// Stand-in for androidx AudioAttributesCompat builder helpers (library internal, only MultiTaskHandler uses it): thinnest form.
package H;

import android.media.AudioAttributes;

public final class q_2 {
    public static Object b() {
        return new AudioAttributes.Builder();
    }

    public static Object c(Object builder, int contentType) {
        return ((AudioAttributes.Builder) builder).setContentType(contentType);
    }

    public static Object e(Object builder, int usage) {
        return ((AudioAttributes.Builder) builder).setUsage(usage);
    }

    public static AudioAttributes a(Object builder) {
        return ((AudioAttributes.Builder) builder).build();
    }
}
