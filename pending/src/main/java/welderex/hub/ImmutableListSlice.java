/*
 * Read-only view of a window of another list that copies nothing. It stores the backing list, a
 * start offset and a length, and maps each index by adding the offset before delegating.
 */
package welderex.hub;

import javax.annotation.CheckForNull;

public final class ImmutableListSlice extends ImmutableArrayBase {
  public final ImmutableArrayBase list;

  public final transient int offset;

  public final transient int length;

  public ImmutableListSlice(ImmutableArrayBase list, int offset, int length) {
    this.list = list;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final int getEndIndex() {
    // Bounds are positions in the shared array: backing start 2, offset 3 and length 4 give start
    // 5 and end 9.
    return list.getStartIndex() + offset + length;
  }

  @Override
  public final int getStartIndex() {
    return list.getStartIndex() + offset;
  }

  @CheckForNull
  @Override
  public final Object[] getInternalArray() {
    return list.getInternalArray();
  }

  @Override
  public final ImmutableArrayBase subList(int fromIndex, int toIndex) {
    // Indexes are checked against this slice's length and then shifted. With offset 3, subList(1,
    // 4) asks the backing list for 4 to 7.
    PronounceUtils.checkPositionIndexes(fromIndex, toIndex, length);
    return list.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public final Object get(int index) {
    PronounceUtils.checkElementIndex(index, length);
    return list.get(index + offset);
  }

  @Override
  public final int size() {
    return length;
  }
}
