// The rewards-config loader under the name LoadingActivity writes (R8 had placed it in Glide's package);
// same as AppHelpers.loadRewardConfig.
package app.rewards;

public final class RemoteSettings {
    public static void fetch(android.content.Context context, app.dispatch.ChangeCallback callback) {
        app.common.AppHelpers.loadRewardConfig(context, callback);
    }
}
