// Stand-in for com.google.android.material.internal.CheckableGroup (Chip-typed members) under the name the code writes.
package checkable;

import com.google.android.material.chip.Chip;

public class ChipSelectionGroup extends badges.BadgeManager {
    public boolean check(Chip chip) {
        return select(chip);
    }

    public boolean uncheck(Chip chip, boolean required) {
        return deselect(chip);
    }

    public void onCheckedStateChanged() {
        onSelectionChanged();
    }
}
