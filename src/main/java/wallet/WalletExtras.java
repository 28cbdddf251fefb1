/*
 * Writes a key string at id 2 and a Bundle at id 3 as a safe-parcel object. Id 1 is not used.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creator.ParcelCreator;

public final class WalletExtras extends safeparcel.SafeParcelableBase {
    public static final Parcelable.Creator<WalletExtras> CREATOR = new ParcelCreator(6);
    public String key;
    public Bundle extras;

    @Override
    public final void writeToParcel(Parcel out, int size) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, this.key, false);
        SafeParcelWriter.writeBundle(out, 3, this.extras, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
