// Stand-in for androidx.core's TreeIterator over view children (R8-renamed, not served): thinnest form.
package app.view;

import java.util.Iterator;

/**
 * Only walks the given iterator, not nested children as androidx's TreeIterator does.
 */
public final class ViewTreeIterator implements Iterator<Object> {
    public final Iterator iterator;

    public ViewTreeIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
