/*
 * Presents a list iterator that walks its backing list from the end towards the start. Each
 * forward call goes to the backing iterator's backward counterpart and each backward call to its
 * forward one. Indices are mirrored against ListIndices.lastIndex of the source. The constructor
 * used fixes the mode: a SubListWrapper source gives mode 0 and a ListWrapper source gives mode 1.
 * In mode 1, add, remove and set throw.
 */
package welderex.hub;

import java.util.List;
import java.util.ListIterator;

// Walks the backing list in reverse order; mode 0 allows modification, mode 1 is read-only.
public final class ListIteratorWrapper
        implements ListIterator, MarkerType {
    /**
     * Set only by the constructors; every method switches on it, and any value other than 0 takes
     * the read-only branch.
     */
    public final int mode;
    /**
     * Kept as Object; nextIndex and previousIndex cast it back by mode, so mode and source type
     * must stay matched.
     */
    public final Object source;
    /**
     * Backing iterator, moved backward whenever the caller moves forward.
     */
    public final ListIterator iterator;

    public ListIteratorWrapper(SubListWrapper source, int index) {
        this.mode = 0;
        this.source = source;
        this.iterator = source.list.listIterator(kotlin.collections.d.u(index, source));
    }

    public ListIteratorWrapper(ListWrapper source, int index) {
        this.mode = 1;
        this.source = source;
        this.iterator = ((List) source.list).listIterator(kotlin.collections.d.u(index, source));
    }

    public final void add(Object obj) {
        switch (this.mode) {
            case 0:
                // The backing add leaves its cursor after the new element, and stepping back puts
                // it before it. With backing [a,b,c] at cursor 2, add(x) gives [a,b,x,c], after
                // which next() still returns b and previous() returns x.
                this.iterator.add(obj);
                ((ListIterator<?>) this.iterator).previous();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Both branches are the same: the reversed view has a next element exactly when
                // the backing iterator has a previous one.
                return this.iterator.hasPrevious();
            default:
                return this.iterator.hasPrevious();
        }
    }

    public final boolean hasPrevious() {
        switch (this.mode) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    public final Object next() {
        switch (this.mode) {
            case 0:
                return this.iterator.previous();
            default:
                return this.iterator.previous();
        }
    }

    public final int nextIndex() {
        switch (this.mode) {
            case 0:
                SubListWrapper subListWrapper = (SubListWrapper) this.source;
                ListIterator listIterator = this.iterator;
                // If lastIndex gives 2 and the backing cursor is at 3, previousIndex is 2 and this
                // returns 0; at backing cursor 0, previousIndex is -1 and this returns 3.
                return ListIndices.lastIndex(subListWrapper) - ((ListIterator<?>) listIterator).previousIndex();
            default:
                ListWrapper listWrapper = (ListWrapper) this.source;
                ListIterator listIterator2 = this.iterator;
                return ListIndices.lastIndex(listWrapper) - ((ListIterator<?>) listIterator2).previousIndex();
        }
    }

    public final Object previous() {
        switch (this.mode) {
            case 0:
                return this.iterator.next();
            default:
                return this.iterator.next();
        }
    }

    public final int previousIndex() {
        switch (this.mode) {
            case 0:
                SubListWrapper subListWrapper = (SubListWrapper) this.source;
                ListIterator listIterator = this.iterator;
                // With lastIndex 2 and the backing cursor at 3, nextIndex is 3 and this returns
                // -1, the position before the first reversed element.
                return ListIndices.lastIndex(subListWrapper) - ((ListIterator<?>) listIterator).nextIndex();
            default:
                ListWrapper listWrapper = (ListWrapper) this.source;
                ListIterator listIterator2 = this.iterator;
                return ListIndices.lastIndex(listWrapper) - ((ListIterator<?>) listIterator2).nextIndex();
        }
    }

    public final void remove() {
        switch (this.mode) {
            case 0:
                // The backing remove drops whichever element the last next or previous returned,
                // so it works after moves in either direction.
                this.iterator.remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public final void set(Object obj) {
        switch (this.mode) {
            case 0:
                // Replaces the element last returned, under the same rule as remove.
                this.iterator.set(obj);
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
