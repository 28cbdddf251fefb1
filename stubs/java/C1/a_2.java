// Stand-in for Glide BitmapDrawableTranscoder (library internal, only MultiTaskHandler uses it): thinnest form.
package C1;

public class a_2 implements c_2 {
    @Override
    public q1.x_2 r(q1.x_2 resource, o1.h_2 options) {
        return resource;
    }
}
