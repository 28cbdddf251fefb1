// Stand-in for gRPC Metadata (library internal, only MultiTaskHandler uses it): thinnest form.
package S5;

public class c0_2 {
}
