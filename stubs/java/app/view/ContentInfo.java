// Stand-in for androidx.core ContentInfoCompat (R8-renamed, not served): thinnest form.
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Exposes public fields, unlike ContentInfoCompat, which uses getters.
 */
public final class ContentInfo {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    public ContentInfo(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}
