// Stand-in for a details builder (InsightBuilder) (library internal, only MultiTaskHandler uses it): thinnest form.
package J2;

public class i_2 {
    public final StringBuilder a;

    public i_2(int capacity) {
        this.a = new StringBuilder(capacity);
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
