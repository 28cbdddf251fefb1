// Stand-in for Firestore's GrpcCallProvider/Datastore (R8-renamed, not served): thinnest form.
package transport;

import java.util.concurrent.Executor;

public final class WriteRpcClient {
    public final Queue asyncQueue = new Queue();
    public final Credentials credentials = new Credentials();
    public final Object lock = new Object();

    public static final class Queue {
        public Executor executor;

        public void fail(Throwable t) {
        }
    }

    public static final class Credentials {
        /**
         * This does nothing here; Firestore's credentials provider makes the next token fetch
         * refresh.
         */
        public void invalidateToken() {
        }
    }
}
