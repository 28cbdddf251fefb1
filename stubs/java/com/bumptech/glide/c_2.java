// The name under which QuotaCheckCallback (part of the quota check, left as written) calls two of the
// app's helpers: F = AppHelpers.loadRewardConfig, S = AppHelpers.fillRecipeDefaults. Hands each call on.
package com.bumptech.glide;

public final class c_2 {
    public static void F(android.content.Context context, app.dispatch.ChangeCallback callback) {
        app.common.AppHelpers.loadRewardConfig(context, callback);
    }

    public static void S(com.calratix.data.model.Recipe r) {
        app.common.AppHelpers.fillRecipeDefaults(r);
    }
}
