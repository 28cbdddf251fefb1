// Stand-in for ActionCodeSettings.Builder under the name authsettings.ActionSettingsBuilder (R8 kind argument kept).
package authsettings;

public final class ActionSettingsBuilder {
    public final int kind;

    public ActionSettingsBuilder(int kind) {
        this.kind = kind;
    }
}
