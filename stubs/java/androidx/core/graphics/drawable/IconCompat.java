// Stand-in for androidx.core.graphics.drawable.IconCompat (library-internal use): ctor(type), field b = object.
package androidx.core.graphics.drawable;

public class IconCompat {
    public final int a;
    public Object b;

    public IconCompat(int type) {
        this.a = type;
    }
}
