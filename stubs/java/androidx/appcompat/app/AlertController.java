// Stand-in for androidx.appcompat.app.AlertController (not served by Maven Central): holds AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /**
     * Field names lack the library's m prefix (mTitle, mCancelable and so on).
     */
    public static class AlertParams {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public View view;
        public boolean cancelable = true;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnCancelListener onCancelListener;

        public AlertParams(Context context) {
            this.context = context;
        }
    }
}
