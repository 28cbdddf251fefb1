// Stand-in for androidx.core.app.ActivityCompat under its obfuscated name: a = requestPermissions.
package H;

import android.app.Activity;

public class c_2 extends androidx.core.app.ActivityCompat {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
