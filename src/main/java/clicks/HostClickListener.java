// Click listener of the password-reset sheet: 8 = open the e-mail app from the success panel.
package clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.calratix.R;

/**
 * Opens the device's e-mail app from the success panel of the password-reset sheet, or shows a
 * toast when no app can do so.
 */
public final class HostClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;

    public HostClickListener(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        try {
            // ACTION_MAIN with CATEGORY_APP_EMAIL opens the mail app's main screen rather than
            // composing a message.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_EMAIL);
            // FLAG_ACTIVITY_NEW_TASK starts the mail app in its own task instead of stacking it on
            // this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure to start it, such as no installed mail app, ends in this short toast
            // instead of a crash.
            Toast.makeText(activity, R.string.no_app_to_handle, Toast.LENGTH_SHORT).show();
        }
    }
}
