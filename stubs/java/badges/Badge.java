// Stand-in for com.google.android.material.internal.MaterialCheckable (the Chip) under the name the code writes.
package badges;

public interface Badge {
    int getId();

    boolean isChecked();

    void setChecked(boolean checked);
}
