// Stand-in for androidx.core.provider.FontProvider.ContentQueryWrapper under its obfuscated name (library-internal).
package F3;

import android.database.Cursor;
import android.net.Uri;

public interface h_2 {
    Cursor f(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
