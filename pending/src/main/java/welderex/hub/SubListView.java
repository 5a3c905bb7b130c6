/*
 * Presents a window of a parent list without copying it, translating every index by a fixed offset
 * and bounding it by a fixed length. Reads and array bounds are resolved through the parent on
 * each call.
 */
package welderex.hub;

import javax.annotation.CheckForNull;

public final class SubListView extends CompactList {
   public final CompactList parent;
   public final transient int offset;
   public final transient int length;

   public SubListView(CompactList parent, int offset, int length) {
      this.parent = parent;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final int internalArrayEnd() {
      // Example: with a parent starting at 2, offset 3 and length 4, the window covers array
      // positions 5 up to 9.
      return this.parent.internalArrayStart() + this.offset + this.length;
   }

   @Override
   public final int internalArrayStart() {
      return this.parent.internalArrayStart() + this.offset;
   }

   @Override
   @CheckForNull
   public final Object[] internalArray() {
      return this.parent.internalArray();
   }

   @Override
   public final Object get(int index) {
      IndexChecks.checkElementIndex(index, this.length);
      // The index is checked against this view's length first, so get(1) with offset 3 reads
      // parent.get(4), and get(4) with length 4 is rejected.
      return this.parent.get(index + this.offset);
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final CompactList subList(int fromIndex, int toIndex) {
      IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
      CompactList parent = this.parent;
      int offset = this.offset;
      // Nested views are cut straight from the parent with shifted bounds, so views do not stack
      // one on top of another.
      return parent.subList(fromIndex + offset, toIndex + offset);
   }
}
