// Stand-in for ConstraintLayout BasicMeasure.Measurer (library internal, only MultiTaskHandler uses it): thinnest form.
package D;

public interface f_2 {
    void b(A.e_2 widget, B.b_2 measure);
}
