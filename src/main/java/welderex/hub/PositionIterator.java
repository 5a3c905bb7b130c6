/*
 * Abstract base for iterators over integer positions, with a fixed item count and a mutable
 * current position; subclasses supply hasNext and next.
 */
package welderex.hub;

import androidx.annotation.IntRange;

import java.util.Iterator;

public abstract class PositionIterator implements Iterator<Integer> {

    public final int itemCount;

    public int position;

    public PositionIterator(@IntRange(from = 0) int itemCount) {
        super();
        // A negative count fails at construction, while zero is accepted.
        if(itemCount < 0) {
            throw new IllegalArgumentException("item count couldn\'t be negative");
        }

        this.itemCount = itemCount;
    }

    @Override  // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("removing not supported in position iterator");
    }
}
