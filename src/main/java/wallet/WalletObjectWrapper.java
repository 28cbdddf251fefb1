/*
 * Wraps a CommonWalletObject together with a version and a name, and the version decides at
 * construction where the object comes from. writeToParcel then writes the version, the name and
 * the object at ids 1, 3 and 4.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import creator.ParcelCreator;

public final class WalletObjectWrapper extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<WalletObjectWrapper> CREATOR = new ParcelCreator(17);
    public final int version;
    public final String name;
    public final CommonWalletObject walletObject;

    public WalletObjectWrapper(int version, String transactionId, String name, CommonWalletObject object) {
        this.version = version;
        this.name = name;
        // Before version 3 only the string is given; wrap it in a new wallet object.
        if (version < 3) {
            // For example, version 2 with transactionId "t" builds a fresh object whose a is "t"
            // and ignores the object argument. Version 3 stores the object argument as given and
            // ignores transactionId.
            CommonWalletObject commonObject = new CommonWalletObject();
            commonObject.a = transactionId;
            this.walletObject = commonObject;
        } else {
            this.walletObject = object;
        }
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(this.version);
        SafeParcelWriter.writeString(out, 3, this.name, false);
        SafeParcelWriter.writeParcelable(out, 4, this.walletObject, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
