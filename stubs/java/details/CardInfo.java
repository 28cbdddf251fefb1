// Stand-in for Play services Wallet TimeInterval (R8-renamed, not served): thinnest form.
package details;

public final class CardInfo extends safeparcel.SafeParcelableBase {
    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
    }
}
