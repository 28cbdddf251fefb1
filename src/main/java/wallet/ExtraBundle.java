/*
 * Pairs an int code with a Bundle and writes them at safe-parcel fields 2 and 3. They sit inside
 * an object header whose size is filled in after both fields.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creator.ParcelCreator;

public final class ExtraBundle extends safeparcel.SafeParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<ExtraBundle> CREATOR = new ParcelCreator(2);
    public int code;
    public Bundle bundle;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.code);
        // Because the argument is false, a null bundle writes nothing for field 3.
        SafeParcelWriter.writeBundle(out, 3, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
