// Stand-in for gRPC Status.Code (library internal, only MultiTaskHandler uses it): thinnest form.
package S5;

public enum m0_2 {
    OK, CANCELLED
}
