// The app's adapter host under the name RecipeAdapter writes; see app.delegate.Delegate.
package hosts;

/**
 * Passes owner and kind unchanged to app.delegate.Delegate and adds nothing else.
 */
public class AdapterHost extends app.delegate.Delegate {
    public AdapterHost(Object owner, int kind) {
        super(owner, kind);
    }
}
