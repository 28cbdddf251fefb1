/*
 * Shows a full-screen startup failure message. launch picks the text from the thrown error or from
 * the error saved on CalraTixApp, and onCreate shows it with a retry button. The text passes
 * between them only as the "message" intent extra, so with no extra the default string is shown.
 */
package com.calratix.ui.error;

import listeners.ErrorClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.calratix.CalraTixApp;
import com.calratix.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Startup error screen. Shows the error message, or a default text when there is none.
 */
public class StartupErrorActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The message is chosen in order: the error's own message; if that is empty and
     * CalraTixApp.initError is set, that saved error's message and then its toString(); finally
     * the original error's toString(). Example: a null message with no saved error gives
     * error.toString().
     */
    public static void launch(Context context, Throwable error) {
        String msg = error.getMessage();
        // If startup error is empty but we have initError saved from Application, use it
        if (TextUtils.isEmpty(msg) && CalraTixApp.initError != null) {
            Throwable saved = CalraTixApp.initError;
            msg = saved.getMessage();
            if (TextUtils.isEmpty(msg)) msg = saved.toString();
        }
        if (TextUtils.isEmpty(msg)) msg = error.toString();

        // NEW_TASK lets a non-activity Context start this screen, and CLEAR_TASK removes the
        // failed task's other activities, so Back does not return to them.
        Intent intent = new Intent(context, StartupErrorActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!TextUtils.isEmpty(msg)) {
            intent.putExtra("message", msg);
        }
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_error);

        TextView messageView = findViewById(R.id.startup_error_message);

        String message = null;
        if (getIntent() != null) {
            message = getIntent().getStringExtra("message");
        }

        if (messageView != null) {
            messageView.setText(TextUtils.isEmpty(message) ? getString(R.string.startup_error_default_message) : message);
        }

        Button retryButton = findViewById(R.id.startup_error_retry_button);
        if (retryButton != null) {
            retryButton.setOnClickListener(new ErrorClickListener(this, 9));
        }
    }
}
