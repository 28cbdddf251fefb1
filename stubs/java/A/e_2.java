// Stand-in for ConstraintLayout solver ConstraintWidget (library internal, only MultiTaskHandler uses it): thinnest form.
package A;

public class e_2 {
    public int[] p0 = new int[2];
    public int[] t = new int[2];
    public float W;
    public boolean E;

    public void O(int width) {
    }

    public void L(int height) {
    }

    public void I(int baseline) {
    }

    public int q() {
        return 0;
    }

    public int k() {
        return 0;
    }
}
