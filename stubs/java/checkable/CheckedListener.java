// Stand-in for Chip's internal checked-state listener (MaterialCheckable.OnCheckedChangeListener) under the name the code writes.
package checkable;

public interface CheckedListener {
    void onCheckedChanged(Object checkable, boolean checked);
}
