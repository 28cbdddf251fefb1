// Stand-in for ResourcesCompat.FontCallback: thin.
package fonts;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
}
