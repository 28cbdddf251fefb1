// Stand-in for an R8-merged library class V0.i_2 (gRPC message holder in MultiTaskHandler; swipe-dismiss listener / cancel action in bridge code): thinnest form.
package V0;

public class i_2 {
    public final Object a;
    public final int b;

    public i_2(Object value, int kind) {
        this.a = value;
        this.b = kind;
    }

    public void x(android.view.View view) {
    }
}
