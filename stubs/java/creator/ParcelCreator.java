// Stand-in for the R8-merged Play services Parcelable.Creator (kind per parcelable): thinnest form.
package creator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads nothing and always returns null, where a Play services creator rebuilds the object
     * from the parcel.
     */
    @Override
    public Object createFromParcel(Parcel in) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
