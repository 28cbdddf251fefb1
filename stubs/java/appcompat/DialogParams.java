// Stand-in for androidx.appcompat.app.AlertController.AlertParams under the name the code writes.
package appcompat;

import android.content.Context;

public class DialogParams extends androidx.appcompat.app.AlertController.AlertParams {
    public DialogParams(Context context) {
        super(context);
    }
}
