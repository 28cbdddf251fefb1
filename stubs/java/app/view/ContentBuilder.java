// Stand-in for androidx.core ContentInfoCompat.BuilderCompat (R8-renamed, not served): thinnest form.
package app.view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ContentInfo build();
}
