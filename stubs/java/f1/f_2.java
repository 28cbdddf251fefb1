// Stand-in for androidx.browser's Parcel helper (R8-renamed, not served): thinnest form.
package f1;

import android.os.Parcel;
import android.os.Parcelable;

public final class f_2 {
    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
