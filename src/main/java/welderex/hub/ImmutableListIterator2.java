/*
 * List iterator base that refuses changes through add and set: both always throw
 * UnsupportedOperationException, and both are final so subclasses cannot allow them.
 */
package welderex.hub;

import java.util.ListIterator;

public abstract class ImmutableListIterator2 extends AbstractListIterator implements ListIterator {
    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
