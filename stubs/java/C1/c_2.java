// Stand-in for Glide ResourceTranscoder (library internal, only MultiTaskHandler uses it): thinnest form.
package C1;

public interface c_2 {
    q1.x_2 r(q1.x_2 resource, o1.h_2 options);
}
