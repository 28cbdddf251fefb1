// The Saved list holder under the name SavedActivity writes; same as holders.IngredientHolder.
package resultholders;

public class IngredientHolder extends holders.IngredientHolder {
    /**
     * Passes owner and kind straight to holders.IngredientHolder and adds no behavior.
     */
    public IngredientHolder(Object owner, int kind) {
        super(owner, kind);
    }
}
