// Stand-in for kotlin.ranges.IntProgression/IntRange under a renamed name: thin.
package ranges;

public class FieldMask {
    public static final FieldMask EMPTY = new FieldMask(1, 0, 1);
    public final int first;
    public final int last;
    public final int step;

    public FieldMask(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
