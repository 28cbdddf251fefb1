// Stand-in for the FragmentManager menu-provider holder under its obfuscated name (library-internal): a = the manager.
package o0;

public class B_2 {
    public final H_2 a;

    public B_2(H_2 manager) {
        this.a = manager;
    }
}
