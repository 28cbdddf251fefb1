/*
 * Drives the ingredient screen's search button through Robolectric and checks what it starts. The
 * first test walks a signed-in user from Home, makes every choice on the screen and reads each
 * extra of the LoadingActivity intent. The second starts with nobody signed in, then a guest, then
 * a guest whose trial count is zero, and checks when the login dialog replaces the search. Each
 * test begins with AppTestSupport.freshStart so earlier state does not leak in, and reads started
 * activities one at a time from AppTestSupport.nextStarted.
 */
package com.calratix.ingredients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.loading.LoadingActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J27: find recipes with the diet, budget, language and diet-friendly choices → LoadingActivity with its extras. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FindRecipesTest {

    /**
     * Puts text in the ingredient field and taps the add button, the two steps a user takes; the
     * screen parses the field only on that tap, so setting the text alone adds nothing.
     */
    static void type(IngredientInputActivity a, String text) {
        ((TextView) a.findViewById(R.id.etIngredient)).setText(text);
        a.findViewById(R.id.btnAddIngredient).performClick();
    }

    @Test
    public void findRecipesOpensLoadingWithChoices() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.onboardingDone();
        AppTestSupport.signedInUser("ana@example.com", "Ana");
        IngredientInputActivity a = IngredientInputTest.openFromHome("lunch", false);
        a.findViewById(R.id.btnFindRecipes).performClick(); // tapped before adding anything
        // With an empty list the search is refused with a toast rather than a dialog, and no
        // activity is started.
        assertEquals(a.getString(R.string.add_at_least_one_ingredient), ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.nextStarted());

        // The typed "Rice, dal" is later sent as "rice, dal": each part is lowercased and the
        // parts are joined with a comma and a space.
        type(a, "Rice, dal");
        a.findViewById(R.id.chipDietJain).performClick();
        a.findViewById(R.id.chipBudgetLow).performClick();
        CompoundButton hindi = a.findViewById(R.id.switchHindi);
        hindi.setChecked(true);
        ((CompoundButton) a.findViewById(R.id.switchGujarati)).setChecked(true); // the two languages exclude each other
        // Checking Gujarati turned Hindi off, so the language sent below is gujarati alone.
        assertFalse(hindi.isChecked());
        ((CompoundButton) a.findViewById(R.id.switchDietFriendly)).setChecked(true);
        a.findViewById(R.id.btnFindRecipes).performClick();

        // The refused tap started nothing, so the next started intent is the one from this search.
        Intent loading = AppTestSupport.nextStarted();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals("rice, dal", loading.getStringExtra("ingredients"));
        assertEquals("lunch", loading.getStringExtra("meal_type"));
        assertEquals("jain", loading.getStringExtra("diet"));
        assertEquals("low", loading.getStringExtra("budget"));
        assertEquals("gujarati", loading.getStringExtra("lang"));
        // The list was typed, not spoken, so input_type is text.
        assertEquals("text", loading.getStringExtra("input_type"));
        assertTrue(loading.getBooleanExtra("diet_friendly", false));
    }

    /** No user → login dialog; a guest with trial uses left searches; a guest whose trial is used up gets the login dialog. */
    @Test
    public void loginAndGuestUsageChecks() throws Exception {
        AppTestSupport.freshStart();
        FirebaseAuth.getInstance().signOut(); // the app signs a new device in as a guest; here nobody is signed in
        // No meal type is passed, so the extras checked later show the screen's own defaults.
        IngredientInputActivity a = IngredientInputTest.open(null);
        type(a, "rice");
        a.findViewById(R.id.btnFindRecipes).performClick();
        // Without a user the search shows the login dialog with the login_required_search message
        // and starts nothing.
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.login_required_search), shadowOf(login).getMessage().toString());
        assertNull(AppTestSupport.nextStarted());
        // Dismissed so that the isShowing check at the end can only pass if the last tap shows the
        // dialog again.
        login.dismiss();

        // A guest sign-in; the idle call lets it finish before the tap.
        FirebaseAuth.getInstance().signInAnonymously();
        AppTestSupport.idle();
        a.findViewById(R.id.btnFindRecipes).performClick();
        // Idle again so any work the tap posts runs before the started intent is read.
        AppTestSupport.idle();
        Intent loading = AppTestSupport.nextStarted();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        // None of the choices were touched, so these are the defaults: dinner, vegetarian, medium
        // and hinglish.
        assertEquals("dinner", loading.getStringExtra("meal_type"));
        assertEquals("vegetarian", loading.getStringExtra("diet"));
        assertEquals("medium", loading.getStringExtra("budget"));
        assertEquals("hinglish", loading.getStringExtra("lang"));

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Writing trialRemaining 0 to the guest's subscription document marks the free trial as
        // used up.
        FirebaseFirestore.getInstance().document("users/" + uid + "/billing/subscription").set(Map.of("planId", "free_trial", "trialRemaining", 0));
        AppTestSupport.idle();
        a.findViewById(R.id.btnFindRecipes).performClick();
        AppTestSupport.idle();
        // This time nothing is started and the login dialog is showing again.
        assertNull(AppTestSupport.nextStarted());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(a.getString(R.string.login_required_search), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
