// Stand-in for Chip's internal checked-change bridge (MaterialCheckable listener holding its ChipGroup helper): thinnest form.
package app.ui.bridge;

public class CheckedChangeBridge implements checkable.CheckedListener {
    public Object target;

    public CheckedChangeBridge(Object target) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(Object checkable, boolean checked) {
    }
}
