// Stand-in for Firestore's AsyncEventListener (R8-renamed library internal): thinnest form.
package sync;

public class AsyncListener {
    public volatile boolean muted;
    public Sink listener;

    public interface Sink {
        void onEvent(Object value, events.EventError error);
    }
}
