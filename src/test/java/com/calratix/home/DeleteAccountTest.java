/*
 * Covers deleting an account from Home after a fresh sign-in. The sign-in screen passes a
 * delete-account flag to Home, which removes it from its intent and shows a re-auth dialog.
 * seedUserData fills the user's subtree and the top-level collections that point at the user, plus
 * one history document belonging to another user. This lets the tests check that deletion removes
 * exactly this user's data and auth account. The failure test keeps the signed-in session while
 * the auth store is emptied, so the final account delete fails and Home must report it and stay
 * open.
 */
package com.calratix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.ui.auth.SignInActivity;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.legal.LegalWebViewActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J22: Profile's "delete account" asks for a new sign-in; Home then shows the re-auth dialog and deletes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeleteAccountTest {
    /**
     * Each entry is appended to users/{uid}, so the list covers the user document and nested
     * subcollections such as ledger, events and receipts, which must be deleted too.
     */
    static final String[] USER_DOCS = {"", "/favorites/r1", "/kitchen/pantry", "/wallet/main", "/wallet/main/ledger/l1",
            "/billing/subscription", "/billing/subscription/events/e1", "/billing/subscription/receipts/x1"};

    /** Signs in again on the screen Profile opens (extra set), follows to Home, and returns its re-auth dialog. */
    static AlertDialog signInAgain(HomeActivity[] home) {
        // The single-element array hands the launched HomeActivity back to the caller alongside
        // the returned dialog.
        SignInActivity s = AppTestSupport.launch(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class)
                .putExtra("extra_after_signin_delete_account", true));
        s.binding.emailInput.setText("ana@mail.test");
        s.binding.passwordInput.setText("secret123");
        s.binding.primaryButton.performClick();
        AppTestSupport.idle();
        Intent next = AppTestSupport.nextStarted();
        // The flag must carry over from sign-in into the intent for Home, or Home would not ask
        // about deletion.
        assertTrue(next.getBooleanExtra("extra_after_signin_delete_account", false));
        home[0] = AppTestSupport.launch(HomeActivity.class, next);
        // Drains any further started intents, so later nextStarted calls see only what the dialog
        // buttons start.
        while (AppTestSupport.nextStarted() != null) { }
        // Home removes the flag from its own intent after reading it.
        assertFalse(home[0].getIntent().hasExtra("extra_after_signin_delete_account"));
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String seedUserData() {
        String uid = FirebaseAuth.addAccount("ana@mail.test", "secret123", "Ana");
        FirebaseAuth.markEmailVerified("ana@mail.test");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Every seeded document holds a dummy field; the test only checks whether each document
        // still exists afterwards.
        for (String d : USER_DOCS) db.document("users/" + uid + d).set(Map.of("x", 1L));
        db.document("history/h1").set(Map.of("user_id", uid));
        // This document belongs to another user and must survive, showing that history is filtered
        // by user_id.
        db.document("history/h2").set(Map.of("user_id", "someone-else"));
        db.document("feedbackReports/f1").set(Map.of("uid", uid));
        // Referrals are seeded both with the user's uid as the document id and with the uid only
        // in a field, so both kinds of link are checked as removed.
        db.document("referrals/" + uid).set(Map.of("inviteeUid", uid));
        db.document("referrals/r2").set(Map.of("referrerUid", uid));
        db.document("searches/s1").set(Map.of("uid", uid));
        AppTestSupport.idle();
        return uid;
    }

    static Map<String, Object> doc(String path) {
        // Reads the store directly rather than through a Task. A missing document reads as null,
        // which the assertNull checks rely on.
        return FirebaseFirestore.getInstance().store.read(path);
    }

    @Test
    public void j22_reauthThenElevenStepsDeleteDataAndAccount() throws Exception {
        Context c = AppTestSupport.freshStart();
        String uid = seedUserData();
        HomeActivity[] home = new HomeActivity[1];
        AlertDialog reauth = signInAgain(home);
        assertEquals(c.getString(R.string.reauth_required_message), shadowOf(reauth).getMessage().toString());

        reauth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Taken right after the click and before idling, so it catches the progress dialog shown
        // while the deletion runs.
        Dialog progress = ShadowDialog.getLatestDialog();
        AppTestSupport.idle();

        for (String d : USER_DOCS) assertNull(d, doc("users/" + uid + d));
        // Top-level documents linked to the user by document id, by a uid field or by a referrer
        // or invitee field are all gone.
        for (String p : new String[] {"history/h1", "feedbackReports/f1", "referrals/" + uid, "referrals/r2", "searches/s1"}) assertNull(p, doc(p));
        assertNotNull(doc("history/h2"));
        // The auth account itself is removed, not only signed out.
        assertFalse(FirebaseAuth.accountEmails().contains("ana@mail.test"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(progress.isShowing());
        assertEquals(c.getString(R.string.account_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(SignInActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertTrue(home[0].isFinishing());
    }

    @Test
    public void j22_failureIsReportedAndHelpPageOpens() throws Exception {
        Context c = AppTestSupport.freshStart();
        seedUserData();
        HomeActivity[] home = new HomeActivity[1];
        AlertDialog reauth = signInAgain(home);
        // The neutral button opens the help page in the in-app web view, using the URL from
        // resources.
        reauth.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppTestSupport.idle();
        Intent help = AppTestSupport.nextStarted();
        assertEquals(LegalWebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(c.getString(R.string.account_deletion_help_url), help.getStringExtra("url"));

        reauth = signInAgain(home);
        // Saves the current session record, clears all auth accounts, then restores the session,
        // so the app still sees a signed-in user whose server record no longer exists.
        Object session = FirebaseAuth.getInstance().f;
        FirebaseAuth.resetForTests(); // the account is gone on the server while this session holds it
        FirebaseAuth.getInstance().f = (authdata.AuthUserRecord) session;
        reauth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        AppTestSupport.idle();

        assertFalse(progress.isShowing());
        // The toast carries the auth error text, so it is checked by containment. On failure Home
        // stays open and starts no sign-in screen.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("delete auth user: There is no user record"));
        assertFalse(home[0].isFinishing());
        assertNull(AppTestSupport.nextStarted());
    }
}
