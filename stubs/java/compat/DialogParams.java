// Stand-in for androidx.appcompat.app.AlertController.AlertParams under the name the code writes (the one runtime class, so every cast holds).
package compat;

import android.content.Context;

public class DialogParams extends app.compat.AlertParams {
    public DialogParams(Context context) {
        super(context);
    }
}
