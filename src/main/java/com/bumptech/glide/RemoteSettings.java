// The rewards-config loader under the name LoadingActivity writes; same as c_2.F.
package com.bumptech.glide;

public final class RemoteSettings {
    public static void fetch(android.content.Context context, app.dispatch.ChangeCallback callback) {
        c_2.F(context, callback);
    }
}
