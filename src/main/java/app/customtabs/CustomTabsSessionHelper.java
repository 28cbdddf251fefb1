package app.customtabs;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

import b.b_2;
import b.d_2;

public final class CustomTabsSessionHelper {

    public final d_2 callbackStub;

    public final CustomTabsCallbackStub session;

    public final ComponentName componentName;

    public final Object lock = new Object();

    public CustomTabsSessionHelper(d_2 callbackStub, CustomTabsCallbackStub session, ComponentName componentName) {
        this.callbackStub = callbackStub;
        this.session = session;
        this.componentName = componentName;
    }

    public final void sendMessage(String message) {
        Bundle bundle = new Bundle();
        // Holding the lock means calls through this helper never send at the same time.
        synchronized (this.lock) {
            // callbackStub must be a b_2. A RemoteException is swallowed, so a failed send goes
            // unreported.
            try {
                ((b_2) this.callbackStub).s(this.session, message, bundle);
            } catch (RemoteException e) { }
        }
    }

}
