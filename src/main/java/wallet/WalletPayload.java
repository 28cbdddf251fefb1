/*
 * Nests a MaskedWallet, a WalletObjectWrapper and a WalletObjectInfo at ids 2 to 4, plus an int
 * version at id 5. One writeToParcel call therefore writes the whole tree of those objects.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creator.ParcelCreator;

public final class WalletPayload extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<WalletPayload> CREATOR = new ParcelCreator(10);
    public MaskedWallet shippingAddress;
    public WalletObjectWrapper paymentInfo;
    public WalletObjectInfo walletObject;
    public int version;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Each nested object writes itself with the caller's flags inside this object's header. A
        // null one is left out.
        SafeParcelWriter.writeParcelable(out, 2, this.shippingAddress, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, this.paymentInfo, flags, false);
        SafeParcelWriter.writeParcelable(out, 4, this.walletObject, flags, false);
        SafeParcelWriter.writeHeader(out, 5, 4);
        out.writeInt(this.version);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
