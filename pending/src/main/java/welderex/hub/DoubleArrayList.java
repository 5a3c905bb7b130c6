/*
 * A growable list of primitive doubles, stored in array and size, that boxes values only at the
 * List boundary. Each mutating method calls checkMutable before it touches the array. A full array
 * is replaced by one of size CapacityMath.scale(size, 3, 2, 1). addAll from another
 * DoubleArrayList grows to exactly the combined size.
 */
package welderex.hub;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends ProtoListBase implements RandomAccess {
    static {
        new DoubleArrayList(new double[0], 0, false);
    }

    /**
     * Elements live in slots 0 to size-1. Later slots are spare capacity and can keep stale values
     * after removals.
     */
    public double[] array;
    public int size;

    public DoubleArrayList() {
        // Starts mutable with room for 10 elements.
        this(new double[10], 0, true);
    }

    @Override
    public final void add(int index, Object object) {
        // The cast runs before checkMutable, so a non-Double throws ClassCastException even on an
        // immutable list. A null throws NullPointerException.
        double value = ((Double) object).doubleValue();
        checkMutable();
        if (index >= 0) {
            int temp = this.size;
            // Valid positions are 0 to size inclusive, and index == size appends. A negative index
            // or one above size falls through to the throw.
            if (index <= temp) {
                int current = index + 1;
                double[] valueArray = this.array;
                if (temp < valueArray.length) {
                    // For example, with size 5, capacity 10 and index 2, three elements move from
                    // slots 2-4 to 3-5, then slot 2 is written and size becomes 6.
                    System.arraycopy(valueArray, index, valueArray, current, temp - index);
                } else {
                    // When the array is full, the head and tail are copied into the larger array
                    // with a one-slot gap at index.
                    double[] result = new double[CapacityMath.scale(temp, 3, 2, 1)];
                    System.arraycopy(valueArray, 0, result, 0, index);
                    System.arraycopy(this.array, index, result, current, this.size - index);
                    this.array = result;
                }
                this.array[index] = value;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(ListUtils.formatPair("Index:", index, ", Size:", this.size));
    }

    @Override
    public final boolean addAll(Collection collection) {
        checkMutable();
        // Calling getClass makes a null collection throw NullPointerException before anything
        // else.
        collection.getClass();
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList anotherDoubleArrayList = (DoubleArrayList) collection;
        int otherSize = anotherDoubleArrayList.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Checks the sum without int overflow. For example, a size of Integer.MAX_VALUE - 1 plus 2
        // more throws OutOfMemoryError instead of wrapping negative.
        if (Integer.MAX_VALUE - currentSize < otherSize) throw new OutOfMemoryError();
        int expectedSize = currentSize + otherSize;
        double[] array = this.array;
        if (expectedSize > array.length) {
            this.array = Arrays.copyOf(array, expectedSize);
        }
        double[] valueArray = anotherDoubleArrayList.array;
        // For list.addAll(list), the source size is still the old size here, so the contents are
        // appended exactly once.
        System.arraycopy(valueArray, 0, this.array, this.size, anotherDoubleArrayList.size);
        this.size = expectedSize;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean add(Object e0) {
        addDouble(((Double) e0).doubleValue());
        return true;
    }

    public final void addDouble(double d) {
        checkMutable();
        int i = this.size;
        double[] dArr = this.array;
        // Grows only when size equals capacity.
        if (i == dArr.length) {
            double[] dArr2 = new double[CapacityMath.scale(i, 3, 2, 1)];
            System.arraycopy(dArr, 0, dArr2, 0, i);
            this.array = dArr2;
        }
        double[] dArr3 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        dArr3[i2] = d;
    }

    public final void checkIndex(int i) {
        // Valid indices for reading and removing are 0 to size-1.
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(ListUtils.formatPair("Index:", i, ", Size:", this.size));
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DoubleArrayList)) {
            return super.equals(object);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) object;
        if (this.size != doubleArrayList.size) {
            return false;
        }
        double[] array = doubleArrayList.array;
        for (int i = 0; i < this.size; i++) {
            // Compare bit patterns so NaN equals NaN and 0.0 differs from -0.0
            if (Double.doubleToLongBits(this.array[i]) != Double.doubleToLongBits(array[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Double.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        // Matches the List hash of the boxed values, because each term equals Double.hashCode. An
        // empty list hashes to 1.
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            long doubleToLongBits = Double.doubleToLongBits(this.array[i2]);
            i = (i * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null or non-Double argument is never found.
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int size = this.size;
        for (int i = 0; i < size; i++) {
            // Uses ==, so NaN is never found and 0.0 matches -0.0, unlike equals.
            if (this.array[i] == doubleValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        checkMutable();
        checkIndex(i);
        double[] dArr = this.array;
        double d = dArr[i];
        int i2 = this.size;
        // Removing the last element only shrinks size. Earlier positions shift the tail left by
        // one.
        if (i < i2 - 1) {
            System.arraycopy(dArr, i + 1, dArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final void removeRange(int i, int i2) {
        checkMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] dArr = this.array;
        // For example, size 6 with range [1,3) copies slots 3-5 to 1-3 and leaves size 4.
        System.arraycopy(dArr, i2, dArr, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        checkMutable();
        checkIndex(i);
        double[] dArr = this.array;
        double d = dArr[i];
        // Replaces the value in place and returns the old one. Size and modCount stay unchanged.
        dArr[i] = doubleValue;
        return Double.valueOf(d);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ProtoList copyWithCapacity(int i) {
        // The new capacity must hold every element. For example, size 3 and i 8 gives a mutable
        // copy with five zero-filled spare slots.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new DoubleArrayList(Arrays.copyOf(this.array, i), this.size, true);
    }

    public DoubleArrayList(double[] array, int size, boolean mutable) {
        super(mutable);
        // Stores the caller's array without copying, and size must not exceed its length.
        this.array = array;
        this.size = size;
    }
}
