/*
 * Writes a nested CommonWalletObject, five strings and two longs as a safe-parcel object at ids 2
 * to 9. The longs at 6 and 8 sit between the strings.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import creator.ParcelCreator;

public final class WalletObjectInfo extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<WalletObjectInfo> CREATOR = new ParcelCreator(12);
    public CommonWalletObject walletObject;
    public String name;
    public String description;
    public String label;
    public long createdTime;
    public String note;
    public long updatedTime;
    public String barcodeValue;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The nested object is written first, at id 2, with the caller's flags. When it is null,
        // id 2 is left out.
        SafeParcelWriter.writeParcelable(out, 2, this.walletObject, flags, false);
        SafeParcelWriter.writeString(out, 3, this.name, false);
        SafeParcelWriter.writeString(out, 4, this.description, false);
        SafeParcelWriter.writeString(out, 5, this.label, false);
        // Longs take a header that declares 8 bytes, not the 4-byte headers used for ints and
        // booleans. The declared size must match what writeLong writes.
        SafeParcelWriter.writeHeader(out, 6, 8);
        out.writeLong(this.createdTime);
        SafeParcelWriter.writeString(out, 7, this.note, false);
        SafeParcelWriter.writeHeader(out, 8, 8);
        out.writeLong(this.updatedTime);
        SafeParcelWriter.writeString(out, 9, this.barcodeValue, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
