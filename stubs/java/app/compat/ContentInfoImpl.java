// Stand-in for androidx.core InputContentInfoCompat impl (R8-renamed, not served): thinnest form.
package app.compat;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoImpl {
    public void requestPermission() {
    }

    public Object unwrap() {
        return null;
    }

    public ClipDescription getDescription() {
        return null;
    }

    /**
     * Always null here, unlike InputContentInfoCompat's content URI.
     */
    public Uri getContentUri() {
        return null;
    }

    public Uri getLinkUri() {
        return null;
    }
}
