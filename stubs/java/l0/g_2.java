// Stand-in for EmojiCompat's TextView helper (R8-renamed library internal): thinnest form.
package l0;

import android.widget.TextView;

public class g_2 {
    public final TextView textView;

    public g_2(TextView textView) {
        this.textView = textView;
    }
}
