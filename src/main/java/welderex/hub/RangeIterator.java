package welderex.hub;

/**
 * Iterates the positions from the current one up to the item count, boxing each one.
 */
public final class RangeIterator extends PositionIterator {

    public RangeIterator(int itemCount) {
        super(itemCount);
    }

    @Override
    public final boolean hasNext() {
        return position < itemCount;
    }

    @Override
    public final Integer next() {
        // Throws past the end rather than returning, so callers must check hasNext first.
        if (!hasNext()) throw new IllegalStateException("position out of bounds reached");
        // Returns the current position boxed, then advances it.
        return position++;
    }
}
