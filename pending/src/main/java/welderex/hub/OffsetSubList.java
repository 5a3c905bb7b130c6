/*
 * Represents a contiguous range of a parent ArrayBackedList: it starts offset elements in, spans
 * length elements, and shares the parent's backing array instead of copying it. Indices are
 * checked against length and then shifted by offset into the parent.
 */
package welderex.hub;

import javax.annotation.CheckForNull;

public final class OffsetSubList extends ArrayBackedList {
    public final transient int offset;
    public final transient int length;

    public final ArrayBackedList parent;

    public OffsetSubList(ArrayBackedList list, int i, int i2) {
        this.parent = list;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int getEndIndex() {
        // Absolute end position in the shared array. For example, a parent starting at 2 with
        // offset 3 and length 4 gives 9.
        return this.parent.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getStartIndex() {
        return this.parent.getStartIndex() + this.offset;
    }

    @Override
    @CheckForNull
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        // Index 0 maps to parent index offset.
        return this.parent.get(i + this.offset);
    }

    @Override
    public final ArrayBackedList subList(int i, int i2) {
        IndexChecks.checkPositionIndexes(i, i2, this.length);
        ArrayBackedList list = this.parent;
        int i3 = this.offset;
        // Nested ranges are built directly on the parent, so only one offset is added. For
        // example, offset 3 with subList(1, 2) yields parent.subList(4, 5).
        return list.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
