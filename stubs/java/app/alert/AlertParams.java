// Stand-in for androidx.appcompat.app.AlertController.AlertParams under the name the code writes.
package app.alert;

import android.content.Context;

public class AlertParams extends appcompat.DialogParams {
    public AlertParams(Context context) {
        super(context);
    }
}
