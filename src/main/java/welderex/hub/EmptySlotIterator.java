package welderex.hub;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The iterator of EmptySlotProvider, which has no slots: it has no
 * elements.
 */
public final class EmptySlotIterator implements Iterator {

    public static final EmptySlotIterator INSTANCE = new EmptySlotIterator();

    private EmptySlotIterator() {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
