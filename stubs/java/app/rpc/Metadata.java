// Stand-in for gRPC Metadata (R8-renamed, not served): thinnest form.
package app.rpc;

public final class Metadata {
    public static final Object ASCII_MARSHALLER = new Object();
}
