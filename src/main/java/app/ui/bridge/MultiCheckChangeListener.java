/*
 * Reacts to checked-state changes for two option toggles and for chips in a selection group, with
 * the branch chosen by the kind number. Kinds 0 and 1 each clear the other toggle when theirs
 * turns on. Any other kind treats the held callback as a Chip, keeps its group's selection in step
 * and then forwards the event.
 */
package app.ui.bridge;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import checkable.CheckedListener;
import checkable.ChipSelectionGroup;

import com.google.android.material.chip.Chip;
import com.calratix.ui.input.IngredientInputActivity;

public final class MultiCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public MultiCheckChangeListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KeyEvent.Callback target = this.target;
        switch (this.kind) {
            case 0: {
                IngredientInputActivity activity = (IngredientInputActivity) target;
                // The two option toggles exclude each other
                if (z) {
                    activity.binding.firstOptionToggle.setChecked(false);
                }
                return;
            }
            case 1: {
                IngredientInputActivity activity = (IngredientInputActivity) target;
                if (z) {
                    activity.binding.secondOptionToggle.setChecked(false);
                }
                return;
            }
            default: {
                Chip chip = (Chip) target;
                CheckedListener internalListener = chip.x;
                // A non-null listener here is cast to CheckedChangeBridge, and its target to
                // ChipSelectionGroup. Any other type fails the cast.
                if (internalListener != null) {
                    ChipSelectionGroup group = (ChipSelectionGroup) ((CheckedChangeBridge) internalListener).target;
                    // uncheck receives the group's selectionRequired flag. onCheckedStateChanged
                    // runs only when check or uncheck returns true.
                    if (z ? group.check(chip) : group.uncheck(chip, group.selectionRequired)) {
                        group.onCheckedStateChanged();
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.w;
                // This listener is called after the group update, with the same button and state.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                return;
            }
        }
    }
}
