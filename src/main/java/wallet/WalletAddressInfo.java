/*
 * Writes a name, two address lines, an int type and a nested UserAddress as a safe-parcel object
 * at ids 1 to 5.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;

import creator.ParcelCreator;

public final class WalletAddressInfo extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<WalletAddressInfo> CREATOR = new ParcelCreator(8);
    public String name;
    public String address1;
    public String address2;
    public int type;
    public UserAddress address;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.name, false);
        SafeParcelWriter.writeString(out, 2, this.address1, false);
        SafeParcelWriter.writeString(out, 3, this.address2, false);
        // The int type takes a header that declares 4 bytes, matching the single writeInt after
        // it.
        SafeParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(this.type);
        // The UserAddress is written through its own writeToParcel with the caller's flags.
        // Because the last argument is false, a null address leaves id 5 out.
        SafeParcelWriter.writeParcelable(out, 5, this.address, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
