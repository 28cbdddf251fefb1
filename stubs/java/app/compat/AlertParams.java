// Stand-in for androidx.appcompat.app.AlertController.AlertParams under the name the code writes.
package app.compat;

import android.content.Context;

public class AlertParams extends app.alert.AlertParams {
    public AlertParams(Context context) {
        super(context);
    }
}
