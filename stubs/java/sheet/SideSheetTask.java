// Stand-in for Material SideSheetBehavior.StateSettlingTracker (library internal, ActionRunnable kind 17): thinnest form.
package sheet;

public class SideSheetTask {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
    }
}
