/*
 * Drives LoadingActivity directly with a search intent from RecipeSteps and answers the limit
 * dialogs it shows, reusing RecipeLimitsTest.awaitDialog and press. One test seeds a trial already
 * used once today, so the daily-limit dialog appears and its negative button leads Home. The other
 * seeds an exhausted trial and a 50-point wallet, pays with points for a request that fails, and
 * checks that the points come back with a ledger entry.
 */
package com.calratix.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.data.local.LocalDataStore;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.loading.LoadingActivity;
import com.calratix.ui.results.ResultsActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The other limit branches of the loading screen: the daily-limit dialog, and points given back when the paid request fails. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecipeLimitBranchesTest {

    @Test
    public void dailyLimitDialogTellsTheTrialLeftAndGoesHome() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("cook@example.com", "Cook");
        // usedTodayCount 1 on today's local date reaches the daily limit while three trial uses
        // remain, so the daily dialog shows instead of the trial one.
        FirebaseFirestore.seedFromJsonText("{\"users/" + uid + "/billing/subscription\": {\"planId\": \"free_trial\", \"trialRemaining\": 3,"
                + " \"usedTodayCount\": 1, \"lastLocalDate\": \"" + LocalDataStore.currentLocalDate() + "\"}}");
        LoadingActivity loading = AppTestSupport.launch(LoadingActivity.class, RecipeSteps.searchIntent("rice, peas"));
        AlertDialog daily = RecipeLimitsTest.awaitDialog(loading.getString(R.string.daily_limit_title));
        // The dialog's message must end with the trial-left sentence for 3.
        assertTrue(shadowOf(daily).getMessage().toString().endsWith(loading.getString(R.string.daily_limit_trial_left, 3)));
        daily.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle();
        Intent home = RecipeSteps.next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The Home intent must carry both flag bits in this mask; other flags are ignored by the
        // check.
        assertEquals(0x24000000, home.getFlags() & 0x24000000);
        assertTrue(loading.isFinishing());
    }

    @Test
    public void pointsSpentOnAFailedRequestAreGivenBack() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("cook@example.com", "Cook");
        String wallet = "users/" + uid + "/wallet/main";
        FirebaseFirestore.seedFromJsonText("{\"users/" + uid + "/billing/subscription\": {\"planId\": \"free_trial\", \"trialRemaining\": 0},"
                + " \"" + wallet + "\": {\"balance\": 50}}");
        // This input gets an error reply from the workflow, so the request paid for with points
        // fails.
        LoadingActivity loading = AppTestSupport.launch(LoadingActivity.class, RecipeSteps.searchIntent("2 kg"));
        // With no trial left, the negative button of the trial-exhausted dialog pays with points.
        RecipeLimitsTest.press(RecipeLimitsTest.awaitDialog(loading.getString(R.string.trial_exhausted_title)), DialogInterface.BUTTON_NEGATIVE);
        Intent next = RecipeSteps.await(RecipeSteps::next);
        ResultsActivity results = RecipeSteps.open(ResultsActivity.class, next);
        assertEquals("Add at least one ingredient.", results.binding.emptyMessageText.getText().toString());
        // The balance is back at 50 and a refund_recipe ledger entry of +10 exists, one of the two
        // ledger entries in all.
        assertEquals(50L, ((Number) RecipeSteps.doc(wallet).get("balance")).longValue());
        assertEquals(10L, ((Number) RecipeSteps.doc(wallet + "/ledger/refund_recipe").get("delta")).longValue());
        assertEquals(2, FirebaseFirestore.getInstance().store.children(wallet + "/ledger").size());
    }
}
