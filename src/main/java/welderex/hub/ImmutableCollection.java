/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException, and
 * iteration goes through the iterator that subclasses supply. toArray either copies a range
 * straight out of a backing array or fills a right-sized array with copyIntoArray. Subclasses that
 * return a backing array from internalArray must also supply its start and end indices, whose
 * defaults throw.
 */
package welderex.hub;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;

import javax.annotation.CheckForNull;

public abstract class ImmutableCollection
  extends AbstractCollection
  implements Serializable {

  public static final Object[] EMPTY_ARRAY = new Object[0];

  public int copyIntoArray(Object[] array, int offset) {
    throw null;
  }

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

  public int getEndIndex() {
    throw new UnsupportedOperationException();
  }

  public int getStartIndex() {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  @CheckForNull
  public Object[] internalArray() {
    return null;
  }

  @Override
  public Iterator iterator() {
    return unmodifiableIterator();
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
  public final Object[] toArray(Object[] array) {
    // Calling getClass forces a NullPointerException when array is null.
    array.getClass();
    int size = size();
    int length = array.length;
    if (length < size) {
      // With a backing array, the range from start to end is copied into a new array of the
      // caller's component type and returned without calling copyIntoArray.
      Object[] internal = internalArray();
      if (internal != null) {
        int start = getStartIndex();
        int end = getEndIndex();
        return Arrays.copyOfRange(
            internal,
            start,
            end,
            array.getClass());
      }
      else {
        if (length != 0) {
          array =
            Arrays.copyOf(
              array,
              0);
        }
        // Makes a new array of the same component type with length size; for size 5 and an input
        // of length 2, a fresh array of length 5.
        array =
          Arrays.copyOf(
            array,
            size);
      }
    }
    else {
      if (length > size) {
        // For size 5 and length 8, slot 5 becomes null to mark where the elements end.
        array[size] = null;
      }
    }
    copyIntoArray(array, 0);
    return array;
  }

  public abstract ReadOnlyIterator unmodifiableIterator();
}
