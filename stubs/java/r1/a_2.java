// Stand-in for Glide BitmapPool (library internal, only MultiTaskHandler uses it): thinnest form.
package r1;

public class a_2 {
}
