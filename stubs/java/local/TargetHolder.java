// Stand-in for Firestore's allocateTarget result holder (R8-renamed library internal): thinnest form.
package local;

public class TargetHolder {
    public int targetId;
    public TargetData targetData;
}
