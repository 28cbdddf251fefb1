// Stand-in for Firestore Write proto message (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.proto;

public final class WriteProto extends com.google.protobuf.a_2 {
}
