// Stand-in for com.google.android.material.internal.CheckableGroup under the name the code writes: items keyed by id, deselect = uncheck.
package badges;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BadgeManager {
    public final HashMap<Integer, Badge> items = new HashMap<>();
    public boolean singleSelection;
    public boolean selectionRequired;
    public Runnable onChange;
    public boolean busy;

    public void add(Badge badge) {
        items.put(badge.getId(), badge);
    }

    public void remove(Badge badge) {
        items.remove(badge.getId());
    }

    public boolean select(Badge badge) {
        if (singleSelection) {
            busy = true;
            try {
                for (Badge other : items.values()) {
                    if (other != badge && other.isChecked()) {
                        other.setChecked(false);
                    }
                }
            } finally {
                busy = false;
            }
        }
        // Returns true even when the badge was already checked and never checks the badge itself,
        // unlike CheckableGroup, whose check reports whether the checked set changed.
        return true;
    }

    public boolean deselect(Badge badge) {
        if (selectionRequired && getCheckedIds().size() == 0 && items.containsValue(badge)) {
            badge.setChecked(true);
            return false;
        }
        if (badge.isChecked()) {
            badge.setChecked(false);
        }
        return true;
    }

    public List<Integer> getCheckedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Badge b : items.values()) {
            if (b.isChecked()) {
                ids.add(b.getId());
            }
        }
        return ids;
    }

    public void onSelectionChanged() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
