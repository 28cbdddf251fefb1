// Stand-in for Glide BitmapResource (library internal, only MultiTaskHandler uses it): thinnest form.
package x1;

public class c_2 implements q1.x_2 {
    public final android.graphics.Bitmap a;

    public c_2(android.graphics.Bitmap bitmap) {
        this.a = bitmap;
    }

    /**
     * Ignores the pool; Glide's BitmapResource keeps it for recycling.
     */
    public static c_2 b(android.graphics.Bitmap bitmap, r1.a_2 pool) {
        return bitmap == null ? null : new c_2(bitmap);
    }

    @Override
    public Object get() {
        return a;
    }
}
