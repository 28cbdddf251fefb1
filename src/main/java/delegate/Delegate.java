// The app's adapter host under the name IngredientInputActivity writes; see app.delegate.Delegate.
package delegate;

/**
 * Adds nothing of its own: it passes owner and kind straight up through hosts.AdapterHost to
 * app.delegate.Delegate.
 */
public final class Delegate extends hosts.AdapterHost {
    public Delegate(Object owner, int kind) {
        super(owner, kind);
    }
}
