package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.bumptech.glide.d_2;

import java.util.ArrayList;

import creator.ParcelCreator;

public final class FullWalletData extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<FullWalletData> CREATOR = new ParcelCreator(19);
    public boolean first;
    public boolean second;
    public CardRequirements paymentInfo;
    public boolean third;
    public ListContainer shippingAddress;
    public ArrayList tokens;
    public ExtraBundle billingAddress;
    public StatusInfo cardInfo;
    public boolean requiresShipping;
    public String merchantId;
    public Bundle extras;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The booleans first, second and third sit at 1, 2 and 4, with the nested paymentInfo
        // between them. Keep that numbered order.
        int start = d_2.O(20293, out);
        d_2.N(out, 1, 4);
        // true goes out as 1 and false as 0, each a four-byte int.
        out.writeInt(this.first ? 1 : 0);
        d_2.N(out, 2, 4);
        out.writeInt(this.second ? 1 : 0);
        d_2.E(out, 3, this.paymentInfo, flags, false);
        d_2.N(out, 4, 4);
        out.writeInt(this.third ? 1 : 0);
        d_2.E(out, 5, this.shippingAddress, flags, false);
        // tokens is the only list, at field 6. The three nested objects at 3, 5, 7 and 8 get the
        // caller's flags.
        d_2.B(out, 6, this.tokens);
        d_2.E(out, 7, this.billingAddress, flags, false);
        d_2.E(out, 8, this.cardInfo, flags, false);
        d_2.N(out, 9, 4);
        out.writeInt(this.requiresShipping ? 1 : 0);
        d_2.F(out, 10, this.merchantId, false);
        d_2.w(out, 11, this.extras, false);
        d_2.Q(start, out);
    }
}
