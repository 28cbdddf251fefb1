/*
 * Tests the ingredient entry screen and holds the helpers the other ingredient tests share.
 * controllerFromHome reaches the screen the way a user does, through Home's meal chip and entry
 * card, and builds it from the intent Home started; open builds it straight from an equivalent
 * intent; until polls the main looper for results that come from other threads; chips reads a
 * ChipGroup's labels in order. The two tests cover parsing, duplicates, suggestions, removal, the
 * count and empty state, then the 200-item cap and the jain suggestion filter.
 */
package com.calratix.ingredients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.input.IngredientInputActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J23: typed ingredients, common chips, suggestions by meal type and diet, remove chip, count and empty state. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IngredientInputTest {

    /** Home (signed in) → pick a meal chip → tap the "type" (or "voice") card: the input screen as the app opens it. */
    static IngredientInputActivity openFromHome(String mealType, boolean voice) {
        // Keeps only the activity; callers that need to pause or resume it use controllerFromHome.
        return controllerFromHome(mealType, voice).get();
    }

    static ActivityController<IngredientInputActivity> controllerFromHome(String mealType, boolean voice) {
        // Home relies on the signed-in, onboarded state the caller set up beforehand.
        HomeActivity home = AppTestSupport.launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        ChipGroup meals = home.findViewById(R.id.meal_type_group);
        // Meal chips are found by their tag, which is the meal type string such as "lunch".
        meals.findViewWithTag(mealType).performClick();
        // home_content is tapped for the voice path and card_container for the typed one.
        home.findViewById(voice ? R.id.home_content : R.id.card_container).performClick();
        Intent next = AppTestSupport.nextStarted();
        while (next != null && !IngredientInputActivity.class.getName().equals(next.getComponent().getClassName())) next = AppTestSupport.nextStarted();
        // The chosen meal must travel in the meal_type extra.
        assertEquals(mealType, next.getStringExtra("meal_type"));
        // Robolectric does not launch the intent Home started, so the screen is built from it
        // here; setup takes it through create, start, resume and on to visible.
        ActivityController<IngredientInputActivity> c = Robolectric.buildActivity(IngredientInputActivity.class, next).setup();
        // Lets work the screen posted while starting run before the caller inspects it.
        AppTestSupport.idle();
        return c;
    }

    /** The screen opened with the intent Home builds (meal_type, start_voice=false). */
    static IngredientInputActivity open(String mealType) {
        // open(null) puts a null meal_type, which FindRecipesTest uses to see the defaults.
        return AppTestSupport.launch(IngredientInputActivity.class, new Intent(RuntimeEnvironment.getApplication(), IngredientInputActivity.class)
                .putExtra("meal_type", mealType).putExtra("start_voice", false));
    }

    /** Runs the main looper until the condition holds (work done on other threads), at most 20 s. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds with a 50 ms sleep each give the 20 s limit.
        for (int i = 0; i < 400; i++) {
            // Results from background threads are posted to the main looper, so it is idled before
            // every check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        // Reached only if the condition never held in the 400 rounds.
        throw new AssertionError("condition not reached");
    }

    static List<String> chips(ChipGroup group) {
        List<String> out = new ArrayList<>();
        // Every child is cast to Chip, so the group must hold only chips.
        for (int i = 0; i < group.getChildCount(); i++) out.add(((Chip) group.getChildAt(i)).getText().toString());
        return out;
    }

    @Test
    public void typedChipsSuggestionsRemoveAndCount() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.onboardingDone();
        AppTestSupport.signedInUser("ana@example.com", "Ana");
        IngredientInputActivity a = openFromHome("breakfast", false);
        View empty = a.findViewById(R.id.emptyStateContainer);
        TextView count = a.findViewById(R.id.textIngredientCount);
        ChipGroup added = a.findViewById(R.id.chipGroupIngredients);
        ChipGroup suggestions = a.findViewById(R.id.chipGroupSuggestions);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The common chip row holds 12 entries.
        assertEquals(12, ((ChipGroup) a.findViewById(R.id.chipGroupCommon)).getChildCount());
        // Breakfast list for the default vegetarian diet: egg is left out.
        assertEquals(Arrays.asList("poha", "oats", "milk", "bread", "banana", "semolina", "curd", "onion", "ghee"), chips(suggestions));

        // The user types "onion" twice (a harmless slip) and a one-letter stray.
        ((TextView) a.findViewById(R.id.etIngredient)).setText("  Red  Onion , POHA,onion, onion,a");
        a.findViewById(R.id.btnAddIngredient).performClick();
        AlertDialog dup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dup.isShowing());
        // The duplicate dialog uses the single-item message and names onion.
        assertEquals(a.getString(R.string.duplicates_message_one, "onion"), shadowOf(dup).getMessage().toString());
        assertEquals(Arrays.asList("red onion", "poha", "onion"), chips(added));
        // The field is emptied after the add, even though the input held a duplicate.
        assertEquals("", ((TextView) a.findViewById(R.id.etIngredient)).getText().toString());
        assertEquals(a.getString(R.string.ingredient_count, 3), count.getText().toString());
        assertEquals(View.GONE, empty.getVisibility());
        // An added ingredient leaves the suggestion row.
        assertFalse(chips(suggestions).contains("poha"));

        ((ChipGroup) a.findViewById(R.id.chipGroupCommon)).getChildAt(1).performClick(); // "tomato"
        // Index 0 is oats because poha, the first breakfast suggestion, is already added.
        suggestions.getChildAt(0).performClick(); // "oats"
        assertEquals(Arrays.asList("red onion", "poha", "onion", "tomato", "oats"), chips(added));

        ((Chip) added.getChildAt(1)).performCloseIconClick(); // remove "poha"
        assertEquals(Arrays.asList("red onion", "onion", "tomato", "oats"), chips(added));
        // Removing poha brings it back into the suggestions.
        assertTrue(chips(suggestions).contains("poha"));
        assertEquals(a.getString(R.string.ingredient_count, 4), count.getText().toString());

        a.findViewById(R.id.chipDietVegan).performClick();
        // Under vegan, oats and onion stay out because they are added, and milk, curd and ghee
        // drop out, leaving four.
        assertEquals(Arrays.asList("poha", "bread", "banana", "semolina"), chips(suggestions));
    }

    /** The 200 cap (toast, later parts not looked at) and the jain filter of the dinner suggestions. */
    @Test
    public void capOf200AndJainFilter() throws Exception {
        AppTestSupport.freshStart();
        IngredientInputActivity a = open("dinner");
        StringBuilder many = new StringBuilder();
        // Builds "item0,item1,...,item204," with 205 distinct names, five more than the cap, and a
        // trailing comma.
        for (int i = 0; i < 205; i++) many.append("item").append(i).append(',');
        ((TextView) a.findViewById(R.id.etIngredient)).setText(many);
        a.findViewById(R.id.btnAddIngredient).performClick();
        // Adding stops at 200, so item200 to item204 are never added.
        assertEquals(200, a.ingredients.size());
        assertEquals(a.getString(R.string.ingredient_limit_reached), ShadowToast.getTextOfLatestToast());
        assertEquals(a.getString(R.string.ingredient_count, 200), ((TextView) a.findViewById(R.id.textIngredientCount)).getText().toString());

        a.findViewById(R.id.chipDietJain).performClick();
        // With the jain diet the dinner suggestions shrink to these six, in this order.
        assertEquals(Arrays.asList("wheat flour", "tomato", "paneer", "cauliflower", "peas", "cheese"), chips(a.findViewById(R.id.chipGroupSuggestions)));
    }
}
