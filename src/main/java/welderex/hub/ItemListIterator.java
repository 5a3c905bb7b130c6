/*
 * Walks a zzcs list in both directions as a read-only ListIterator, with cursor sitting between
 * elements: next reads at cursor and then advances, while previous steps back and then reads. The
 * list size is read once in the constructor, and hasNext compares against that stored size.
 */
package welderex.hub;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;

import java.util.NoSuchElementException;

public final class ItemListIterator extends ReadOnlyListIterator {
    public final zzcs list;
    public final int size;
    public int cursor;

    public ItemListIterator(zzcs items, int index) {
        super();
        this.size = items.size();
        // index may equal size, which starts the iterator past the last element; for size 3 and
        // index 3, hasNext is false and previous returns element 2.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(ErrorMessages.positionIndexMessage(index, this.size, "index"));
        }
        this.cursor = index;
        this.list = items;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start, as ListIterator requires.
        return this.cursor - 1;
    }
}
