// Stand-in for androidx.activity.OnBackPressedDispatcher (not served by Maven Central): callbacks run on back, last added first.
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;

public class OnBackPressedDispatcher {
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        // The callback is added at once and removed only on ON_DESTROY here, unlike androidx,
        // which keeps it active only while the owner is started.
        callbacks.add(callback);
        if (owner != null) {
            owner.getLifecycle().addObserver((src, ev) -> {
                if (ev == Lifecycle.Event.ON_DESTROY) {
                    callbacks.remove(callback);
                }
            });
        }
    }

    public boolean hasEnabledCallbacks() {
        for (OnBackPressedCallback c : callbacks) {
            if (c.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback c = callbacks.get(i);
            if (c.isEnabled()) {
                c.handleOnBackPressed();
                return;
            }
        }
        if (fallback != null) {
            fallback.run();
        }
    }
}
