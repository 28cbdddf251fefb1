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
        FirebaseFirestore.getInstance().document("users/" + uid + "/wallet/main").set(Collections.singletonMap("balance", 40L));
        System.out.println("T12a " + System.currentTimeMillis());
        AppTestSupport.idle();
        System.out.println("T12b " + System.currentTimeMillis());
        Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<RewardsActivity> c = org.robolectric.Robolectric.buildActivity(RewardsActivity.class, new Intent(ctx, RewardsActivity.class));
        c.create(); System.out.println("T12c " + System.currentTimeMillis());
        c.start().resume().visible(); System.out.println("T12d " + System.currentTimeMillis());
        AppTestSupport.idle(); System.out.println("T12e " + System.currentTimeMillis());
        if (true) return c.get();
        return AppTestSupport.launch(RewardsActivity.class, new Intent(ctx, RewardsActivity.class));
    }

    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    static int ledgerSize(String uid) {
        return ((QuerySnapshot) FirebaseFirestore.getInstance().collection("users/" + uid + "/wallet/main/ledger").get().getResult()).size();
    }

    @Test
    public void rewardsScreenCreditsBonusAndAdThenCloses() throws Exception {
        AppTestSupport.freshStart();
        System.out.println("T12 " + System.currentTimeMillis() + " AppTestSupport.freshStart();");
        String uid = AppTestSupport.signedInUser("points@example.org", "Pat");
        System.out.println("T12 " + System.currentTimeMillis() + " String uid = AppTestSupport.signedInUser");
        RewardsActivity act = open(uid);
        System.out.println("T12 " + System.currentTimeMillis() + " RewardsActivity act = open(uid);");
        assertEquals("40", text(act.views.pointsText));
        System.out.println("T12 " + System.currentTimeMillis() + " assertEquals(40, text(act.views.pointsTe");
        assertEquals("Your SpicePoints balance", text(act.views.subtitleText));
        System.out.println("T12 " + System.currentTimeMillis() + " assertEquals(Your SpicePoints balance, t");
        assertEquals("Win a duel: +10 SpicePoints", text(act.views.statusText));
        System.out.println("T12 " + System.currentTimeMillis() + " assertEquals(Win a duel: +10 SpicePoints");
        assertEquals("Daily bonus: +10 SpicePoints", text(act.views.claimButton));
        System.out.println("T12 " + System.currentTimeMillis() + " assertEquals(Daily bonus: +10 SpicePoint");
        assertEquals("Watch ad: +10 SpicePoints", text(act.views.watchAdButton));
        System.out.println("T12 " + System.currentTimeMillis() + " assertEquals(Watch ad: +10 SpicePoints, ");

        ((TextView) act.views.claimButton).performClick();
        System.out.println("T12 " + System.currentTimeMillis() + " ((TextView) act.views.claimButton).perfo");
        AppTestSupport.idle();
        System.out.println("T12 " + System.currentTimeMillis() + " AppTestSupport.idle();");
        assertEquals("50", text(act.views.pointsText));
        System.out.println("T12 " + System.currentTimeMillis() + " assertEquals(50, text(act.views.pointsTe");
        assertEquals("+10 SpicePoints", ShadowToast.getTextOfLatestToast());
        System.out.println("T12 " + System.currentTimeMillis() + " assertEquals(+10 SpicePoints, ShadowToas");

        ((TextView) act.views.watchAdButton).performClick();
        System.out.println("T12 " + System.currentTimeMillis() + " ((TextView) act.views.watchAdButton).per");
        AppTestSupport.idle();
        System.out.println("T12 " + System.currentTimeMillis() + " AppTestSupport.idle();");
        assertEquals("60", text(act.views.pointsText));
        System.out.println("T12 " + System.currentTimeMillis() + " assertEquals(60, text(act.views.pointsTe");
        assertEquals(2, ledgerSize(uid));
        System.out.println("T12 " + System.currentTimeMillis() + " assertEquals(2, ledgerSize(uid));");
        assertEquals(60L, (long) ((u4.h_2) FirebaseFirestore.getInstance().document("users/" + uid + "/wallet/main").get().getResult()).getLong("balance"));
        System.out.println("T12 " + System.currentTimeMillis() + " assertEquals(60L, (long) ((u4.h_2) Fireb");

        ((android.view.View) act.views.closeButton).performClick();
        System.out.println("T12 " + System.currentTimeMillis() + " ((android.view.View) act.views.closeButt");
        assertTrue(act.isFinishing());
        System.out.println("T12 " + System.currentTimeMillis() + " assertTrue(act.isFinishing());");
    }

    @Test
    public void dailyBonusOncePerDayAndNoAdWhenRewardsOff() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("points2@example.org", "Pat");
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
        assertEquals(act.getString(com.calratix.R.string.reward_ad_not_ready), ShadowToast.getTextOfLatestToast());
        assertEquals("50", text(act.views.pointsText));
    }
}
