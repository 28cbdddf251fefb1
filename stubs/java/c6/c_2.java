// Stand-in for an R8-merged clock/provider/tag class (kind in ctor; not served): thinnest form.
package c6;

public final class c_2 implements S1.b_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
