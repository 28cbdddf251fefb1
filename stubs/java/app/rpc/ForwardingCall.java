// Stand-in for gRPC ForwardingClientCall (R8-renamed, not served): thinnest form.
package app.rpc;

public abstract class ForwardingCall extends ClientCall {
    public abstract ClientCall getCall();
}
