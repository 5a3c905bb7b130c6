/*
 * Exposes a fixed-length, read-only view over an Object array, reporting length both as size and
 * as internal length, with offset 0.
 */
package welderex.hub;

import java.util.Objects;

/** An immutable list backed by the first {@code length} entries of an Object[]. */
public final class ImmutableObjectArrayList extends ImmutableArrayBase {

  public static final ImmutableObjectArrayList EMPTY =
      new ImmutableObjectArrayList(new Object[0], 0);

  public final transient Object[] array;
  @Override public final int offset() { return 0; }

  /**
   * May be smaller than array.length; slots past it are never read by get or copied.
   */
  public final transient int length;

  public ImmutableObjectArrayList(Object[] array, int length) {
    this.array = array;
    this.length = length;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final int internalLength() {
    return length;
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, length);
    // A null stored slot makes get throw NullPointerException instead of returning null.
    return Objects.requireNonNull(array[index]);
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    System.arraycopy(array, 0, dst, 0, length);
    return length;
  }

  @Override
  public final Object[] internalArray() {
    return array;
  }
}
