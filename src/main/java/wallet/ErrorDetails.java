package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.bumptech.glide.d_2;

import creator.ParcelCreator;

public final class ErrorDetails extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<ErrorDetails> CREATOR = new ParcelCreator(20);
    public int code;
    public String message;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // No field 1 is written. code at 2 is a four-byte int, and message is at 3.
        int start = d_2.O(20293, out);
        d_2.N(out, 2, 4);
        out.writeInt(this.code);
        d_2.F(out, 3, this.message, false);
        d_2.Q(start, out);
    }
}
