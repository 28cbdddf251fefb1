package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.bumptech.glide.d_2;

import java.util.ArrayList;

import creator.ParcelCreator;

public final class ListContainer extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<ListContainer> CREATOR = new ParcelCreator(4);
    public ArrayList values;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = d_2.O(20293, out);
        // The single list goes at field 1, through H rather than the B or J used elsewhere.
        d_2.H(out, 1, this.values);
        d_2.Q(start, out);
    }
}
