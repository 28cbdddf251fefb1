// Stand-in for gRPC ClientCall.Listener (R8-renamed, not served): thinnest form, no abstract methods.
package app.rpc;

public class ClientCallListener {
    public void onHeaders(Metadata headers) {
    }

    public void onMessage(com.google.protobuf.a_2 message) {
    }

    public void onReady() {
    }

    public void onClose(Status status, Metadata trailers) {
    }
}
