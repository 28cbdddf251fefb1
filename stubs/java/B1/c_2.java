// Stand-in for Glide GifDrawable (library internal, only MultiTaskHandler uses it): thinnest form.
package B1;

public abstract class c_2 extends android.graphics.drawable.Drawable {
}
