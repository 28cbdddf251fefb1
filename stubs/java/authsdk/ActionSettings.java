// Stand-in for com.google.firebase.auth.ActionCodeSettings under the name authsdk.ActionSettings (requestType 1 = password reset).
package authsdk;

public final class ActionSettings {
    public final authsettings.ActionSettingsBuilder builder;
    public int requestType;

    public ActionSettings(authsettings.ActionSettingsBuilder builder) {
        this.builder = builder;
    }
}
