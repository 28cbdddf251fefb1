/*
 * Writes three strings, two Bundles and three nested objects as one safe-parcel object. The nested
 * WalletAddressInfo, UserAddress and ErrorDetails are each written in place by their own
 * writeToParcel and receive the caller's flags. Their bytes therefore fall inside this object's
 * header size.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;

import creator.ParcelCreator;

public final class WalletDetails extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<WalletDetails> CREATOR = new ParcelCreator(18);
    public String name;
    public WalletAddressInfo shippingAddress;
    public UserAddress billingAddress;
    public ErrorDetails paymentInfo;
    public String merchantId;
    public Bundle extras;
    public String transactionId;
    public Bundle extraData;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Eight fields, numbered 1 to 8, are written in that order. The two Bundles go at 6 and 8
        // through writeBundle.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.name, false);
        // Any null nested object or Bundle is left out of the parcel rather than marked as null,
        // so a reader finds no entry for that id.
        SafeParcelWriter.writeParcelable(out, 2, this.shippingAddress, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, this.billingAddress, flags, false);
        SafeParcelWriter.writeParcelable(out, 4, this.paymentInfo, flags, false);
        SafeParcelWriter.writeString(out, 5, this.merchantId, false);
        SafeParcelWriter.writeBundle(out, 6, this.extras, false);
        SafeParcelWriter.writeString(out, 7, this.transactionId, false);
        SafeParcelWriter.writeBundle(out, 8, this.extraData, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
