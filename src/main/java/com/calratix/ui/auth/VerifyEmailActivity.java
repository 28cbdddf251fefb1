/*
 * Each button gets a VerifyEmailClickListener built with this activity and the button's index in
 * actions, so what a button does depends on that array order. setLoading and resendVerification
 * share the progress bar and actions array, which exist only after onCreate has run. Both exits,
 * to Home on verification and to sign-in on sign-out, clear the task, so Back cannot return here.
 */
package com.calratix.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.ui.VerifyEmailClickListener;

import com.calratix.R;
import com.calratix.ui.home.HomeActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Asks a new e-mail account to verify its address: send/resend the link, open the mail app, sign out.
 * The link is sent once when the screen first opens; on return to the screen the user is reloaded and
 * a verified account continues to Home.
 */
public class VerifyEmailActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public View[] actions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email);
        progressBar = findViewById(R.id.verifyProgress);
        // The order is the contract with the listener: index 0 is verifyOtherAccount, then check,
        // resend, sign-out, and 4 is verifyOpenMailButton. Reordering changes which action each
        // button runs.
        actions = new View[]{findViewById(R.id.verifyOtherAccount), findViewById(R.id.verifyCheckButton),
                findViewById(R.id.verifyResendButton), findViewById(R.id.verifySignOutButton),
                findViewById(R.id.verifyOpenMailButton)};
        for (int kind = 0; kind < actions.length; kind++) {
            actions[kind].setOnClickListener(new VerifyEmailClickListener(this, kind));
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A missing user or address shows an empty address in the message instead of failing.
        String email = user != null && user.getEmail() != null ? user.getEmail() : "";
        ((TextView) findViewById(R.id.verifyMessage)).setText(getString(R.string.verify_message, email));
        // Only on a fresh start; after rotation or process restore the bundle is non-null, so no
        // second mail goes out. This send is silent, with no spinner or toast.
        if (savedInstanceState == null) resendVerification(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user nothing happens and the screen stays as it is.
        if (user == null) return;
        // reload refreshes the verified flag, which otherwise keeps its cached value from sign-in.
        // The listener is scoped to this activity, so it is dropped if the activity stops first.
        user.reload().addOnCompleteListener(this, task -> {
            FirebaseUser current = FirebaseAuth.getInstance().getCurrentUser();
            // The user is read again after reload, and isFinishing stops an activity that is
            // already leaving from starting Home a second time.
            if (current != null && current.isEmailVerified() && !isFinishing()) {
                startActivity(new Intent(this, HomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
    }

    /**
     * While busy, all five actions are disabled so a second resend or sign-out cannot start
     * mid-request.
     */
    public final void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        for (View v : actions) v.setEnabled(!loading);
    }

    /** Sends the verification e-mail; showMessage: the user asked, so the outcome is toasted. */
    public final void resendVerification(boolean showMessage) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A silent call with no user simply returns.
        if (user == null) {
            if (showMessage) Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show();
            return;
        }
        if (showMessage) setLoading(true);
        user.sendEmailVerification().addOnCompleteListener(this, task -> {
            // Silent sends ignore the outcome, even a failure. setLoading(false) runs only on the
            // path where setLoading(true) ran.
            if (!showMessage) return;
            setLoading(false);
            Toast.makeText(this, task.isSuccessful() ? getString(R.string.verify_sent)
                    : getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Clearing the task removes this screen and everything below it, so the signed-out user starts
     * fresh at sign-in.
     */
    public final void signOut() {
        FirebaseAuth.getInstance().signOut();
        startActivity(new Intent(this, SignInActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
