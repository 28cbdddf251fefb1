// The app's name for MultiTaskHandler in TaskRunnable kinds 15/16 (order errors): owner = the handler's target.
package app.callback;

/**
 * Anything that can hand back an owner object through getOwner.
 */
public interface IngredientInputFragment {
    Object getOwner();
}
