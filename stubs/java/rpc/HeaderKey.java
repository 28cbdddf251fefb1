// Stand-in for io.grpc.Metadata.Key (renamed): thin.
package rpc;

public class HeaderKey {
    public final String name;
    public final Object marshaller;

    /**
     * Name kept as given; gRPC lowercases and validates it.
     */
    public HeaderKey(String name, Object marshaller) {
        this.name = name;
        this.marshaller = marshaller;
    }
}
