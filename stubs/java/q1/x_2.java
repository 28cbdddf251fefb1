// Stand-in for Glide Resource (library internal, only MultiTaskHandler uses it): thinnest form.
package q1;

public interface x_2 {
    Object get();
}
