// Stand-in for Material back-animation helper (library internal, only MultiTaskHandler uses it): thinnest form.
package H3;

public class b_2 {
}
