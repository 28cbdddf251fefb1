/*
 * Wraps a ClientCall that may not exist yet, held in the first slot of a shared array. start and
 * getCall read that slot each time they run, so a call stored there later is seen. Until then
 * start only registers a success listener on the ready task on the owner's async queue executor,
 * and getCall fails its state check.
 */
package transport;

import app.rpc.ClientCall;
import app.rpc.ForwardingCall;

import com.google.android.gms.tasks.Task;

public final class ReadyCall
extends ForwardingCall {
    public final WriteRpcClient owner;
    public final ClientCall[] calls;
    public final Task readyTask;

    public ReadyCall(WriteRpcClient writeRpcClient, ClientCall[] clientCalls, Task task) {
        this.owner = writeRpcClient;
        this.calls = clientCalls;
        this.readyTask = task;
    }

    @Override
    public final void start() {
        if (this.calls[0] == null) {
            this.readyTask.addOnSuccessListener(this.owner.asyncQueue.executor, new ActivityFinishListener(0));
        } else {
            super.start();
        }
    }

    @Override
    public final ClientCall getCall() {
        boolean condition = this.calls[0] != null;
        // The check runs before the slot is returned, so a null call is never handed out.
        app.common.AppHelpers.checkState(condition, "ClientCall used before onOpen() callback");
        return this.calls[0];
    }
}
