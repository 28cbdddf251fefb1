// Stand-in for Firestore's TargetData (R8-renamed library internal): thinnest form.
package local;

public class TargetData {
    public final sync.QueryTarget target;
    public final int targetId;
    public final long sequenceNumber;
    public final QueryPurpose purpose;

    public TargetData(sync.QueryTarget target, int targetId, long sequenceNumber, QueryPurpose purpose) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
    }
}
