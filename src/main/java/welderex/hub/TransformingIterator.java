/*
 * Iterator that wraps another one, passing hasNext and remove straight through and mapping each
 * element through transform.
 */
package welderex.hub;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator delegate;

    public TransformingIterator(Iterator delegate) {
        this.delegate = delegate;
        // getClass throws NullPointerException on a null delegate, so that failure happens at
        // construction rather than on first use.
        delegate.getClass();
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        // transform is applied lazily, once for each element as it is read.
        return transform(this.delegate.next());
    }

    @Override
    public final void remove() {
        delegate.remove();
    }

    public abstract Object transform(Object obj);
}
