// Holder of the ingredient screen posted by its voice callbacks (ActionRunnable kind 1: the activity).
package ingredient;

/**
 * Stores the given object twice, as activity and as host, so both fields always point to the same
 * object; an int kind is kept beside them.
 */
public class IngredientHolder {
    public final Object activity;
    public final Object host;
    public final int kind;

    public IngredientHolder(Object activity, int kind) {
        this.activity = activity;
        this.host = activity;
        this.kind = kind;
    }
}
