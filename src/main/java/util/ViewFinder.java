// The app's view helpers used by Results: child lookup (ViewBindings), the diet tag, recipe sharing.
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratix.R;
import com.calratix.data.model.Recipe;

import java.util.Locale;

public final class ViewFinder {
    public static <T extends View> T findChildViewById(View root, int id) {
        // Returns null when no matching view is found.
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }

    /** Diet label and coloured dot; hidden when no diet is known. */
    public static void setupDietChips(String diet, LinearLayout layout, ImageView icon, TextView text, Context context) {
        // Trimmed and lower-cased with Locale.ROOT, so " Vegan " matches vegan whatever the device
        // language.
        String d = diet == null ? "" : diet.trim().toLowerCase(Locale.ROOT);
        if (d.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        int label;
        int color;
        // Any non-empty value that no case matches, such as veg or a misspelling, falls back to
        // the vegetarian label and colour.
        switch (d) {
            case "vegan": label = R.string.diet_vegan; color = 0xFF2E7D32; break;
            case "jain": label = R.string.diet_jain; color = 0xFF558B2F; break;
            // Three spellings of non-veg share one label and one colour.
            case "non-veg": case "nonveg": case "non_veg": label = R.string.diet_non_veg; color = 0xFFC62828; break;
            case "eggetarian": label = R.string.diet_eggetarian; color = 0xFFF9A825; break;
            default: label = R.string.diet_vegetarian; color = 0xFF388E3C; break;
        }
        text.setText(label);
        icon.setImageResource(R.drawable.diet_dot);
        // A single dot drawable is tinted with the diet's colour, so each diet does not need its
        // own image.
        icon.setColorFilter(color);
    }

    /** Shares the recipe as text (dish, time, ingredients, steps). */
    public static void shareRecipe(Activity activity, Recipe recipe) {
        if (recipe == null) return;
        StringBuilder sb = new StringBuilder();
        // The default name is used when dish_name is null or empty. The share subject set below
        // uses dish_name as it is.
        sb.append(TextUtils.isEmpty(recipe.dish_name) ? activity.getString(R.string.recipe_default_name) : recipe.dish_name);
        // Time is added only when it is positive: a 25-minute dish reads Dish (25 min).
        if (recipe.time_mins > 0) sb.append(" (").append(recipe.time_mins).append(" min)");
        if (recipe.ingredients != null && !recipe.ingredients.isEmpty()) {
            sb.append("\n\n").append(activity.getString(R.string.share_ingredients_header));
            for (String s : recipe.ingredients) sb.append("\n• ").append(s);
        }
        if (recipe.steps != null && !recipe.steps.isEmpty()) {
            sb.append("\n\n").append(activity.getString(R.string.share_steps_header));
            // Steps are numbered from 1, with each step on its own line.
            for (int i = 0; i < recipe.steps.size(); i++) sb.append("\n").append(i + 1).append(". ").append(recipe.steps.get(i));
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, recipe.dish_name);
        send.putExtra(Intent.EXTRA_TEXT, sb.toString());
        // createChooser always shows the app picker under the share title, even if the user has a
        // default app.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_recipe_title)));
    }
}
