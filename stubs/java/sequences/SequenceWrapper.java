// Stand-in for kotlin's DropSequence-like wrapper (R8-renamed, not served): thinnest form.
package sequences;

public final class SequenceWrapper {
    public final Iterable iterable;
    public final int index;

    public SequenceWrapper(Iterable iterable, int index) {
        this.iterable = iterable;
        this.index = index;
    }
}
