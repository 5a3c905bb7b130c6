/*
 * Bidirectional cursor over a zzag list that reads elements by index through get. The size is
 * captured once in the constructor, so the hasNext bound comes from that snapshot. The cursor
 * stays within 0 to size, and next and previous move it by one after or before reading.
 */
package welderex.hub;

import com.google.android.gms.internal.common.zzag;

import java.util.NoSuchElementException;

public final class ListIteratorImpl extends AbstractListIterator {
    public final int size;
    public int cursor;
    public final zzag list;

    public ListIteratorImpl(zzag list, int cursor) {
        super();
        int size = list.size();
        // A start index equal to size is allowed and gives an iterator positioned at the end.
        if (cursor < 0 || cursor > size) {
            throw new IndexOutOfBoundsException(BoundsMessages.badPositionIndex(cursor, size, "index"));
        }
        this.size = size;
        this.cursor = cursor;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(cursor++);
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: with cursor 3, previous reads index 2 and leaves the cursor at 2.
        return elementAt(--cursor);
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }
}
