// Kept for QuotaCheckCallback (a file this tidy does not edit), which still calls the app's helpers under
// the name R8 gave their merged class, com.bumptech.glide.c_2: F = AppHelpers.loadRewardConfig,
// S = AppHelpers.fillRecipeDefaults.
package com.bumptech.glide;

public final class c_2 {
    public static void F(android.content.Context context, app.dispatch.ChangeCallback callback) {
        app.common.AppHelpers.loadRewardConfig(context, callback);
    }

    public static void S(com.calratix.data.model.Recipe r) {
        app.common.AppHelpers.fillRecipeDefaults(r);
    }
}
