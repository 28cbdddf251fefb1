// Stand-in for gRPC Metadata.Key (R8-renamed, not served): thinnest form.
package app.rpc;

public final class MetadataKey {
    public final String name;
    public final Object marshaller;

    public MetadataKey(String name, Object marshaller) {
        this.name = name;
        this.marshaller = marshaller;
    }
}
