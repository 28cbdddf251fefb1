// Stand-in for io.grpc.Status (renamed): thin.
package rpc;

public class CallStatus {
    public boolean isOk() {
        // Always true here, unlike gRPC's Status.
        return true;
    }
}
