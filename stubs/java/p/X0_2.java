// Stand-in for androidx.appcompat.widget.Toolbar's menu-item listener under its obfuscated name (library-internal): b = the Toolbar.
package p;

public class X0_2 implements n_2 {
    public final Object b;

    public X0_2(Object toolbar) {
        this.b = toolbar;
    }
}
