// Stand-in for AppCompat TwilightManager state (library internal, only MultiTaskHandler uses it): thinnest form.
package U5;

public class G1_2 {
    public final int a;

    public G1_2(int kind) {
        this.a = kind;
    }
}
