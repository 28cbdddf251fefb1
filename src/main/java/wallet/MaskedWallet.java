package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.bumptech.glide.d_2;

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
    public int requestCode;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes follow the field numbers 2 to 23, not the declaration order above, and field 1 is
        // never written. Moving a line changes the order of what goes out.
        int start = d_2.O(20293, out);
        d_2.F(out, 2, this.merchantName, false);
        d_2.F(out, 3, this.merchantId, false);
        d_2.F(out, 4, this.transactionId, false);
        d_2.F(out, 5, this.currencyCode, false);
        d_2.F(out, 6, this.totalPrice, false);
        d_2.F(out, 7, this.countryCode, false);
        d_2.F(out, 8, this.shippingName, false);
        d_2.F(out, 9, this.shippingPhone, false);
        d_2.F(out, 10, this.shippingEmail, false);
        d_2.F(out, 11, this.description, false);
        d_2.N(out, 12, 4);
        // requestCode at 12 sits between the strings and the lists; keep it at that place in the
        // sequence.
        out.writeInt(this.requestCode);
        d_2.J(out, 13, this.lineItems, false);
        // Only the two nested objects, at 14 and 23, receive the caller's flags. The six lists and
        // the strings do not.
        d_2.E(out, 14, this.cardInfo, flags, false);
        d_2.J(out, 15, this.cards, false);
        d_2.F(out, 16, this.merchantTransactionId, false);
        d_2.F(out, 17, this.googleTransactionId, false);
        d_2.J(out, 18, this.offers, false);
        d_2.N(out, 19, 4);
        // requiresShipping goes out as 1 or 0 at field 19.
        out.writeInt(this.requiresShipping ? 1 : 0);
        d_2.J(out, 20, this.loyaltyPrograms, false);
        d_2.J(out, 21, this.couponCodes, false);
        d_2.J(out, 22, this.instruments, false);
        d_2.E(out, 23, this.paymentDescriptions, flags, false);
        d_2.Q(start, out);
    }
}
