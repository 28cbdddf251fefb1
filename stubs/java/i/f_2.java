// Stand-in for androidx.appcompat.app.AlertDialog under its obfuscated name.
package i;

import android.content.Context;

public class f_2 extends androidx.appcompat.app.AlertDialog {
    public f_2(Context context) {
        super(context);
    }
}
