// Stand-in for androidx.core ContentInfoCompat.BuilderCompatImpl (R8-renamed, not served): thinnest form.
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentBuilderCompat implements ContentBuilder {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri uri) {
        this.linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfo build() {
        return new ContentInfo(clip, source, linkUri, extras);
    }
}
