// Stand-in for io.grpc.Metadata (renamed): thin.
package rpc;

public class HeaderMetadata {
    public static final Object asciiMarshaller = new Object();
    public int size;

    public byte[] nameAt(int index) {
        return new byte[0];
    }

    public Object get(HeaderKey key) {
        // Always null; gRPC returns the key's last value.
        return null;
    }
}
