/*
 * Exercises the rewards screen. open() seeds a wallet balance of 40 and launches RewardsActivity.
 * It then waits until the balance text leaves its placeholder, because the balance is loaded off
 * the main thread. The first test checks the texts taken from config, then a daily bonus and a
 * rewarded ad that each add 10 and a ledger entry, and finally the close button. The second test
 * turns rewards off in config before opening and shows that the bonus credits once per day and
 * that the ad button only toasts.
 */
package com.calratix.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.calratix.AppTestSupport;
import com.calratix.ui.rewards.RewardsActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J41: rewards screen texts from config, wallet balance, daily bonus, rewarded ad credited through the ledger, close. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RewardsTest {

    static RewardsActivity open(String uid) throws Exception {
        // Seeded before launch so the screen starts from a known 40 points, which makes each +10
        // easy to trace: 40, 50, 60.
        FirebaseFirestore.getInstance().document("users/" + uid + "/wallet/main").set(Collections.singletonMap("balance", 40L));
        AppTestSupport.idle();
        Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        RewardsActivity act = AppTestSupport.launch(RewardsActivity.class, new Intent(ctx, RewardsActivity.class));
        BuyPlanTest.waitFor(() -> !"—".equals(text(act.views.pointsText))); // the balance is read off the main thread
        return act;
    }

    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    static int ledgerSize(String uid) {
        // Counts ledger entries; each credited reward adds one.
        return ((QuerySnapshot) FirebaseFirestore.getInstance().collection("users/" + uid + "/wallet/main/ledger").get().getResult()).size();
    }

    @Test
    public void rewardsScreenCreditsBonusAndAdThenCloses() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("points@example.org", "Pat");
        RewardsActivity act = open(uid);
        assertEquals("40", text(act.views.pointsText));
        assertEquals("Your SpicePoints balance", text(act.views.subtitleText));
        assertEquals("Win a duel: +10 SpicePoints", text(act.views.statusText));
        assertEquals("Daily bonus: +10 SpicePoints", text(act.views.claimButton));
        assertEquals("Watch ad: +10 SpicePoints", text(act.views.watchAdButton));

        ((TextView) act.views.claimButton).performClick();
        AppTestSupport.idle();
        // 40 plus the daily bonus of 10.
        assertEquals("50", text(act.views.pointsText));
        assertEquals("+10 SpicePoints", ShadowToast.getTextOfLatestToast());

        ((TextView) act.views.watchAdButton).performClick();
        AppTestSupport.idle();
        // 50 plus the ad reward of 10. Both credits appear as ledger entries and in the stored
        // balance.
        assertEquals("60", text(act.views.pointsText));
        assertEquals(2, ledgerSize(uid));
        assertEquals(60L, (long) FirebaseFirestore.getInstance().document("users/" + uid + "/wallet/main").get().getResult().getLong("balance"));

        ((android.view.View) act.views.closeButton).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void dailyBonusOncePerDayAndNoAdWhenRewardsOff() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("points2@example.org", "Pat");
        // Written before open(), so the screen reads rewards as disabled from the start.
        FirebaseFirestore.getInstance().document("config/rewards").update(Collections.singletonMap("enabled", false));
        RewardsActivity act = open(uid);
        ((TextView) act.views.claimButton).performClick();
        AppTestSupport.idle();
        ((TextView) act.views.claimButton).performClick();
        AppTestSupport.idle();
        assertEquals("50", text(act.views.pointsText));
        assertEquals(1, ledgerSize(uid));

        ((TextView) act.views.watchAdButton).performClick();
        AppTestSupport.idle();
        // With rewards off the ad is not ready, so the click only toasts and the balance is
        // unchanged.
        assertEquals(act.getString(com.calratix.R.string.reward_ad_not_ready), ShadowToast.getTextOfLatestToast());
        assertEquals("50", text(act.views.pointsText));
    }
}
