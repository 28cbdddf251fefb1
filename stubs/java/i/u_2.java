// Stand-in for AppCompatDelegateImpl.PanelFeatureState under its obfuscated name (library-internal): a = feature id, h = menu.
package i;

public class u_2 {
    public int a;
    public o.k_2 h;
}
