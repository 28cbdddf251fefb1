/*
 * Carries an integer list, two flags and a count, and writes them as a safe-parcel object at ids 1
 * to 4. Each boolean is written as a 4-byte int, 1 for true and 0 for false, after a header that
 * gives its id and size.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import creator.ParcelCreator;

public final class CardRequirements extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<CardRequirements> CREATOR = new ParcelCreator(9);
    public ArrayList items;
    public boolean enabled;
    public boolean active;
    public int count;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int size = SafeParcelWriter.beginObjectHeader(out);
        // Because the last argument is false, a null list writes nothing for id 1.
        SafeParcelWriter.writeIntegerList(out, 1, this.items, false);
        SafeParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(this.active ? 1 : 0);
        SafeParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(this.count);
        SafeParcelWriter.finishObjectHeader(out, size);
    }
}
