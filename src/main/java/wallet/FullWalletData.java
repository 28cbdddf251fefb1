/*
 * Collects nested CardRequirements, ListContainer, ExtraBundle and StatusInfo objects, an integer
 * list, a string, a Bundle and several flags into one safe-parcel object at ids 1 to 11. Each
 * nested object is written in place through its own writeToParcel, so the whole tree goes into one
 * parcel. The reading side matches fields by id, so these ids must not change.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The booleans at ids 1, 2, 4 and 9 are each written as a 4-byte int holding 1 or 0.
        SafeParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(this.first ? 1 : 0);
        SafeParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.second ? 1 : 0);
        // The caller's flags are passed on to the nested object's writeToParcel. A null nested
        // object is left out, not marked as null.
        SafeParcelWriter.writeParcelable(out, 3, this.paymentInfo, flags, false);
        SafeParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(this.third ? 1 : 0);
        SafeParcelWriter.writeParcelable(out, 5, this.shippingAddress, flags, false);
        SafeParcelWriter.writeIntegerList(out, 6, this.tokens, false);
        SafeParcelWriter.writeParcelable(out, 7, this.billingAddress, flags, false);
        SafeParcelWriter.writeParcelable(out, 8, this.cardInfo, flags, false);
        SafeParcelWriter.writeHeader(out, 9, 4);
        out.writeInt(this.requiresShipping ? 1 : 0);
        SafeParcelWriter.writeString(out, 10, this.merchantId, false);
        SafeParcelWriter.writeBundle(out, 11, this.extras, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
