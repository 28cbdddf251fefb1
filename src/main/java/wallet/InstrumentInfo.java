package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelCreator;

public final class InstrumentInfo extends safeparcel.SafeParcelableBase {
	public static final Parcelable.Creator<InstrumentInfo> CREATOR = new ParcelCreator(7);
	public boolean requiresShipping;
	public String shippingName;
	public String merchantId;
	public String currencyCode;
	public String transactionId;
	public String description;
	public String merchantName;
	public String shippingPhone;
	public String totalPrice;
	public String shippingEmail;
	public String countryCode;
	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// flags is overwritten with the start value, so the caller's flags are lost from here on.
		// No nested object is written, so nothing here needs them.
		flags = com.bumptech.glide.d_2.O(20293, out);
		com.bumptech.glide.d_2.F(out, 2, this.merchantName, false);
		com.bumptech.glide.d_2.F(out, 3, this.merchantId, false);
		com.bumptech.glide.d_2.F(out, 4, this.transactionId, false);
		com.bumptech.glide.d_2.F(out, 5, this.currencyCode, false);
		com.bumptech.glide.d_2.F(out, 6, this.totalPrice, false);
		com.bumptech.glide.d_2.F(out, 7, this.countryCode, false);
		com.bumptech.glide.d_2.F(out, 8, this.shippingName, false);
		com.bumptech.glide.d_2.F(out, 9, this.shippingPhone, false);
		com.bumptech.glide.d_2.F(out, 10, this.shippingEmail, false);
		// requiresShipping is field 11, a four-byte 1 or 0, placed between shippingEmail and
		// description.
		com.bumptech.glide.d_2.N(out, 11, 4);
		out.writeInt(this.requiresShipping ? 1 : 0);
		com.bumptech.glide.d_2.F(out, 12, this.description, false);
		com.bumptech.glide.d_2.Q(flags, out);
	}
}
