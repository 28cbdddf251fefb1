// Stand-in for gRPC ClientCallImpl onReady task (library internal, only MultiTaskHandler uses it): thinnest form.
package U5;

public class r_2 implements Runnable {
    public final Object a;

    public r_2(Object listener) {
        this.a = listener;
    }

    @Override
    public void run() {
    }
}
