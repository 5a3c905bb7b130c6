/*
 * Bidirectional list iterator over a zzp list whose cursor sits between elements: next reads at
 * the cursor and then advances, while previous steps back and then reads.
 */
package welderex.hub;

import com.google.android.gms.internal.mlkit_vision_common.zzp;

import java.util.NoSuchElementException;

/**
 * Implementation of a list iterator over a collection.
 */
public final class ImmutableListIterator3 extends ReadOnlyListIterator {

  public final int size;

  public int cursor;

  public final zzp items;

  public final Object getElement(int index) {
    return items.get(index);
  }

  @Override
  public final boolean hasNext() {
    return cursor < size;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return getElement(cursor++);
  }

  @Override
  public final boolean hasPrevious() {
    return cursor > 0;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return getElement(--cursor);
  }

  @Override
  public final int nextIndex() {
    return cursor;
  }

  @Override
  public final int previousIndex() {
    return cursor - 1;
  }

  public ImmutableListIterator3(zzp items, int index) {
    super();
    // The size is captured once, so the hasNext bound does not follow later changes in the list's
    // size.
    int size = items.size();
    // index may equal size, which starts the iterator past the last element; with size 3 and index
    // 3, hasNext is false and previousIndex is 2.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(Preconditions3.outOfBoundsMessage(index, size, "index"));
    }
    this.size = size;
    this.cursor = index;
    this.items = items;
  }
}
