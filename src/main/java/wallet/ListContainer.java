package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import creator.ParcelCreator;

public final class ListContainer extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<ListContainer> CREATOR = new ParcelCreator(4);
    public ArrayList values;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The single list goes at field 1, through writeStringList rather than the writeIntegerList or
        // writeTypedList used elsewhere.
        SafeParcelWriter.writeStringList(out, 1, this.values, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
