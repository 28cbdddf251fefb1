// Stand-in for androidx.lifecycle.LiveData (not served by Maven Central): delivers on the main thread to observers whose owner is started.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public abstract class LiveData<T> {
    public static final Object NOT_SET = new Object();
    public volatile Object mData = NOT_SET;
    private int version = -1;
    private final ArrayList<Entry> observers = new ArrayList<>();
    private Handler main;

    private final class Entry implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion = -1;

        Entry(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        boolean active() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                observers.remove(this);
                source.getLifecycle().removeObserver(this);
            } else if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
                deliver(this);
            }
        }
    }

    public LiveData() {
    }

    public LiveData(T value) {
        this.mData = value;
        this.version = 0;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = mData;
        return v == NOT_SET ? null : (T) v;
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Each call adds another entry; AndroidX ignores a repeat with the same owner and throws
        // for a different owner.
        Entry entry = new Entry(owner, observer);
        observers.add(entry);
        owner.getLifecycle().addObserver(entry);
        deliver(entry);
    }

    public void observeForever(Observer<? super T> observer) {
        Entry entry = new Entry(null, observer);
        observers.add(entry);
        deliver(entry);
    }

    public void removeObserver(Observer<? super T> observer) {
        for (Entry entry : new ArrayList<>(observers)) {
            if (entry.observer == observer) {
                observers.remove(entry);
                if (entry.owner != null) {
                    entry.owner.getLifecycle().removeObserver(entry);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Entry entry) {
        if (observers.contains(entry) && entry.active() && mData != NOT_SET && entry.lastVersion < version) {
            entry.lastVersion = version;
            entry.observer.onChanged((T) mData);
        }
    }

    protected void setValue(T value) {
        // Off the main thread this reposts the value; AndroidX throws IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            postValue(value);
            return;
        }
        mData = value;
        version++;
        for (Entry entry : new ArrayList<>(observers)) {
            deliver(entry);
        }
    }

    protected void postValue(T value) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        // Each post is queued on its own, so every value arrives; AndroidX keeps only the last
        // value posted before the main thread runs it.
        main.post(() -> setValue(value));
    }
}
