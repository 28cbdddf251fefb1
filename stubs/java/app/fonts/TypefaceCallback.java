// Stand-in for ResourcesCompat.FontCallback: thin. Moved from package fonts: a top-level fonts/ folder on the class path hides the system fonts Robolectric loads.
package app.fonts;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
}
