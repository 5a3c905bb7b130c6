/*
 * Base class for read-only collections whose elements sit in an array; subclasses provide size,
 * copyIntoArray and an optional internal array with start and end indexes. Every mutating method
 * throws UnsupportedOperationException. toArray copies straight from the internal array range when
 * one exists and the caller's array is too small, and otherwise fills a correctly sized array
 * through copyIntoArray.
 */
package welderex.hub;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;

import javax.annotation.CheckForNull;

public abstract class ImmutableArrayCollection extends AbstractCollection implements Serializable {

    /**
     * Shared zero-length array; toArray() on an empty collection returns this same instance.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract int copyIntoArray(Object[] array);

    public abstract int getEndIndex();

    @CheckForNull
    public abstract Object[] getInternalArray();

    public abstract int getStartIndex();

    @Override
    @Deprecated
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(@CheckForNull Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        return SpliteratorUtils.spliterator(this);
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // Throws NullPointerException for a null argument before any sizing is done.
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        if (length < size) {
            Object[] internalArray = getInternalArray();
            if (internalArray != null) {
                // Passing objArr's class keeps the caller's component type, e.g. a String[]
                // argument yields a String[] holding the range from start to end.
                return Arrays.copyOfRange(internalArray,
                        getStartIndex(),
                        getEndIndex(),
                        objArr.getClass());
            }
            // Shrinking to length 0 first keeps only the component type, so none of the caller's
            // old elements are carried into the new array.
            if (length != 0) {
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            // When the array is longer, the slot right after the last element is set to null; e.g.
            // size 3 in a length-5 array nulls index 3.
            objArr[size] = null;
        }
        copyIntoArray(objArr);
        return objArr;
    }
}
