// Stand-in for Firestore's stream message-delivery runnable (R8-renamed, not served): thinnest form.
package app.work;

import transport.AuthCallback;

public final class MessageRunnable implements Runnable {
    public final AuthCallback callback;
    public final int index;
    public final com.google.protobuf.a_2 message;
    public final int kind;

    public MessageRunnable(AuthCallback callback, int index, com.google.protobuf.a_2 message, int kind) {
        this.callback = callback;
        this.index = index;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
