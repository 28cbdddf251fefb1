// Stand-in for an R8 grab-bag util class (SafeParcelWriter statics, logging; not served): small plain form.
package com.bumptech.glide;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.List;

public final class d_2 {
    public static int O(int magic, Parcel out) {
        out.writeInt(magic);
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void N(Parcel out, int id, int size) {
        out.writeInt((size << 16) | id);
    }

    public static void F(Parcel out, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) return;
        out.writeInt(id);
        out.writeString(value);
    }

    public static void w(Parcel out, int id, Bundle value, boolean writeNull) {
        if (value == null && !writeNull) return;
        out.writeInt(id);
        out.writeBundle(value);
    }

    public static void E(Parcel out, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null && !writeNull) return;
        out.writeInt(id);
        out.writeParcelable(value, flags);
    }

    public static void B(Parcel out, int id, List value) {
        if (value == null) return;
        out.writeInt(id);
        out.writeList(value);
    }

    public static void H(Parcel out, int id, List value) {
        if (value == null) return;
        out.writeInt(id);
        out.writeStringList(value);
    }

    public static void J(Parcel out, int id, List value, boolean writeNull) {
        if (value == null && !writeNull) return;
        out.writeInt(id);
        out.writeList(value);
    }

    public static void Q(int start, Parcel out) {
    }

    public static void o(int level, String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    /** App image helper: loads url into view with a placeholder (blank url → placeholder only). */
    public static void t(android.content.Context context, android.widget.ImageView view, String url) {
        if (url == null || url.trim().isEmpty()) {
            view.setImageResource(android.R.drawable.ic_menu_gallery);
            return;
        }
        Glide.with(view).load(url.trim()).placeholder(android.R.drawable.ic_menu_gallery).error(android.R.drawable.ic_menu_gallery).centerCrop().into(view);
    }
}
