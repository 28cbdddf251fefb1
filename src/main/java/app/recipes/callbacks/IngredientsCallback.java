/*
 * Receives a loaded ingredient list, or an error message.
 */
package app.recipes.callbacks;

import java.util.ArrayList;

public interface IngredientsCallback {
    void onError(String error);

    void onIngredients(ArrayList ingredients);
}
