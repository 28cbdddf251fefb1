// Stand-in for androidx.core ContentInfoCompat.BuilderCompat31Impl (R8-renamed, not served): thinnest form.
package app.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import app.view.ContentBuilder;
import app.view.ContentInfo;

public final class PlatformContentBuilder implements ContentBuilder {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public PlatformContentBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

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
