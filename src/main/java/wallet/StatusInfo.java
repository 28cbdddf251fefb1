package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.bumptech.glide.d_2;

import creator.ParcelCreator;

public final class StatusInfo extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<StatusInfo> CREATOR = new ParcelCreator(5);
    public int code;
    public String message;
    public String detail;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Numbers start at 1 here, unlike ErrorDetails, which also has an int code but starts at
        // 2.
        int start = d_2.O(20293, out);
        d_2.N(out, 1, 4);
        out.writeInt(this.code);
        d_2.F(out, 2, this.message, false);
        d_2.F(out, 3, this.detail, false);
        d_2.Q(start, out);
    }
}
