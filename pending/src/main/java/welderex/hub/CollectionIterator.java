/*
 * Walks the positions of a ByteSequence. The size is read once at construction, so hasNext
 * compares index with that fixed count even if the sequence's size changes later.
 */
package welderex.hub;

public final class CollectionIterator extends SequenceIterator {
    public final ByteSequence collection;
    public final int size;
    public int index;

    public CollectionIterator(ByteSequence collection) {
        this.collection = collection;
        this.index = 0;
        this.size = collection.size();
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }
}
