// R8-merged callback, told apart by kind: 23 = Google credential sign-in, 24 = e-mail sign-in (SignInActivity),
// 5 = feedback report stored (context, onFinished); 19 = quota refund transaction (receipt, subscription); 9 = Home config/ads cached and shown (HomeCallbacks, HomeActivity); other kinds are added by their screens.
package app.callback;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import app.auth.ButtonHelper;
import app.auth.ui.SignInDialogClickListener;
import app.auth.ui.SignInStateRunnable;
import authsdk.AuthException;

import com.calratix.ui.auth.SignInActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import credentials.GoogleCredential;
import com.calratix.R;

/**
 * One callback class serves several flows, chosen by kind. first and second are untyped slots
 * whose meaning depends on the kind. It implements three roles: as a success listener it handles
 * kinds 9 and 18, as a completion listener kinds 23 and 24, and as a Firestore transaction
 * function it performs the refund. Each path casts first and second to the types its kind expects,
 * so a kind paired with the wrong payload throws ClassCastException.
 */
public class MultiCallback implements com.google.android.gms.tasks.OnSuccessListener, OnCompleteListener, com.google.firebase.firestore.Transaction.Function<Object> {
    public final int kind;
    /**
     * Depending on kind, holds the sign-in activity, a uid, a context or the receipt reference.
     */
    public final Object first;
    /**
     * Depending on kind, holds a Firestore instance, a Google credential, the home screen, the
     * feedback follow-up or the subscription reference.
     */
    public final Object second;

    public MultiCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // kind 18 (uid, FirebaseFirestore): the user doc read at app start; a user without a subscription
    // document gets the free trial seeded there (MultiSuccessHandler kind 2 → config/planLimits → TrialPlanSeeder).
    @Override
    public void onSuccess(Object result) {
        // Kind 9 is handled before the kind-18 check; every other kind returns without doing
        // anything.
        if (kind == 9) { onAdsConfig((com.google.firebase.firestore.DocumentSnapshot) result); return; }
        if (kind != 18) return;
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // If the user signed out after the read started, no subscription is read and nothing is
        // seeded.
        if (user == null) return;
        com.google.firebase.firestore.FirebaseFirestore db = (com.google.firebase.firestore.FirebaseFirestore) second;
        com.google.firebase.firestore.DocumentReference subscription = db.document("users/" + first + "/billing/subscription");
        // The completion runnable is empty, so nothing further happens here once seeding finishes.
        subscription.get().addOnSuccessListener(new MultiSuccessHandler(() -> { }, db, (app.auth.AuthUser) user, subscription));
    }

    // kind 9 (Home's cached-ads updater, HomeActivity): config/ads is cached in prefs ads_config, then shown.
    private void onAdsConfig(com.google.firebase.firestore.DocumentSnapshot snap) {
        com.calratix.ui.home.HomeActivity activity = (com.calratix.ui.home.HomeActivity) second;
        // A missing config document, or a home screen that is finishing or destroyed, leaves both
        // the cached prefs and the banner untouched.
        if (snap == null || !snap.exists() || activity.isFinishing() || activity.isDestroyed()) return;
        // A missing or null flag counts as false, so both switches default to off.
        boolean enabled = Boolean.TRUE.equals(snap.getBoolean("enabled"));
        boolean showHomeBanner = Boolean.TRUE.equals(snap.getBoolean("showHomeBanner"));
        String unitId = snap.getString("bannerUnitIdAndroid");
        // apply writes the prefs to disk asynchronously, and the banner update below does not wait
        // for that write.
        activity.getSharedPreferences("ads_config", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled)
                .putString("bannerUnitIdAndroid", unitId).putBoolean("showHomeBanner", showHomeBanner).apply();
        // runOnUiThread runs the update at once if already on the UI thread, and otherwise queues
        // it there.
        activity.runOnUiThread(new TaskRunnable(0, activity, new app.dispatch.FlaggedText(enabled, unitId, showHomeBanner)));
    }

    @Override
    public void onComplete(Task task) {
        // Only kinds 23 and 24 react to completion; every other kind ignores it.
        switch (kind) {
            case 23 -> onGoogleSignIn(task);
            case 24 -> onEmailSignIn(task);
            default -> { }
        }
    }

    /**
     * On failure it clears the loading state and shows the error. On success it first links any
     * Google credential kept from a failed Google sign-in, then runs the profile save.
     */
    private void onEmailSignIn(Task task) {
        SignInActivity activity = (SignInActivity) first;
        if (!task.isSuccessful()) {
            activity.setLoading(false);
            activity.showError(task.getException());
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        GoogleCredential pending = activity.authCredential;
        // The pending credential is cleared before linking, so a later sign-in will not try to
        // link it again.
        activity.authCredential = null;
        // SignInStateRunnable gets 0 on this e-mail path and 1 on the Google path.
        Runnable save = () -> ButtonHelper.startProfileSave(user, new SignInStateRunnable(activity, 0));
        // Linking needs both a pending credential and a signed-in user; otherwise the save runs
        // straight away.
        if (pending != null && user != null) {
            // Link the Google account the user tried first, then continue whatever the outcome.
            user.linkWithCredential(pending).addOnCompleteListener(activity, t -> save.run());
        } else {
            save.run();
        }
    }

    /**
     * A successful sign-in goes straight to the profile save. An account-exists conflict keeps the
     * credential and asks the user whether to link. Any other failure is shown as an error.
     */
    private void onGoogleSignIn(Task task) {
        SignInActivity activity = (SignInActivity) first;
        if (task.isSuccessful()) {
            ButtonHelper.startProfileSave(FirebaseAuth.getInstance().getCurrentUser(), new SignInStateRunnable(activity, 1));
            return;
        }
        activity.setLoading(false);
        Exception e = task.getException();
        // Only this exact error code opens the link dialog; other exception types or codes take
        // the plain error path.
        if (e instanceof AuthException && "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL".equals(((AuthException) e).errorCode)) {
            // The credential is kept on the activity so that the e-mail sign-in that follows can
            // link it (see onEmailSignIn).
            activity.authCredential = (GoogleCredential) second;
            new AlertDialog.Builder(activity)
                    .setTitle(com.calratix.R.string.auth_link_google_title)
                    .setMessage(com.calratix.R.string.auth_link_google_message)
                    .setPositiveButton(com.calratix.R.string.auth_link_google_action, new SignInDialogClickListener(activity, 0))
                    .setNegativeButton(android.R.string.cancel, new SignInDialogClickListener(activity, 1))
                    .show();
            return;
        }
        activity.showError(e);
    }

    /** Kind 5: result of the feedbackReports write. Stored: toast and close the sheet; failed: toast, then the e-mail fallback (onFinished). */
    public void showFeedbackResult(Exception error) {
        // first must be a Context and second a DeferredAction, or these casts throw
        // ClassCastException.
        Context context = (Context) first;
        app.feedback.DeferredAction onFinished = (app.feedback.DeferredAction) second;
        // A null error means the feedback report was stored.
        if (error == null) {
            Toast.makeText(context, com.calratix.R.string.feedback_sent, Toast.LENGTH_SHORT).show();
            ((android.view.View) onFinished.target).setEnabled(true);
            ((app.dialog.DialogHost) onFinished.owner).dismiss();
            return;
        }
        // Falls back to the generic error string when the exception has no message, so the toast
        // always has text to show.
        String msg = error.getLocalizedMessage() != null ? error.getLocalizedMessage() : context.getString(R.string.error_generic);
        Toast.makeText(context, context.getString(com.calratix.R.string.feedback_failed, msg), Toast.LENGTH_LONG).show();
        // On failure the follow-up action runs instead of the dismiss used on success.
        onFinished.run();
    }

    /** Kind 19: refund one quota use recorded by the receipt, once (refunded flag). */
    @Override
    public Object apply(com.google.firebase.firestore.Transaction tx) throws com.google.firebase.firestore.FirebaseFirestoreException {
        // first is the receipt document and second the subscription document. Both are read before
        // any write, as Firestore transactions require.
        com.google.firebase.firestore.DocumentReference receiptRef = (com.google.firebase.firestore.DocumentReference) first;
        com.google.firebase.firestore.DocumentReference subRef = (com.google.firebase.firestore.DocumentReference) second;
        com.google.firebase.firestore.DocumentSnapshot receipt = tx.get(receiptRef);
        com.google.firebase.firestore.DocumentSnapshot sub = tx.get(subRef);
        // Only a receipt that exists and whose refunded field is exactly false is refunded. True,
        // null or a missing field all end the transaction with no writes, so running it twice
        // refunds once.
        if (!receipt.exists() || !Boolean.FALSE.equals(receipt.get("refunded"))) return null;
        java.util.HashMap<String, Object> update = new java.util.HashMap<>();
        if (sub.exists()) {
            // The daily count is lowered only if the subscription is still on the receipt's day.
            // For example, usedTodayCount 3 and dayIncr 1 on the same localDate gives 2, while a
            // newer day is left alone.
            if (java.util.Objects.equals(sub.getString("lastLocalDate"), receipt.getString("localDate"))) {
                // The count is clamped at 0 so a refund never makes it negative.
                update.put("usedTodayCount", Math.max(0L, num(sub.getLong("usedTodayCount")) - num(receipt.getLong("dayIncr"))));
            }
            String monthKey = receipt.getString("monthKey");
            // The month counter follows the same rule; a missing or empty month key on the receipt
            // refunds nothing.
            if (monthKey != null && !monthKey.isEmpty() && monthKey.equals(sub.getString("monthKey"))) {
                // For example, usedThisMonth 0 with monthIncr 1 stays at 0.
                update.put("usedThisMonth", Math.max(0L, num(sub.getLong("usedThisMonth")) - num(receipt.getLong("monthIncr"))));
            }
            // A trial use is given back only if the receipt consumed one and the subscription
            // still has a trialRemaining field: 2 becomes 3.
            if (Boolean.TRUE.equals(receipt.get("trialConsumed")) && sub.getLong("trialRemaining") != null) {
                update.put("trialRemaining", num(sub.getLong("trialRemaining")) + 1L);
            }
            // The merge writes only the counters that changed, and an empty update skips the write
            // entirely.
            if (!update.isEmpty()) tx.set(subRef, update, com.google.firebase.firestore.SetOptions.merge());
        }
        java.util.HashMap<String, Object> done = new java.util.HashMap<>();
        done.put("refunded", Boolean.TRUE);
        // The receipt is marked refunded even when no counter changed or the subscription is
        // missing, which blocks any second refund.
        tx.set(receiptRef, done, com.google.firebase.firestore.SetOptions.merge());
        return null;
    }

    /**
     * Treats a missing numeric field as 0.
     */
    private static long num(Long v) {
        return v == null ? 0L : v;
    }
}
