// The app's recipe model (n8n JSON via Gson, favourites via Firestore, intent extra).
package com.calratix.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so a whole recipe can travel as an intent extra; every nested type must be
 * Serializable too, which RecipeYoutubeVideo is.
 */
public class Recipe implements Serializable {
    public String recipe_id;
    public String dish_name;
    public String time;
    public int time_mins;
    public List<String> ingredients;
    public List<String> steps;
    public String image_url;
    public String category_badge;
    public String servings;
    public String difficulty;
    public String description;
    public String diet;
    /**
     * Number rather than int, so a value can be an integer or a decimal and an absent value stays
     * null instead of 0.
     */
    public Number calories;
    public Number protein_g;
    /**
     * Initialised to an empty list, so a Recipe built in code, such as by MealDbMeal.toRecipe, has
     * no null video list.
     */
    public List<RecipeYoutubeVideo> youtube_videos = new ArrayList<>();
    public String favoriteFirestoreId;

    public Recipe() {
    }
}
