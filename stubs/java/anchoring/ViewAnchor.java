// Stand-in for a Material anchor handle (library internal, ActionRunnable kind 8): thinnest form.
package anchoring;

public class ViewAnchor {
}
