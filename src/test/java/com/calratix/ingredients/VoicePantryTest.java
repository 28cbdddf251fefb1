/*
 * Tests the voice pantry sheet of the ingredient screen. speak taps the sheet's mic, takes the
 * recogniser intent the activity started for a result and feeds a reply back as that intent's
 * result. A good reply is checked against the user's quota, sent for parsing, and the ingredients
 * found are appended. The error test then runs in order through a denied permission, a cancelled
 * recognition, a used-up trial, a blank voice path and a signed-out user. Results come from other
 * threads, so checks wait with until.
 */
package com.calratix.ingredients;

import static com.calratix.ingredients.IngredientInputTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;
import app.ui.bridge.VoiceInputFragment;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.ui.input.IngredientInputActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J26: voice pantry sheet: mic permission, speech result → quota check → n8n voice → ingredients appended; error paths. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VoicePantryTest {

    static VoiceInputFragment sheet(IngredientInputActivity a) {
        // Looked up by its fragment tag each time; null once the sheet is removed.
        return (VoiceInputFragment) a.getSupportFragmentManager().findFragmentByTag("KitchenVoicePantryBottomSheet");
    }

    /** Taps the mic and answers the recogniser with the given result; returns the recogniser intent. */
    static Intent speak(IngredientInputActivity a, int resultCode, String heard) {
        ((View) sheet(a).binding.iconButton).performClick();
        // With the permission held, the mic tap starts the recogniser for a result.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // The recogniser's reply: a list holding one recognised phrase.
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(heard)));
        // Delivered as the result of that recogniser intent, with the given result code.
        shadowOf(a).receiveResult(asked.intent, resultCode, data);
        return asked.intent;
    }

    @Test
    public void spokenIngredientsAreAppended() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.onboardingDone();
        String uid = AppTestSupport.signedInUser("ana@example.com", "Ana");
        // Granted before the screen opens so the mic tap goes straight to the recogniser, with no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        IngredientInputActivity a = IngredientInputTest.openFromHome("dinner", true); // the voice card opens the sheet
        // Opening from Home's voice path shows the sheet at once.
        assertTrue(sheet(a).isAdded());

        Intent asked = speak(a, Activity.RESULT_OK, "I have Tomato aur paneer");
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // The recogniser is asked for Indian English.
        assertEquals("en-IN", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Waits for the parse; paneer is the last item added.
        until(() -> a.ingredients.contains("paneer"));
        assertEquals(Arrays.asList("tomato", "paneer"), a.ingredients);
        assertEquals("Added tomato, paneer.", ShadowToast.getTextOfLatestToast());
        // The sheet is gone, either removed or no longer added.
        assertFalse(sheet(a) != null && sheet(a).isAdded());
        // The quota check counted one use of the trial.
        Map<String, Object> sub = FirebaseFirestore.getInstance().store.read("users/" + uid + "/billing/subscription");
        // The count is read through Number so the check does not depend on which numeric type is
        // stored.
        assertEquals(1L, ((Number) sub.get("usedTodayCount")).longValue());
        // The screen now records voice as its input type.
        assertEquals("voice", a.inputType);
    }

    /** Denied mic, cancelled recognition, trial used up, no voice URL configured, signed out meanwhile. */
    @Test
    public void voiceErrorPaths() throws Exception {
        AppTestSupport.freshStart();
        String uid = AppTestSupport.signedInUser("ana@example.com", "Ana");
        IngredientInputActivity a = IngredientInputTest.open("dinner");
        // Opened from the typed path here, so the sheet is shown by its button.
        a.findViewById(R.id.btnVoicePantry).performClick();
        VoiceInputFragment s = sheet(a);
        TextView status = (TextView) s.binding.statusText;

        ((View) s.binding.iconButton).performClick(); // not granted yet: the permission is asked
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, req.requestedPermissions[0]);
        // The denial is fed back through the activity's permission callback.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // A denied mic gives the voice_permission_denied toast.
        assertEquals(a.getString(R.string.voice_permission_denied), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        speak(a, Activity.RESULT_CANCELED, "");
        // A cancelled recognition sets the status to the same voice_permission_denied text.
        assertEquals(a.getString(R.string.voice_permission_denied), status.getText().toString());

        // With no trial left the next reply is refused by the quota check.
        FirebaseFirestore.getInstance().document("users/" + uid + "/billing/subscription").set(Map.of("planId", "free_trial", "trialRemaining", 0));
        speak(a, Activity.RESULT_OK, "rice");
        // The status returns to the parse hint once the refusal arrives.
        until(() -> a.getString(R.string.voice_parse_hint).equals(status.getText().toString()));
        assertEquals("Free plan limit reached. Upgrade to continue.", ShadowToast.getTextOfLatestToast());

        FirebaseFirestore.getInstance().document("users/" + uid + "/billing/subscription").set(Map.of("planId", "free_trial", "trialRemaining", 3));
        // The trial is restored, and a voice path of a single space counts as no URL.
        FirebaseFirestore.getInstance().document("config/n8n").set(Map.of("voicePantryPath", " "));
        speak(a, Activity.RESULT_OK, "rice");
        // Waits for the no-URL toast.
        until(() -> a.getString(R.string.voice_error_no_url).equals(ShadowToast.getTextOfLatestToast()));

        FirebaseAuth.getInstance().signOut();
        // Signed out, the reply is refused before any ingredient is added.
        speak(a, Activity.RESULT_OK, "rice");
        until(() -> a.getString(R.string.messages_not_signed_in).equals(ShadowToast.getTextOfLatestToast()));
        // None of the error paths added anything.
        assertTrue(a.ingredients.isEmpty());
    }
}
