// Stand-in for gRPC StatusException (R8-renamed, not served): thinnest form.
package rpc;

public final class ProtoErrorException extends Exception {
    public final ProtoError error;

    public ProtoErrorException(ProtoError error) {
        super(error.message);
        this.error = error;
    }
}
