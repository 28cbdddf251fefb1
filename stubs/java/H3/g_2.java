// Stand-in for Material back-animation callback (API 34) (library internal, only MultiTaskHandler uses it): thinnest form.
package H3;

public class g_2 {
}
