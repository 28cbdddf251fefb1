// Stand-in for gRPC ClientCallImpl (library internal, only MultiTaskHandler uses it): thinnest form.
package U5;

import java.util.concurrent.Executor;

public class t_2 {
    public Descriptor a = new Descriptor();
    public c6.c_2 b;
    public Executor c = Runnable::run;
    public Object f = new Object();
    public Context i = new Context();
    public Stream j_2 = new Stream();

    public static final class Descriptor {
        public Object c;
    }

    public static final class Context {
        public S5.r_2 a;
    }

    public static final class Stream {
        public void k(J2.i_2 details) {
        }
    }
}
