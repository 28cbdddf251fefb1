// Stand-in for gRPC ClientCall (R8-renamed, not served): thinnest form.
package app.rpc;

public abstract class ClientCall {
    /**
     * Empty and takes no arguments here; gRPC's abstract start takes a listener and headers.
     */
    public void start() {
    }

    public void request(int count) {
    }
}
