// Stand-in for Material StateListAnimator Tuple (library internal, only MultiTaskHandler uses it): thinnest form.
package O3;

public class e_2 {
    public final int[] a;
    public final android.animation.ValueAnimator b;

    public e_2(int[] specs, android.animation.ValueAnimator animator) {
        this.a = specs;
        this.b = animator;
    }
}
