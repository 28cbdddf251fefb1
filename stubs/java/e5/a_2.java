// Stand-in for an R8-merged datatransport clock/provider (kind in ctor; not served): thinnest form.
package e5;

public final class a_2 implements S1.b_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
