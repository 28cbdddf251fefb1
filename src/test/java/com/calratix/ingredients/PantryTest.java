/*
 * Tests how the ingredient screen keeps its list in step with the user's pantry document. The
 * first test seeds the document, checks the cleaned list shown on open, then follows the three
 * save points: a delayed save after adds, an immediate save on pause and a save before the search
 * starts. The second feeds a read failure straight into the callback pair the screen uses and
 * checks that it is only logged. The document is read back directly from the store so each check
 * sees the last write.
 */
package com.calratix.ingredients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import app.recipes.callbacks.IngredientListCallback;
import app.ui.bridge.MultiCallback;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.loading.LoadingActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.FirebaseFirestore;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/** J24: the pantry is loaded from and saved to users/{uid}/kitchen/pantry (debounced, on pause, before search). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PantryTest {

    static Object pantry(String uid) {
        // Reads the raw map from the Firestore object's store, so the check sees the last write at
        // once, with no listener or looper turn.
        Map<String, Object> doc = FirebaseFirestore.getInstance().store.read("users/" + uid + "/kitchen/pantry");
        // null when the document has never been written.
        return doc == null ? null : doc.get("ingredients");
    }

    static void type(IngredientInputActivity a, String text) {
        ((TextView) a.findViewById(R.id.etIngredient)).setText(text);
        a.findViewById(R.id.btnAddIngredient).performClick();
    }

    @Test
    public void pantryLoadedAndSaved() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.onboardingDone();
        String uid = AppTestSupport.signedInUser("ana@example.com", "Ana");
        FirebaseFirestore.getInstance().collection("users").document(uid).collection("kitchen").document("pantry")
                .set(Map.of("ingredients", Arrays.asList(" Rice", "DAL", "rice", "x")));
        ActivityController<IngredientInputActivity> c = IngredientInputTest.controllerFromHome("lunch", false);
        IngredientInputActivity a = c.get();
        // On load the list is cleaned: " Rice" and "rice" both become rice and collapse to one,
        // "DAL" becomes dal, and "x" is dropped for being one letter.
        assertEquals(Arrays.asList("rice", "dal"), IngredientInputTest.chips(a.findViewById(R.id.chipGroupIngredients)));
        assertEquals(a.getString(R.string.ingredient_count, 2), ((TextView) a.findViewById(R.id.textIngredientCount)).getText().toString());

        type(a, "jeera");
        // 400 ms after the add the save has not fired yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Still the raw seeded list: nothing has been written back.
        assertEquals(Arrays.asList(" Rice", "DAL", "rice", "x"), pantry(uid));
        type(a, "salt"); // a second add restarts the 500 ms wait
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(Arrays.asList(" Rice", "DAL", "rice", "x"), pantry(uid));
        // 550 ms have now passed since salt was added, past the 500 ms wait, so a single save
        // writes both new items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // The saved list is the cleaned one the screen shows, not the seeded raw list.
        assertEquals(Arrays.asList("rice", "dal", "jeera", "salt"), pantry(uid));

        ((Chip) ((ChipGroup) a.findViewById(R.id.chipGroupIngredients)).getChildAt(0)).performCloseIconClick();
        c.pause(); // saved at once on pause
        // The removal of rice is written without waiting for the delay.
        assertEquals(Arrays.asList("dal", "jeera", "salt"), pantry(uid));
        // Resumed so the screen is running again for the search tap.
        c.resume();

        type(a, "ghee");
        a.findViewById(R.id.btnFindRecipes).performClick(); // saved before the search starts
        // ghee was added just before the tap, so it is written even though the delayed save has
        // not run.
        assertEquals(Arrays.asList("dal", "jeera", "salt", "ghee"), pantry(uid));
        assertEquals(LoadingActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    /** A pantry read that fails is logged and leaves the screen as it is (it must not reach LoadingActivity's handler). */
    @Test
    public void pantryLoadFailureIsOnlyLogged() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.signedInUser("ana@example.com", "Ana");
        IngredientInputActivity a = IngredientInputTest.open("dinner");
        // The same listener pair the screen attaches to the pantry read; the stand-in database never fails a read.
        new IngredientListCallback(new MultiCallback(a, 0)).onFailure(new Exception("offline"));
        AppTestSupport.idle();
        // The failure leaves the list empty and the activity open.
        assertTrue(a.ingredients.isEmpty());
        assertFalse(a.isFinishing());
        // The failure is logged under the RecipeAppN8n tag as "pantry load: " followed by the
        // exception's message, and it is the newest entry for that tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RecipeAppN8n");
        assertEquals("pantry load: offline", logs.get(logs.size() - 1).msg);
    }
}
