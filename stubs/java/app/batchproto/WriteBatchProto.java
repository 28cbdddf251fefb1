// Stand-in for Firestore WriteBatch proto message (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.batchproto;

import com.google.protobuf.B0_2;
import com.google.protobuf.B_2;
import java.util.ArrayList;

public final class WriteBatchProto extends com.google.protobuf.a_2 {
    public int batchId;
    public B0_2 localWriteTime;
    public final ArrayList baseWrites = new ArrayList();
    public final ArrayList writes = new ArrayList();

    public static B_2 newBuilder() {
        return new B_2(new WriteBatchProto());
    }

    public static void setBatchId(WriteBatchProto m, int id) {
        m.batchId = id;
    }

    /**
     * Stores null here, whereas protobuf-lite's generated setters and adders reject it.
     */
    public static void setLocalWriteTime(WriteBatchProto m, B0_2 time) {
        m.localWriteTime = time;
    }

    public static void addBaseWrites(WriteBatchProto m, app.proto.WriteProto w) {
        m.baseWrites.add(w);
    }

    public static void addWrites(WriteBatchProto m, app.proto.WriteProto w) {
        m.writes.add(w);
    }
}
