// The app's marker for "this host is the ingredient input screen" (voice sheet results go there).
package bridge;

/**
 * Declares no methods; a type implements it only to be recognized as the ingredient input screen.
 */
public interface IngredientInputHost {
}
