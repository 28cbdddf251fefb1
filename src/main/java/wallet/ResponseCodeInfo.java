/*
 * Writes a key and a value string at ids 2 and 3, then a code at id 4 that is normalised as it is
 * written out.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creator.ParcelCreator;

public final class ResponseCodeInfo extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<ResponseCodeInfo> CREATOR = new ParcelCreator(13);
    public String key;
    public String value;

    public int errorCode;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, this.key, false);
        SafeParcelWriter.writeString(out, 3, this.value, false);
        // Only this local copy changes. An errorCode of 5 goes into the parcel as 0 while the
        // field itself keeps 5, and a code of 2 is written as 2.
        int code = this.errorCode;
        // Codes other than 1, 2 and 3 are written as 0.
        if (code != 1 && code != 2 && code != 3) {
            code = 0;
        }
        SafeParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(code);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
