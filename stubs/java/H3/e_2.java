// Stand-in for Material back-animation callback (API 33) (library internal, only MultiTaskHandler uses it): thinnest form.
package H3;

public class e_2 {
}
