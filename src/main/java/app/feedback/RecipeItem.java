// What a feedback report is about: the screen it came from and the recipe/search context shown there.
package app.feedback;

/**
 * Holds what a feedback report is about: the screen it came from, the dish and recipe shown there,
 * and the search filters in effect (ingredients, meal type, diet, budget, language). All values
 * are plain strings fixed at construction.
 */
public final class RecipeItem {
    public final String screen;
    public final String dishName;
    public final String recipeId;
    public final String recipeIngredientsSummary;
    public final String ingredientsSearch;
    public final String mealType;
    public final String diet;
    public final String budget;
    public final String lang;

    /**
     * Stores each argument as given, with no null check or trimming, so any field may be null and
     * callers must handle that.
     */
    public RecipeItem(String screen, String dishName, String recipeId, String recipeIngredientsSummary,
            String ingredientsSearch, String mealType, String diet, String budget, String lang) {
        this.screen = screen;
        this.dishName = dishName;
        this.recipeId = recipeId;
        this.recipeIngredientsSummary = recipeIngredientsSummary;
        this.ingredientsSearch = ingredientsSearch;
        this.mealType = mealType;
        this.diet = diet;
        this.budget = budget;
        this.lang = lang;
    }
}
