// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog under its obfuscated name.
package s3;

import android.content.Context;

public class e_2 extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public e_2(Context context) {
        super(context);
    }
}
