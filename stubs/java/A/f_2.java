// Stand-in for ConstraintLayout solver ConstraintWidgetContainer (library internal, only MultiTaskHandler uses it): thinnest form.
package A;

import java.util.ArrayList;

public class f_2 extends e_2 {
    public int b0;
    public int c0;
    public int t0;
    public ArrayList q0 = new ArrayList();
    public final State s0 = new State();

    public static final class State {
        public boolean b;
    }

    public void U() {
    }
}
