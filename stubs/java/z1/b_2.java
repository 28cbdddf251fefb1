// Stand-in for Glide's DrawableTransitionOptions (obfuscated z1.b_2): the transition factory in field a.
package z1;

public class b_2 {
    public Object a;
}
