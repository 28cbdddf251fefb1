/*
 * Relays the events of one RPC call to an AuthCallback by queuing runnables on the callback's
 * dispatcher, which is cast to a SerialExecutor. Headers, each message and the close status each
 * become one queued task. Any throwable raised while queuing is handed to the owning client's
 * async queue through fail rather than thrown back into the RPC layer.
 */
package transport;

import app.rpc.ClientCall;
import app.rpc.ClientCallListener;
import app.rpc.Metadata;
import app.rpc.Status;
import app.callback.TaskRunnable;
import app.work.MessageRunnable;

public final class CallListener
extends ClientCallListener {
    public final WriteRpcClient owner;
    public final AuthCallback listener;
    public final ClientCall[] calls;

    public CallListener(WriteRpcClient writeRpcClient, AuthCallback authCallback, ClientCall[] clientCalls) {
        this.owner = writeRpcClient;
        this.listener = authCallback;
        this.calls = clientCalls;
    }

    @Override
    public final void onHeaders(Metadata metadata) {
        try {
            AuthCallback callback = this.listener;
            // Kind 3 carries the response headers to the callback.
            TaskRunnable runnable = new TaskRunnable(3, callback, metadata);
            ((SerialExecutor) callback.dispatcher).execute(runnable);
        }
        catch (Throwable throwable) {
            this.owner.asyncQueue.fail(throwable);
        }
    }

    @Override
    public final void onMessage(com.google.protobuf.a_2 message) {
        try {
            AuthCallback callback = this.listener;
            // Messages are numbered from 1, so the third message queues a runnable carrying count
            // 3; the field is updated only after execute succeeds, so a failed dispatch does not
            // advance the count.
            int count = callback.messageCount + 1;
            MessageRunnable runnable = new MessageRunnable(callback, count, message, 1);
            ((SerialExecutor) callback.dispatcher).execute(runnable);
            callback.messageCount = count;
            // Asks the call for exactly one more message after each one is handed off, so messages
            // arrive one at a time.
            this.calls[0].request(1);
        }
        catch (Throwable throwable) {
            this.owner.asyncQueue.fail(throwable);
        }
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onClose(Status status, Metadata metadata) {
        try {
            AuthCallback callback = this.listener;
            // Kind 4 carries the close status; the trailing metadata is not passed on.
            TaskRunnable runnable = new TaskRunnable(4, callback, status);
            ((SerialExecutor) callback.dispatcher).execute(runnable);
        }
        catch (Throwable throwable) {
            this.owner.asyncQueue.fail(throwable);
        }
    }
}
