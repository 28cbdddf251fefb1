// Stand-in for ConstraintLayout BasicMeasure.Measure (library internal, only MultiTaskHandler uses it): thinnest form.
package B;

public class b_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public int j;
}
