// Stand-in for androidx.browser's AIDL interface android.support.customtabs.ICustomTabsCallback (not served):
// thinnest form, with the AIDL _Parcel helper (readTypedObject).
package android.support.customtabs;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public interface ICustomTabsCallback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    class _Parcel {
        public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            return parcel.readInt() != 0 ? c.createFromParcel(parcel) : null;
        }
    }
}
