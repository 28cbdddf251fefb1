// Stand-in for lifecycle ServiceLifecycleDispatcher.DispatchRunnable (library internal, only MultiTaskHandler uses it): thinnest form.
package U5;

public class m0_2 implements Runnable {
    public final androidx.lifecycle.LifecycleRegistry a;
    public final androidx.lifecycle.Lifecycle.Event b;

    public m0_2(androidx.lifecycle.LifecycleRegistry registry, androidx.lifecycle.Lifecycle.Event event) {
        this.a = registry;
        this.b = event;
    }

    /**
     * Empty; the library passes b to a.handleLifecycleEvent.
     */
    @Override
    public void run() {
    }
}
