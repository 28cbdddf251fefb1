/*
 * Checks referral credits driven by runSplash. A referrer saved as pending from a deep link is
 * redeemed for the signed-in invitee. That writes a ledger entry, a wallet balance and a referrals
 * document, and the referrer is credited once it signs in and runs the splash. Ledger entries are
 * keyed by both uids, and repeated runs leave each balance at one 50 entry. The second test shows
 * that the pending referrer is kept, not consumed, when the user is an anonymous guest or
 * config/rewards is switched off.
 */
package com.calratix.start;

import static com.calratix.start.StartSteps.doc;
import static com.calratix.start.StartSteps.launcher;
import static com.calratix.start.StartSteps.link;
import static com.calratix.start.StartSteps.num;
import static com.calratix.start.StartSteps.prefs;
import static com.calratix.start.StartSteps.runSplash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.calratix.AppTestSupport;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J9: a referred user and the referrer are each credited once from the splash flow; guests and switched-off rewards get nothing. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReferralRewardTest {

    @Test
    public void inviteeAndReferrerAreCreditedOnce() throws Exception {
        AppTestSupport.freshStart();
        String referrer = FirebaseAuth.addAccount("host@example.com", "secret123", "Host");
        FirebaseAuth.markEmailVerified("host@example.com");
        String invitee = AppTestSupport.signedInUser("guest@example.com", "Guest");
        AppTestSupport.onboardingDone();

        // A link run followed by a launcher run; by the end the invitee is credited and the
        // pending referrer is cleared.
        runSplash(link("calratix://ref/" + referrer));
        runSplash(launcher());
        Map<String, Object> entry = doc("users/" + invitee + "/wallet/main/ledger/ref_invitee_" + referrer);
        assertEquals("referral", entry.get("type"));
        // The invitee gets 50, and with no earlier wallet the balance equals that single entry.
        assertEquals(50, num(entry, "delta"));
        assertEquals(referrer, ((Map<?, ?>) entry.get("meta")).get("referrerUid"));
        assertEquals(50, num(doc("users/" + invitee + "/wallet/main"), "balance"));
        Map<String, Object> referral = doc("referrals/" + invitee);
        assertEquals(referrer, referral.get("referrerUid"));
        assertNotNull(referral.get("inviteeCreditedAt"));
        assertNull("the link is used up", prefs("referral").getString("pendingReferrerUid", null));
        // A different account signing in on the same device finds no pending referrer left, so no
        // wallet is created for it.
        String second = AppTestSupport.signedInUser("second@example.com", "Second");
        runSplash(launcher());
        assertNull("a second account on the phone gets nothing", doc("users/" + second + "/wallet/main"));

        FirebaseAuth.getInstance().signInWithEmailAndPassword("host@example.com", "secret123");
        AppTestSupport.idle();
        // Two splash runs as the referrer still leave one 50 entry and a balance of 50, so the
        // credit is not repeated.
        runSplash(launcher());
        runSplash(launcher());
        assertEquals(50, num(doc("users/" + referrer + "/wallet/main/ledger/ref_referrer_" + invitee), "delta"));
        assertEquals(50, num(doc("users/" + referrer + "/wallet/main"), "balance"));
        assertNotNull(doc("referrals/" + invitee).get("referrerCreditedAt"));
        // With the referrer signed in, a link carrying its own uid is not kept as pending.
        runSplash(link("calratix://ref/" + referrer));
        assertNull("own uid as referrer is dropped", prefs("referral").getString("pendingReferrerUid", null));
    }

    @Test
    public void guestsAndSwitchedOffRewardsCreditNobody() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.idle();
        AppTestSupport.onboardingDone();
        String guest = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The anonymous user from the start is current, so the link's referrer goes pending
        // without any credit.
        runSplash(link("calratix://ref/inviter1"));
        assertNull("an anonymous guest is not credited", doc("users/" + guest + "/wallet/main"));

        // Rewards are switched off before the invitee signs in. The launcher run then credits
        // nothing and leaves inviter1 pending.
        FirebaseFirestore.getInstance().document("config/rewards").set(Collections.singletonMap("enabled", false));
        String invitee = AppTestSupport.signedInUser("guest@example.com", "Guest");
        runSplash(launcher());
        assertNull("rewards switched off", doc("users/" + invitee + "/wallet/main"));
        assertEquals("the referrer stays pending", "inviter1", prefs("referral").getString("pendingReferrerUid", null));
    }
}
