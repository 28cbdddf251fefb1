// Stand-in for a library usage-event record (type, timestamp): thin.
package events;

public class EventRecord {
    public int type;
    public long timestamp;
}
