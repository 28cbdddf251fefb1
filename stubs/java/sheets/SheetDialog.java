// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog under the name the code writes.
package sheets;

import android.content.Context;

public class SheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public SheetDialog(Context context) {
        super(context);
    }
}
