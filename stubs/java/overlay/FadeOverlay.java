// Stand-in for Material's fading overlay (library internal): thinnest form.
package overlay;

import android.graphics.drawable.Drawable;

public class FadeOverlay {
    public Drawable view;
    public float alpha;
}
