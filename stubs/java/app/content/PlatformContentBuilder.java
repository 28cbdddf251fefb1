// Stand-in for androidx.core ContentInfoCompat.BuilderCompat31Impl (R8-renamed, not served): thinnest form.
package app.content;

import android.content.ClipData;

import app.view.ContentBuilderCompat;

public final class PlatformContentBuilder extends ContentBuilderCompat {
    public PlatformContentBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
