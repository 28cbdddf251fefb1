// Stand-in for Firestore's gRPC call provider state (R8-renamed, not served): thinnest form.
package transport;

import java.util.HashSet;
import java.util.Set;

public final class Precondition {
    public WriteRpcClient rpcClient;
    public static final Set<String> allowedHeaders = new HashSet<>();
}
