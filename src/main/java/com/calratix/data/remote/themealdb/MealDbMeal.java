// The app's TheMealDB meal model (Gson field names as the API sends them).
package com.calratix.data.remote.themealdb;

import com.calratix.data.model.Recipe;

import java.util.ArrayList;

/**
 * Fields mirror the API's JSON keys, so Gson fills them directly. The twenty numbered ingredient
 * slots are flattened by ingredientList, and toRecipe builds on it.
 */
public class MealDbMeal {
    public String idMeal;
    public String strMeal;
    public String strCategory;
    public String strArea;
    public String strInstructions;
    public String strMealThumb;
    public String strYoutube;
    public String strIngredient1, strIngredient2, strIngredient3, strIngredient4, strIngredient5;
    public String strIngredient6, strIngredient7, strIngredient8, strIngredient9, strIngredient10;
    public String strIngredient11, strIngredient12, strIngredient13, strIngredient14, strIngredient15;
    public String strIngredient16, strIngredient17, strIngredient18, strIngredient19, strIngredient20;

    /** The non-blank ingredient names, trimmed, in API order. */
    public ArrayList<String> ingredientList() {
        // The array fixes the output order, slot 1 first through slot 20; adding a slot means
        // adding a field and an entry here.
        String[] all = {strIngredient1, strIngredient2, strIngredient3, strIngredient4, strIngredient5,
                strIngredient6, strIngredient7, strIngredient8, strIngredient9, strIngredient10,
                strIngredient11, strIngredient12, strIngredient13, strIngredient14, strIngredient15,
                strIngredient16, strIngredient17, strIngredient18, strIngredient19, strIngredient20};
        ArrayList<String> out = new ArrayList<>();
        for (String s : all) {
            // Null, empty and whitespace-only slots are skipped, so {" Eggs ", "", null} gives
            // ["Eggs"].
            if (s != null && !s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    /** The meal as the app's Recipe, for the detail screen. */
    public Recipe toRecipe() {
        Recipe r = new Recipe();
        // A null id still yields "mealdb_", so the prefix is always present; idMeal " 52 " becomes
        // "mealdb_52".
        r.recipe_id = "mealdb_" + (idMeal == null ? "" : idMeal.trim());
        r.dish_name = strMeal == null ? "" : strMeal.trim();
        r.ingredients = ingredientList();
        r.steps = new ArrayList<>();
        if (strInstructions != null) {
            // Splits on LF or CRLF and drops blank lines, so "Boil.\r\n\r\nServe." gives two
            // steps.
            for (String line : strInstructions.split("\\r?\\n")) {
                if (!line.trim().isEmpty()) r.steps.add(line.trim());
            }
        }
        // Copied as given and may be null. Fields the API lacks, such as time_mins and calories,
        // keep their defaults of 0 and null.
        r.image_url = strMealThumb;
        r.category_badge = strCategory;
        // Area and category are joined by one space: "Indian" and "Curry" give "Indian Curry",
        // only "Curry" gives "Curry", only "Indian" gives "Indian" after the outer trim, and
        // neither gives "".
        r.description = ((strArea == null ? "" : strArea.trim() + " ") + (strCategory == null ? "" : strCategory.trim())).trim();
        return r;
    }
}
