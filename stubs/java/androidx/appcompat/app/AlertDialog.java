// Stand-in for androidx.appcompat.app.AlertDialog (not served by Maven Central): the framework AlertDialog built from AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Extends the framework android.app.AlertDialog here, unlike androidx, where AlertDialog extends
 * AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams params;

        public Builder(Context context) {
            params = new compat.DialogParams(context);
        }

        public Context getContext() {
            return params.context;
        }

        public Builder setTitle(int res) {
            params.title = params.context.getText(res);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(int res) {
            params.message = params.context.getText(res);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setView(View view) {
            params.view = view;
            return this;
        }

        public Builder setView(int layoutRes) {
            params.view = android.view.LayoutInflater.from(params.context).inflate(layoutRes, null);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(int res, DialogInterface.OnClickListener l) {
            return setPositiveButton(params.context.getText(res), l);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener l) {
            params.positiveButtonText = text;
            params.positiveButtonListener = l;
            return this;
        }

        public Builder setNegativeButton(int res, DialogInterface.OnClickListener l) {
            return setNegativeButton(params.context.getText(res), l);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener l) {
            params.negativeButtonText = text;
            params.negativeButtonListener = l;
            return this;
        }

        public Builder setNeutralButton(int res, DialogInterface.OnClickListener l) {
            return setNeutralButton(params.context.getText(res), l);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener l) {
            params.neutralButtonText = text;
            params.neutralButtonListener = l;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener l) {
            params.onDismissListener = l;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener l) {
            params.onCancelListener = l;
            return this;
        }

        public AlertDialog create() {
            AlertController.AlertParams p = params;
            AlertDialog d = new AlertDialog(p.context);
            if (p.title != null) {
                d.setTitle(p.title);
            }
            if (p.message != null) {
                d.setMessage(p.message);
            }
            if (p.view != null) {
                d.setView(p.view);
            }
            if (p.positiveButtonText != null) {
                d.setButton(BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
            }
            if (p.negativeButtonText != null) {
                d.setButton(BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
            }
            if (p.neutralButtonText != null) {
                d.setButton(BUTTON_NEUTRAL, p.neutralButtonText, p.neutralButtonListener);
            }
            d.setCancelable(p.cancelable);
            // Touch-outside cancelling follows cancelable both ways here, whereas androidx only
            // turns it on when cancelable is true and leaves it alone otherwise.
            d.setCanceledOnTouchOutside(p.cancelable);
            d.setOnDismissListener(p.onDismissListener);
            d.setOnCancelListener(p.onCancelListener);
            return d;
        }

        public AlertDialog show() {
            AlertDialog d = create();
            d.show();
            return d;
        }
    }
}
