/*
 * A growable list of primitive floats that boxes values only at the List interface. Elements live
 * in array[0, size), and slots past size are spare capacity. Each mutator calls ensureMutable from
 * the base class, so the shared EMPTY instance, built immutable, rejects changes. Single inserts
 * grow the array in a 1.5x-plus-one step, addAll sizes it to the exact total, and sliceFrom
 * returns a mutable copy with a larger capacity.
 */
package welderex.hub;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatList extends AbstractListBase implements RandomAccess, ProtobufList {
    public static final FloatList EMPTY = new FloatList(0, new float[0], false);
    /**
     * Backing storage, which may be longer than size; only the first size entries are meaningful.
     */
    public float[] array;
    public int size;

    public FloatList(int size, float[] array, boolean mutable) {
        super(mutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast runs before the mutability and index checks, so a non-Float argument fails with
        // ClassCastException first.
        float fVal = ((Float) obj).floatValue();
        ensureMutable();
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(StringFormat.concat(i, this.size, "Index:", ", Size:"));
        }
        int size = this.size;
        float[] arr = this.array;
        // With spare room, the tail shifts right by one in place to open slot i.
        if (size < arr.length) {
            System.arraycopy(arr, i, arr, i + 1, size - i);
        } else {
            // When the array is full it grows to size*3/2+1 (10 becomes 16, 0 becomes 1), and the
            // prefix and tail are copied one slot apart so slot i is left open.
            float[] newArr = new float[((size * 3) / 2) + 1];
            System.arraycopy(arr, 0, newArr, 0, i);
            System.arraycopy(this.array, i, newArr, i + 1, this.size - i);
            this.array = newArr;
        }
        this.array[i] = fVal;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = Charsets2.CHARSET;
        // Dereferences the argument, so a null collection fails with NullPointerException.
        collection.getClass();
        if (!(collection instanceof FloatList)) {
            // Other collection types go through the base class's element-by-element path.
            return super.addAll(collection);
        }
        FloatList floatList = (FloatList) collection;
        int otherSize = floatList.size;
        if (otherSize == 0) {
            return false;
        }
        int oldSize = this.size;
        // The check uses subtraction so that the sum below cannot overflow int.
        if (Integer.MAX_VALUE - oldSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = oldSize + otherSize;
        float[] arr = this.array;
        if (newSize > arr.length) {
            // Grows to exactly the combined size rather than by the 1.5x step.
            this.array = Arrays.copyOf(arr, newSize);
        }
        System.arraycopy(floatList.array, 0, this.array, this.size, floatList.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    public final void append(float f) {
        ensureMutable();
        int oldSize = this.size;
        float[] arr = this.array;
        // When the array is full, append uses the same growth step as add(int, Object).
        if (oldSize == arr.length) {
            float[] newArr = new float[((oldSize * 3) / 2) + 1];
            System.arraycopy(arr, 0, newArr, 0, oldSize);
            this.array = newArr;
        }
        float[] target = this.array;
        int index = this.size;
        this.size = index + 1;
        target[index] = f;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(StringFormat.concat(i, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatList)) {
            return super.equals(obj);
        }
        FloatList floatList = (FloatList) obj;
        if (this.size != floatList.size) {
            return false;
        }
        float[] arr = floatList.array;
        // Compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f, unlike the == test
        // in indexOf.
        for (int i = 0; i < this.size; i++) {
            if (Float.floatToIntBits(this.array[i]) != Float.floatToIntBits(arr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Float.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.size; i++) {
            // Hashes the same bit patterns that equals compares, so equal lists get equal hashes.
            result = (result * 31) + Float.floatToIntBits(this.array[i]);
        }
        return result;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float fVal = ((Float) obj).floatValue();
        int size = this.size;
        for (int i = 0; i < size; i++) {
            // Uses primitive ==, so NaN is never found and 0.0f matches -0.0f.
            if (this.array[i] == fVal) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        float[] arr = this.array;
        float val = arr[i];
        int oldSize = this.size;
        // Removing the last element needs no shift, because the stale value past size is ignored.
        if (i < oldSize - 1) {
            System.arraycopy(arr, i + 1, arr, i, (oldSize - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(val);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex >= fromIndex) {
            float[] arr = this.array;
            // Moves the tail down from toIndex to fromIndex. For example, size 5 with range [1,3)
            // leaves size 3.
            System.arraycopy(arr, toIndex, arr, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        float f = ((Float) obj).floatValue();
        ensureMutable();
        ensureIndexInRange(i);
        float[] arr = this.array;
        float previous = arr[i];
        arr[i] = f;
        return Float.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        append(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final RandomAccessList sliceFrom(int i) {
        // The requested capacity must be at least size. The copy keeps the current size and treats
        // the extra slots as spare.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new FloatList(this.size, Arrays.copyOf(this.array, i), true);
    }
}
