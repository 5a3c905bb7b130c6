/*
 * Base for read-only random-access lists. Subclasses supply size and get, and every query, equals,
 * hashCode and iterator method here is built on those two by index. All mutating List methods
 * throw UnsupportedOperationException. Empty results share RegularImmutableList.EMPTY and a single
 * emptyIterator rather than allocating new objects.
 */
package welderex.hub;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator handed out for every empty list, built over EMPTY at position 0.
     */
    public static final IndexedListIterator emptyIterator = new IndexedListIterator(RegularImmutableList.EMPTY, 0);

    /**
     * A length of 0 always returns the shared EMPTY, whatever array is passed. Otherwise the array
     * is wrapped together with the given length.
     */
    public static RegularImmutableList fromArray(Object[] objArr, int length) {
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(objArr, length);
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override // java.util.List
    @Deprecated
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(@CheckForNull Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!Objects2.equal(get(i), list.get(i))) {
                            return false;
                        }
                    }
                } else {
                    UnmodifiableListIterator it2 = listIterator(0);
                    Iterator it3 = list.iterator();
                    while (it2.hasNext()) {
                        if (!it3.hasNext() || !Objects2.equal(it2.next(), it3.next())) {
                            return false;
                        }
                    }
                    // Equal only when the other list has no elements left, so a longer list
                    // compares unequal.
                    return !it3.hasNext();
                }
                return true;
            }
        }
        return false;
    }

    @Override // java.util.List
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Full range returns this list, and an empty range returns EMPTY. Otherwise a view is
        // built from the start index and the length; on a list of size 10, subList(2, 5) gives a
        // view of this list at offset 2 with length 3.
        Preconditions2.checkPositionIndexes(fromIndex, toIndex, size());
        int i = toIndex - fromIndex;
        if (i == size()) {
            return this;
        }
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, i);
    }

    @Override // java.util.List
    public final IndexedListIterator listIterator(int index) {
        int size = size();
        // Valid positions run from 0 to size inclusive. An empty list always gets the shared
        // emptyIterator.
        if (index >= 0 && index <= size) {
            return isEmpty() ? emptyIterator : new IndexedListIterator(this, index);
        }
        throw new IndexOutOfBoundsException(Preconditions2.badPositionIndex(index, size, "index"));
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        // Uses the List hash formula of multiplying by 31 and adding each element's hash. Elements
        // with hashes 1 and 2 give (1*31+1)*31+2 = 994.
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override // java.util.List
    public final int indexOf(@CheckForNull Object obj) {
        // Null returns -1 without scanning, so null is never found and contains(null) is false.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(@CheckForNull Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException();
    }
}
