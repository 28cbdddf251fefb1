// Stand-in for gRPC header holder (library internal, only MultiTaskHandler uses it): thinnest form.
package U5;

public class v_2 {
}
