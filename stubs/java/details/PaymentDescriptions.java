// Stand-in for Play services Wallet LoyaltyPoints (R8-renamed, not served): thinnest form.
package details;

public final class PaymentDescriptions extends safeparcel.SafeParcelableBase {
    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
    }
}
