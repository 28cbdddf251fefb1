// Stand-in for EmojiCompat's initializer (R8-renamed library internal): thinnest form.
package emoji;

import android.content.Context;

public class EmojiInitializer {
    public Context context;
}
