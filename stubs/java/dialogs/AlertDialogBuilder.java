// Stand-in for androidx.appcompat.app.AlertDialog.Builder under the name the code writes.
package dialogs;

import android.content.Context;

public class AlertDialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
