/*
 * Walks the loading screen through an exhausted trial paid for with points that the user earns
 * from a rewarded ad. awaitDialog waits for the latest alert dialog that is showing with a given
 * title, and press clicks a button and then resets the dialog shadow. The test checks the wallet
 * balance after the ad credit and after the spend, that the trial count does not move, and that
 * the results hold recipes matching the ingredients.
 */
package com.calratix.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.ui.loading.LoadingActivity;
import com.calratix.ui.results.ResultsActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

/** J29: an exhausted trial, paying with points, a rewarded ad for points, and the retry that then succeeds. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecipeLimitsTest {

    /**
     * The supplier gives null until the latest dialog is showing and its title equals the given
     * one, so another dialog or an answered one is skipped while waiting.
     */
    static AlertDialog awaitDialog(CharSequence title) throws InterruptedException {
        return RecipeSteps.await(() -> {
            AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && title.equals(org.robolectric.Shadows.shadowOf(d).getTitle().toString()) ? d : null;
        });
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Resetting clears the latest-dialog record, so a later awaitDialog can only match a
        // dialog shown after this press.
        ShadowAlertDialog.reset();
    }

    @Test
    public void exhaustedTrialIsPaidWithPointsEarnedFromARewardedAd() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("cook@example.com", "Cook");
        FirebaseFirestore.seedFromJsonText("{\"users/" + uid + "/billing/subscription\": {\"planId\": \"free_trial\", \"trialRemaining\": 0}}");
        android.content.Context ctx = RuntimeEnvironment.getApplication();

        LoadingActivity loading = AppTestSupport.launch(LoadingActivity.class, RecipeSteps.searchIntent("rice, peas"));
        // Trial exhausted → use points: none yet, so the blocked dialog offers an ad.
        press(awaitDialog(ctx.getString(R.string.trial_exhausted_title)), DialogInterface.BUTTON_NEGATIVE);
        // With no points yet, a blocked dialog appears, and its message must name 10, the points
        // the ad grants.
        AlertDialog blocked = awaitDialog(ctx.getString(2131952235));
        assertTrue(org.robolectric.Shadows.shadowOf(blocked).getMessage().toString().contains("10"));
        // The positive button takes the ad.
        press(blocked, DialogInterface.BUTTON_POSITIVE);
        // The ad was watched and credited the 10 its dialog named; the retry asks again, and now the points pay.
        AlertDialog again = awaitDialog(ctx.getString(R.string.trial_exhausted_title));
        // After the ad the wallet holds 10, read before the retried dialog is answered.
        assertEquals(10L, ((Number) RecipeSteps.doc("users/" + uid + "/wallet/main").get("balance")).longValue());
        press(again, DialogInterface.BUTTON_NEGATIVE);

        Intent next = RecipeSteps.await(RecipeSteps::next);
        assertEquals(ResultsActivity.class.getName(), next.getComponent().getClassName());
        // Paying spends all 10 points and trialRemaining stays 0, so the points alone paid for the
        // request.
        assertEquals(0L, ((Number) RecipeSteps.doc("users/" + uid + "/wallet/main").get("balance")).longValue());
        assertEquals(0L, ((Number) RecipeSteps.doc("users/" + uid + "/billing/subscription").get("trialRemaining")).longValue());
        ResultsActivity results = RecipeSteps.open(ResultsActivity.class, next);
        assertFalse(results.adapter.recipes.isEmpty());
        // The first recipe's name must contain Rice or Peas, tying the reply to the searched
        // ingredients.
        assertTrue(((com.calratix.data.model.Recipe) results.adapter.recipes.get(0)).dish_name.matches(".*(Rice|Peas).*"));
    }
}
