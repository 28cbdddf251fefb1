/*
 * Receives Custom Tabs callback calls from another process as raw Binder transactions, decodes
 * each one by its code and relays it to the wrapped CustomTabsCallback. Most codes unpack their
 * arguments on the binder thread and post a small Runnable to a Handler on the main looper, so the
 * callback runs later on the main thread. Code 7 instead calls the callback inline, because its
 * Bundle result must go back in the reply. Unknown codes fall through to Binder's default
 * handling.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import android.support.customtabs.ICustomTabsCallback;

public final class CustomTabsCallbackStub extends Binder implements ICustomTabsCallback {
    public final CustomTabsCallback callback;
    public final Handler handler;

    public CustomTabsCallbackStub(CustomTabsCallback callback) {
        super();
        this.callback = callback;
        // Registers this object under the descriptor, so queryLocalInterface in the same process
        // returns it directly instead of a proxy.
        this.attachInterface(this, ICustomTabsCallback.DESCRIPTOR);
        // Bound to the main looper whichever thread constructs the stub, so every posted event
        // runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        // The stub is its own binder, so handing out this object hands out the transport.
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String interfaceToken = ICustomTabsCallback.DESCRIPTOR;
        // Codes 1 to 16777215 must start with the descriptor token. enforceInterface throws
        // SecurityException if the caller wrote a different one.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(interfaceToken);
        }
        // Interface query: answer with the descriptor.
        if (code == 1598968902) {
            reply.writeString(interfaceToken);
            return true;
        }
        Handler handler = this.handler;
        // A null callback is tolerated: each case still reads all of its arguments but then drops
        // the event.
        CustomTabsCallback cb = this.callback;
        switch (code) {
            case 2: {
                // Arguments are read in exactly the order the caller wrote them, and reordering
                // any read would misparse the rest of the parcel.
                int navigationEvent = data.readInt();
                Bundle extras2 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                if (cb != null) {
                    handler.post(new NavigationEventRunnable(this, navigationEvent, extras2));
                }
                break;
            }
            case 3: {
                String eventName = data.readString();
                Bundle eventExtras = _Parcel.readTypedObject(data, Bundle.CREATOR);
                if (cb != null) {
                    handler.post(new ExtraCallbackRunnable(this, eventName, eventExtras, 0));
                }
                break;
            }
            case 4: {
                Bundle padding = _Parcel.readTypedObject(data, Bundle.CREATOR);
                if (cb != null) {
                    // CallbackRunnable serves codes 4, 9, 11 and 12, which differ only in the
                    // trailing int 1, 2, 3 or 0. For ExtraCallbackRunnable, code 3 passes 0 and
                    // code 5 passes 1.
                    handler.post(new CallbackRunnable(this, padding, 1));
                }
                // Codes 4, 5 and 7 write a no-exception header into the reply. The other posting
                // codes leave the reply untouched.
                reply.writeNoException();
                break;
            }
            case 5: {
                String eventName = data.readString();
                Bundle eventArgs = _Parcel.readTypedObject(data, Bundle.CREATOR);
                if (cb != null) {
                    handler.post(new ExtraCallbackRunnable(this, eventName, eventArgs, 1));
                }
                reply.writeNoException();
                break;
            }
            case 6: {
                int navigationEvent = data.readInt();
                Uri navigationUri = _Parcel.readTypedObject(data, Uri.CREATOR);
                // The boolean travels as an int, and any non-zero value reads as true.
                boolean hasNext = data.readInt() != 0;
                Bundle navigationExtras = _Parcel.readTypedObject(data, Bundle.CREATOR);
                if (cb != null) {
                    handler.post(new NavigationRunnable(this, navigationEvent, navigationUri, hasNext, navigationExtras));
                }
                break;
            }
            case 7: {
                String eventName = data.readString();
                Bundle eventArgs = _Parcel.readTypedObject(data, Bundle.CREATOR);
                // Runs synchronously on the binder thread rather than through the handler, so
                // extraCallbackWithResult must cope with being called off the main thread.
                Bundle result = cb == null ? null : cb.extraCallbackWithResult(eventName, eventArgs);
                reply.writeNoException();
                // Writes a 1 marker followed by the Bundle, or a lone 0 marker for null, so the
                // reader can tell a missing result from an empty one.
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                break;
            }
            case 8: {
                int taskStatus = data.readInt();
                int taskResult = data.readInt();
                Bundle taskExtras = _Parcel.readTypedObject(data, Bundle.CREATOR);
                if (cb != null) {
                    handler.post(new ActivityResizedRunnable(this, taskStatus, taskResult, taskExtras));
                }
                break;
            }
            case 9: {
                Bundle padding2 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                if (cb != null) {
                    handler.post(new CallbackRunnable(this, padding2, 2));
                }
                break;
            }
            case 10: {
                int left = data.readInt();
                int top = data.readInt();
                int right = data.readInt();
                int bottom = data.readInt();
                int state = data.readInt();
                Bundle layoutExtras = _Parcel.readTypedObject(data, Bundle.CREATOR);
                if (cb != null) {
                    handler.post(new ActivityLayoutRunnable(this, left, top, right, bottom, state, layoutExtras));
                }
                break;
            }
            case 11: {
                Bundle padding3 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                if (cb != null) {
                    handler.post(new CallbackRunnable(this, padding3, 3));
                }
                break;
            }
            case 12: {
                Bundle padding4 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                if (cb != null) {
                    handler.post(new CallbackRunnable(this, padding4, 0));
                }
                break;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
        // Returning true reports the code as handled. Only the default branch defers to Binder.
        return true;
    }
}
