// Stand-in for Material StateListAnimator listener (library internal, only MultiTaskHandler uses it): thinnest form.
package D3;

public class d_2 extends android.animation.AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
