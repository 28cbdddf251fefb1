// Stand-in for an R8 grab-bag util class placed under Glide's package (not served). What is left is
// Firestore's logging, used by the stream code in TaskRunnable.kt and ActionRunnable.kt:
// o(level, tag, format, args) logs the formatted message. The SafeParcelWriter statics it held are now
// com.google.android.gms.common.internal.safeparcel.SafeParcelWriter; its image helper is
// app.common.AppHelpers.loadImage.
package com.bumptech.glide;

import android.util.Log;

public final class d_2 {
    public static void o(int level, String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
