// Stand-in for datatransport Priority (library internal, only MultiTaskHandler uses it): thinnest form.
package N1;

public enum e_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
