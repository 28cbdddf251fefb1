// Stand-in for Firestore AbstractStream (library internal): thinnest form.
package transport;

public class ChannelStream {
    public static final long HEALTH_CHECK_DELAY = 10000L;
    public ConnectionState state = ConnectionState.Initial;
    public Listener listener;
    public Object healthCheck;
    public app.bytes.TimeoutScheduler scheduler;

    public boolean isStarted() {
        return state == ConnectionState.Starting || state == ConnectionState.Open || state == ConnectionState.Healthy;
    }

    /**
     * This only stores the state. Firestore's stream also ends its call and tells the listener of
     * the close.
     */
    public void close(ConnectionState finalState, Object status) {
        state = finalState;
    }

    public interface Listener {
        void onOpen();
    }
}
