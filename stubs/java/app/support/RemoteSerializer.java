// Stand-in for Firestore RemoteSerializer (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.support;

import com.google.protobuf.B0_2;

public class RemoteSerializer {
    /**
     * Ignores the timestamp and returns an empty message.
     */
    public static B0_2 encodeTimestamp(app.time.Timestamp timestamp) {
        return new B0_2();
    }

    public app.proto.WriteProto encodeMutation(app.mutation.Mutation mutation) {
        return new app.proto.WriteProto();
    }
}
