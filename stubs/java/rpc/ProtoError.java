// Stand-in for gRPC/protobuf google.rpc.Status as seen by Firestore (R8-renamed, not served): thinnest form.
package rpc;

public final class ProtoError {
    public final Code code;
    public final String message;

    public ProtoError(int value, String message) {
        this.code = new Code(value);
        this.message = message;
    }

    public static final class Code {
        public final int value;

        public Code(int value) {
            this.value = value;
        }
    }
}
