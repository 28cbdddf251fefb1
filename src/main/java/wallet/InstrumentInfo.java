/*
 * Writes eleven merchant, transaction and shipping fields as one safe-parcel object at ids 2 to
 * 12; id 1 is not used. Ten of the fields are strings, written in a different order from their
 * declarations, and the shipping flag sits at id 11 as a 4-byte int.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
		// The incoming flags value is overwritten with the header start position. It is not needed
		// afterwards, because no nested parcelables are written.
		flags = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeString(out, 2, this.merchantName, false);
		SafeParcelWriter.writeString(out, 3, this.merchantId, false);
		SafeParcelWriter.writeString(out, 4, this.transactionId, false);
		SafeParcelWriter.writeString(out, 5, this.currencyCode, false);
		SafeParcelWriter.writeString(out, 6, this.totalPrice, false);
		SafeParcelWriter.writeString(out, 7, this.countryCode, false);
		SafeParcelWriter.writeString(out, 8, this.shippingName, false);
		SafeParcelWriter.writeString(out, 9, this.shippingPhone, false);
		SafeParcelWriter.writeString(out, 10, this.shippingEmail, false);
		SafeParcelWriter.writeHeader(out, 11, 4);
		out.writeInt(this.requiresShipping ? 1 : 0);
		SafeParcelWriter.writeString(out, 12, this.description, false);
		SafeParcelWriter.finishObjectHeader(out, flags);
	}
}
