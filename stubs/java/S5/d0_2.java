// Stand-in for gRPC MethodDescriptor.MethodType (library internal, only MultiTaskHandler uses it): thinnest form.
package S5;

public enum d0_2 {
    UNARY, CLIENT_STREAMING, SERVER_STREAMING, BIDI_STREAMING
}
