/*
 * Dialog button handler that opens either the sign-up or the sign-in screen from the activity it
 * was built with, then runs an optional follow-up callback; the kind given at construction fixes
 * which screen opens.
 */
package app.auth.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.auth.SignUpActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AuthChoiceClickListener
 *
 * Kind 0 starts SignUpActivity, any other kind starts SignInActivity.
 * The optional callback runs after the activity has been started.
 */
public final class AuthChoiceClickListener implements DialogInterface.OnClickListener {

    public final int              kind;
    public final AppCompatActivity context;
    public final Runnable         onDone;

    public AuthChoiceClickListener(AppCompatActivity context,
                                    Runnable onDone,
                                    int kind) {
        this.kind    = kind;
        this.context = context;
        this.onDone  = onDone;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        // The clicked button index is ignored and only the stored kind picks the screen, so kind 0
        // goes to sign-up and every other value, negative ones included, goes to sign-in.
        switch (kind) {
            case 0 -> {
                context.startActivity(new Intent(context, SignUpActivity.class));
                if (onDone != null) onDone.run();
            }
            default -> {
                context.startActivity(new Intent(context, SignInActivity.class));
                if (onDone != null) onDone.run();
            }
        }
    }
}
