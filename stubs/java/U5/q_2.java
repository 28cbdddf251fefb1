// Stand-in for gRPC ClientCallImpl close task (library internal, only MultiTaskHandler uses it): thinnest form.
package U5;

public class q_2 implements Runnable {
    public final Object a;
    public final S5.n0_2 b;
    public final S5.c0_2 c;

    public q_2(Object listener, S5.n0_2 status, S5.c0_2 trailers) {
        this.a = listener;
        this.b = status;
        this.c = trailers;
    }

    @Override
    public void run() {
    }
}
