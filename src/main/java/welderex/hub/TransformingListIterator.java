package welderex.hub;

import java.util.ListIterator;

/**
 * The list iterator of TransformedList: walks the backing list's iterator
 * and hands out each element through the list's transformer. Elements can be removed but not set
 * or added.
 */
public final class TransformingListIterator implements ListIterator {

    public final TransformedList list;
    public final ListIterator backingIterator;

    public TransformingListIterator(TransformedList list, ListIterator backingIterator) {
        this.list = list;
        this.backingIterator = backingIterator;
    }

    @Override
    public boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public Object next() {
        return list.transformer.transform(backingIterator.next());
    }

    @Override
    public boolean hasPrevious() {
        return backingIterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return list.transformer.transform(backingIterator.previous());
    }

    @Override
    public int nextIndex() {
        return backingIterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return backingIterator.previousIndex();
    }

    @Override
    public void remove() {
        backingIterator.remove();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
