/*
 * List iterator base whose add and set always throw UnsupportedOperationException, so elements
 * cannot be inserted or replaced while iterating.
 */
package welderex.hub;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator2 extends AbstractListIteratorBase implements ListIterator {
    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
