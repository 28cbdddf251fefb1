/*
 * Tests the feedback bottom sheet opened from the profile screen's third action button.
 * openSheet() clicks that button, idles and returns the shown dialog. A signed-in submit writes
 * one feedbackReports document holding uid, email, category, trimmed details, screen and app
 * version, then toasts and closes the sheet. If the user signs out while the sheet is open, submit
 * writes nothing. It instead starts a mail chooser whose body carries the same fields as text.
 */
package com.calratix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.ui.profile.ProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J37: the feedback sheet as the profile screen's feedback button opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackSheetTest {
    private static Dialog openSheet(ProfileActivity p) {
        p.binding.thirdActionButton.performClick();
        AppTestSupport.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void signedInFeedbackIsStoredAndConfirmed() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("cook@mail.test", "Asha Cook");
        ProfileActivity p = ProfileTest.openFromHome();
        Dialog sheet = openSheet(p);
        // The sheet opens fully expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet.findViewById(BottomSheetDialog.SHEET_ID)).state);
        ((Chip) sheet.findViewById(R.id.chipBug)).performClick();
        ((TextView) sheet.findViewById(R.id.feedbackDetails)).setText("  Button does nothing  ");
        sheet.findViewById(R.id.feedbackSubmit).performClick();
        AppTestSupport.idle();

        List<String> reports = FirebaseFirestore.getInstance().store.children("feedbackReports");
        assertEquals(1, reports.size());
        Map<String, Object> doc = FirebaseFirestore.getInstance().store.read(reports.get(0));
        assertEquals(uid, doc.get("uid"));
        assertEquals("cook@mail.test", doc.get("userEmail"));
        // The category is stored as the chip's display string.
        assertEquals(p.getString(R.string.feedback_category_bug), doc.get("category"));
        assertEquals("Button does nothing", doc.get("details"));
        assertEquals("profile", doc.get("screen"));
        assertEquals("1.0.3", doc.get("appVersionName"));
        assertEquals(p.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void signedOutFeedbackGoesByMail() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.signedInUser("cook@mail.test", "Asha Cook");
        ProfileActivity p = ProfileTest.openFromHome();
        Dialog sheet = openSheet(p);
        // Signed out after the sheet opens, so the sign-in check happens at submit time.
        FirebaseAuth.getInstance().signOut();
        sheet.findViewById(R.id.feedbackSubmit).performClick();
        AppTestSupport.idle();

        assertEquals(p.getString(R.string.feedback_not_signed_in), ShadowToast.getTextOfLatestToast());
        // The started intent is a chooser, and the mail intent is its EXTRA_INTENT.
        Intent mail = ((Intent) AppTestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(p.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Nothing was chosen or typed, so the category defaults to general and the details read
        // (none).
        assertTrue(body, body.contains("Category: " + p.getString(R.string.feedback_category_general) + "\nScreen: profile\nUser: not signed in\n"));
        assertTrue(body, body.endsWith("Details:\n(none)\n"));
        assertTrue(FirebaseFirestore.getInstance().store.children("feedbackReports").isEmpty());
        assertFalse(sheet.isShowing());
    }
}
