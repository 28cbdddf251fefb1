// Stand-in for com.google.android.gms.common.internal.safeparcel.SafeParcelWriter (not served): small plain
// form. writeHeader is private in the library; the app's writeToParcel methods call it here where R8 had
// inlined writeInt/writeBoolean (header, then the value through Parcel.writeInt).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SafeParcelWriter {
    private static final int OBJECT_HEADER = 20293;

    private SafeParcelWriter() {
    }

    public static int beginObjectHeader(Parcel p) {
        p.writeInt(OBJECT_HEADER);
        p.writeInt(0);
        return p.dataPosition();
    }

    /**
     * Does nothing here, so the length word from beginObjectHeader stays 0, where the library
     * patches in the size.
     */
    public static void finishObjectHeader(Parcel p, int start) {
    }

    public static void writeHeader(Parcel p, int id, int size) {
        // Always uses the short form, where the library switches to a separate size word once size
        // reaches 65535.
        p.writeInt((size << 16) | id);
    }

    public static void writeString(Parcel p, int id, String val, boolean writeNull) {
        if (val == null && !writeNull) return;
        // Writes the id without a size, unlike the library's field header.
        p.writeInt(id);
        p.writeString(val);
    }

    public static void writeBundle(Parcel p, int id, Bundle val, boolean writeNull) {
        if (val == null && !writeNull) return;
        p.writeInt(id);
        p.writeBundle(val);
    }

    public static void writeParcelable(Parcel p, int id, Parcelable val, int parcelableFlags, boolean writeNull) {
        if (val == null && !writeNull) return;
        p.writeInt(id);
        p.writeParcelable(val, parcelableFlags);
    }

    public static void writeIntegerList(Parcel p, int id, List<Integer> val, boolean writeNull) {
        if (val == null && !writeNull) return;
        p.writeInt(id);
        p.writeList(val);
    }

    public static void writeStringList(Parcel p, int id, List<String> val, boolean writeNull) {
        if (val == null && !writeNull) return;
        p.writeInt(id);
        p.writeStringList(val);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel p, int id, List<T> val, boolean writeNull) {
        if (val == null && !writeNull) return;
        p.writeInt(id);
        p.writeList(val);
    }
}
