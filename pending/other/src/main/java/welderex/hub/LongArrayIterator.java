/*
 * Walks a long array front to back, handing out each element once through nextLong, while hasNext
 * compares the cursor with the array length.
 */
package welderex.hub;

import java.util.NoSuchElementException;

/** Iterator over the elements of a long array. */
public final class LongArrayIterator extends PrimitiveLongIterator {
    public int index;
    public final long[] array;

    public LongArrayIterator(long[] array) {
        RuntimeChecks.checkParameter(array, "array");
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final long nextLong() {
        try {
            long[] jArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return jArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The cursor was already advanced before the failed read, so stepping it back keeps it
            // at array.length and hasNext stays false.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
