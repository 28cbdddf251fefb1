// Holder of a screen (host) and the action kind it was created for.
package app.holder;

/**
 * Pairs a host object with an int kind; both are fixed at construction and exposed as public final
 * fields.
 */
public class IngredientHolder {
    public final Object host;
    public final int kind;

    public IngredientHolder(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
