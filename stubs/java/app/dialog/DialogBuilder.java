// Stand-in for androidx.appcompat.app.AlertDialog.Builder under the name the code writes.
package app.dialog;

import android.content.Context;

public class DialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
