// Stand-in for androidx.work Constraints.ContentUriTrigger: thin.
package triggers;

import android.net.Uri;

/**
 * Equality is by identity, unlike WorkManager's ContentUriTrigger, which compares uri and flag.
 */
public final class UriEntry {
    public final Uri uri;
    public final boolean isTriggeredForDescendants;

    public UriEntry(Uri uri, boolean isTriggeredForDescendants) {
        this.uri = uri;
        this.isTriggeredForDescendants = isTriggeredForDescendants;
    }
}
