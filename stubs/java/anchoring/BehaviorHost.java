// Stand-in for a Material anchoring behavior (library internal, ActionRunnable kind 8): thinnest form.
package anchoring;

public class BehaviorHost {
    public void update(ViewAnchor anchor, android.view.View view, boolean animate) {
    }
}
