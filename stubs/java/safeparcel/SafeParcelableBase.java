// Stand-in for Play services AbstractSafeParcelable (R8-renamed, not served): thinnest form.
package safeparcel;

import android.os.Parcelable;

public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
