/*
 * Presents a backing list with every element mapped through a transformer on access. Size,
 * emptiness and removals go straight to the backing list, and iteration wraps its list iterator.
 */
package welderex.hub;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

/** A list view that passes each element of a backing list through a {@link Transformer}. */
public final class TransformedList extends AbstractList implements RandomAccess, Serializable {
    public final Transformer transformer;
    public final List delegate;

    public TransformedList(List delegate, Transformer transformer) {
        // Only the delegate is null-checked; a null transformer fails later, on the first element
        // access.
        this.delegate = Objects.requireNonNull(delegate);
        this.transformer = transformer;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        delegate.subList(fromIndex, toIndex).clear();
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final Object get(int index) {
        // The transform runs on every get, so results are recomputed rather than cached.
        return transformer.transform(delegate.get(index));
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new TransformingListIterator(this, delegate.listIterator(index));
    }

    @Override
    public final Object remove(int index) {
        // Removes from the backing list, then returns the removed element transformed.
        return transformer.transform(delegate.remove(index));
    }
}
