// Stand-in for com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener under the name the code writes.
package widget;

public interface RefreshListener {
    void refresh();
}
