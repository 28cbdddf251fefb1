// Stand-in for gRPC ClientCallImpl message/headers task (library internal, only MultiTaskHandler uses it): thinnest form.
package U5;

public class p_2 implements Runnable {
    public final Object a;
    public final Object b;

    public p_2(Object listener, Object value) {
        this.a = listener;
        this.b = value;
    }

    @Override
    public void run() {
    }
}
