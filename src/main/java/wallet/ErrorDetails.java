/*
 * Writes an int code at field 2 and a message string at field 3 as one safe-parcel object. No
 * field 1 is written.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creator.ParcelCreator;

public final class ErrorDetails extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<ErrorDetails> CREATOR = new ParcelCreator(20);
    public int code;
    public String message;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.code);
        // A null message leaves field 3 out of the parcel entirely.
        SafeParcelWriter.writeString(out, 3, this.message, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
