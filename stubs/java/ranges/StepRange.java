// Stand-in for kotlin.ranges.IntProgression under a renamed name: thin.
package ranges;

public class StepRange extends FieldMask {
    public StepRange(int first, int last, int step) {
        super(first, last, step);
    }
}
