/*
 * Writes an int code at id 1, then two strings at ids 2 and 3, inside an object header whose
 * length is filled in at the end.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creator.ParcelCreator;

public final class StatusInfo extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<StatusInfo> CREATOR = new ParcelCreator(5);
    public int code;
    public String message;
    public String detail;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(this.code);
        // Null strings are skipped, so a reader finds no entry for those ids.
        SafeParcelWriter.writeString(out, 2, this.message, false);
        SafeParcelWriter.writeString(out, 3, this.detail, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
