// Stand-in for androidx.fragment.app.Fragment under its obfuscated name (library-internal): w = onActivityResult.
package o0;

import android.content.Intent;

public class s_2 extends androidx.fragment.app.Fragment {
    public void w(int requestCode, int resultCode, Intent data) {
    }
}
