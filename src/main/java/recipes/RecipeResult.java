// The app's parsed assistant reply: reply text and the ingredient names it lists.
package recipes;

import java.util.ArrayList;

public class RecipeResult {
    public final int kind;
    /**
     * Start as an empty string and an empty list, so readers get empty values rather than null
     * when nothing is filled in.
     */
    public String reply = "";
    public ArrayList<String> ingredients = new ArrayList<>();

    public RecipeResult(int kind) {
        this.kind = kind;
    }
}
