package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.bumptech.glide.d_2;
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
        // Numbers start at 2. The two time fields sit at 6 and 8 between strings, so the order
        // follows the numbers, not the declarations.
        int start = d_2.O(20293, out);
        d_2.E(out, 2, this.walletObject, flags, false);
        d_2.F(out, 3, this.name, false);
        d_2.F(out, 4, this.description, false);
        d_2.F(out, 5, this.label, false);
        // The 8 pairs with the eight-byte writeLong that follows, as 4 pairs with writeInt.
        d_2.N(out, 6, 8);
        out.writeLong(this.createdTime);
        d_2.F(out, 7, this.note, false);
        d_2.N(out, 8, 8);
        out.writeLong(this.updatedTime);
        d_2.F(out, 9, this.barcodeValue, false);
        d_2.Q(start, out);
    }
}
