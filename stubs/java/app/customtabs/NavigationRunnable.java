// Stand-in for androidx.browser's relationship-validation runnable (not served): thinnest form.
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class NavigationRunnable implements Runnable {
    public final CustomTabsCallbackStub owner;
    public final int relation;
    public final Uri origin;
    public final boolean result;
    public final Bundle extras;

    public NavigationRunnable(CustomTabsCallbackStub owner, int relation, Uri origin, boolean result, Bundle extras) {
        this.owner = owner;
        this.relation = relation;
        this.origin = origin;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public void run() {
        owner.callback.onRelationshipValidationResult(relation, origin, result, extras);
    }
}
