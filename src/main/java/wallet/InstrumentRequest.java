/*
 * Writes two integer lists, three strings and a support flag as a safe-parcel object at ids 2 and
 * 4 to 8. Ids 1 and 3 are not written.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import creator.ParcelCreator;

public final class InstrumentRequest extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<InstrumentRequest> CREATOR = new ParcelCreator(14);
    public ArrayList addresses;
    public String phone;
    public String email;
    public ArrayList items;
    public boolean supported;
    public String token;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Both lists go through writeIntegerList, so every element must be an Integer. A null list
        // writes nothing for its id.
        SafeParcelWriter.writeIntegerList(out, 2, this.addresses, false);
        SafeParcelWriter.writeString(out, 4, this.phone, false);
        SafeParcelWriter.writeString(out, 5, this.email, false);
        SafeParcelWriter.writeIntegerList(out, 6, this.items, false);
        // The flag is written as a 4-byte int, 1 for true and 0 for false.
        SafeParcelWriter.writeHeader(out, 7, 4);
        out.writeInt(this.supported ? 1 : 0);
        SafeParcelWriter.writeString(out, 8, this.token, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
