/*
 * Gathers transaction and shipping strings, six lists and two nested detail objects into one
 * safe-parcel object at ids 2 to 23. Strings fill ids 2 to 11, 16 and 17. The request code and the
 * shipping flag take 4-byte slots at 12 and 19, and the lists and nested objects fill the
 * remaining ids. The reading side matches fields by id, so each id must stay fixed when fields are
 * added or moved.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import creator.ParcelCreator;

public final class MaskedWallet extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<MaskedWallet> CREATOR = new ParcelCreator(15);

    public details.CardInfo cardInfo;
    public ArrayList couponCodes;
    public ArrayList offers;
    public ArrayList loyaltyPrograms;
    public String description;
    public ArrayList lineItems;
    public ArrayList instruments;
    public ArrayList cards;
    public details.PaymentDescriptions paymentDescriptions;
    public String merchantName;
    public String merchantId;
    public String transactionId;
    public String currencyCode;
    public String totalPrice;
    public String countryCode;
    public String shippingName;
    public String shippingPhone;
    public String shippingEmail;
    public String merchantTransactionId;
    public boolean requiresShipping;
    public String googleTransactionId;
    /**
     * Written at id 12 as a plain int, after the ten leading strings.
     */
    public int requestCode;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, this.merchantName, false);
        SafeParcelWriter.writeString(out, 3, this.merchantId, false);
        SafeParcelWriter.writeString(out, 4, this.transactionId, false);
        SafeParcelWriter.writeString(out, 5, this.currencyCode, false);
        SafeParcelWriter.writeString(out, 6, this.totalPrice, false);
        SafeParcelWriter.writeString(out, 7, this.countryCode, false);
        SafeParcelWriter.writeString(out, 8, this.shippingName, false);
        SafeParcelWriter.writeString(out, 9, this.shippingPhone, false);
        SafeParcelWriter.writeString(out, 10, this.shippingEmail, false);
        SafeParcelWriter.writeString(out, 11, this.description, false);
        SafeParcelWriter.writeHeader(out, 12, 4);
        out.writeInt(this.requestCode);
        // writeTypedList writes each element through its own writeToParcel, so each list must hold
        // Parcelable elements. A null list is left out.
        SafeParcelWriter.writeTypedList(out, 13, this.lineItems, false);
        // The caller's flags pass through to the nested object. A null cardInfo leaves id 14 out
        // of the parcel.
        SafeParcelWriter.writeParcelable(out, 14, this.cardInfo, flags, false);
        SafeParcelWriter.writeTypedList(out, 15, this.cards, false);
        SafeParcelWriter.writeString(out, 16, this.merchantTransactionId, false);
        SafeParcelWriter.writeString(out, 17, this.googleTransactionId, false);
        SafeParcelWriter.writeTypedList(out, 18, this.offers, false);
        SafeParcelWriter.writeHeader(out, 19, 4);
        // The shipping flag is written as 1 or 0 at id 19, between the offers list and the loyalty
        // programs list.
        out.writeInt(this.requiresShipping ? 1 : 0);
        SafeParcelWriter.writeTypedList(out, 20, this.loyaltyPrograms, false);
        SafeParcelWriter.writeTypedList(out, 21, this.couponCodes, false);
        SafeParcelWriter.writeTypedList(out, 22, this.instruments, false);
        SafeParcelWriter.writeParcelable(out, 23, this.paymentDescriptions, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
