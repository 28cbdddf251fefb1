/*
 * Checks the parsing rules under the recipe screens, run under Robolectric to supply an
 * Application. The first test feeds RecipeViewModel's parser every reply shape the workflow may
 * send, each wrapping the same one-recipe object, then checks error-message extraction and
 * ingredient-list cleanup. The second launches the detail screen with a hand-built Recipe and
 * checks how ingredient lines split into name and amount and how steps split into title and
 * instruction.
 */
package com.calratix.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.view.View;
import com.calratix.AppTestSupport;
import com.calratix.R;
import com.calratix.data.model.Recipe;
import com.calratix.ui.detail.RecipeDetailActivity;
import com.calratix.viewmodel.RecipeViewModel;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The rules under the recipe screens: the n8n reply forms the view model reads, and the detail's ingredient and step splitting. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecipeParsingTest {

    @Test
    public void everyReplyFormTheWorkflowMayGive() throws Exception {
        RecipeViewModel vm = new RecipeViewModel((Application) AppTestSupport.freshStart());
        String one = "{\"dish_name\":\"Dal\",\"time\":\"25 mins\",\"ingredients\":[\"dal\"]}";
        // Seven shapes: a bare array, an array with an output list, json.recipes, a json array,
        // data, result, and a bare object; each must yield exactly one recipe.
        for (String body : new String[] {"[" + one + "]", "[{\"output\":[" + one + "]}]", "{\"json\":{\"recipes\":[" + one + "]}}", "{\"json\":[" + one + "]}",
                "{\"data\":[" + one + "]}", "{\"result\":[" + one + "]}", one}) {
            List<Recipe> list = RecipeViewModel.Companion.parseRecipes(vm, body);
            assertEquals(body, 1, list.size());
            Recipe r = list.get(0);
            assertEquals(body, "Dal", r.dish_name);
            // "25 mins" becomes time_mins 25, and the id starts with the lowercased name and index
            // 0.
            assertEquals(25, r.time_mins);
            assertTrue(r.recipe_id, r.recipe_id.startsWith("dal_0_"));
        }
        // A recipe without dish_name is named "Quick Recipe".
        assertEquals("Quick Recipe", RecipeViewModel.Companion.parseRecipes(vm, "[{\"steps\":[\"x\"]}]").get(0).dish_name);
        // A reply with no recipe list, or text that is not JSON, yields null rather than an empty
        // list.
        assertNull(RecipeViewModel.Companion.parseRecipes(vm, "{\"note\":\"no recipes\"}"));
        assertNull(RecipeViewModel.Companion.parseRecipes(vm, "not json"));

        // message wins over error when both exist; error alone is used; without an error key the
        // result is null even if message is present.
        assertEquals("Try later", vm.extractErrorMessage("{\"error\":\"busy\",\"message\":\"Try later\"}"));
        assertEquals("busy", vm.extractErrorMessage("{\"error\":\"busy\"}"));
        assertNull(vm.extractErrorMessage("{\"message\":\"no error key\"}"));
        // Ingredients are lowercased, duplicates dropped keeping first-seen order, and the entry
        // "a" removed.
        assertEquals(Arrays.asList("rice", "dal"), vm.parseIngredients("Rice, dal, rice, a"));
    }

    @Test
    public void detailSplitsIngredientsAndSteps() throws Exception {
        AppTestSupport.freshStart();
        Recipe r = new Recipe();
        r.dish_name = "Test";
        r.ingredients = Arrays.asList("• - Ghee - Pure - 2 tbsp", "Salt: a pinch", "Onion 2 pcs", "Water", "Salt:1");
        r.steps = Arrays.asList("Boil\nBoil the water.", "Prepare dough. Mix flour and water well.", "Serve hot.");
        RecipeDetailActivity detail = AppTestSupport.launch(RecipeDetailActivity.class,
                new Intent(AppTestSupport.freshStart(), RecipeDetailActivity.class).putExtra("recipe", r));
        // Leading bullets and dashes are stripped; a colon followed by a space, or a trailing
        // amount, separates name from value; other lines, including "Salt:1", keep the whole text
        // as name with a dash as value.
        String[][] rows = {{"Ghee - Pure", "2 tbsp"}, {"Salt", "a pinch"}, {"Onion", "2 pcs"}, {"Water", "—"}, {"Salt:1", "—"}};
        for (int i = 0; i < rows.length; i++) {
            View row = detail.binding.ingredientsContainer.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.ingredient_name_text)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.ingredient_value_text)).getText().toString());
        }
        // A newline splits title from instruction, a first sentence becomes the title when more
        // follows, and a single sentence gets the title "Step" with its number.
        String[][] steps = {{"Boil", "Boil the water."}, {"Prepare dough.", "Mix flour and water well."}, {"Step 3", "Serve hot."}};
        for (int i = 0; i < steps.length; i++) {
            View step = detail.binding.stepsContainer.getChildAt(i);
            assertEquals(steps[i][0], ((TextView) step.findViewById(R.id.cooking_step_title)).getText().toString());
            assertEquals(steps[i][1], ((TextView) step.findViewById(R.id.cooking_step_instruction)).getText().toString());
        }
        // With no time or difficulty set the screen shows a dash before MINS and EASY, and with no
        // nutrition or videos those sections are hidden.
        assertEquals("— MINS", detail.binding.timeText.getText().toString());
        assertEquals("EASY", detail.binding.difficultyText.getText().toString());
        assertEquals(View.GONE, detail.binding.nutritionLayout.getVisibility());
        assertEquals(View.GONE, detail.binding.videosSection.getVisibility());
    }
}
