// Stand-in for gRPC ClientCall.Listener (library internal, only MultiTaskHandler uses it): thinnest form.
package U5;

public interface w_2 {
    void p(V0.i_2 message);

    void e(S5.c0_2 headers);

    void a(S5.n0_2 status, v_2 headers, S5.c0_2 trailers);

    void d();
}
