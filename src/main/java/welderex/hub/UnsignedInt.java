/*
 * Holds an int read as a 32-bit unsigned value. Ordering and toString treat it as 0 to 4294967295,
 * while equals and hashCode use the raw bits.
 */
package welderex.hub;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int v) {
        this.value = v;
    }

    @Override
    public final int compareTo(Object other) {
        // Example: -1 flips to Integer.MAX_VALUE and 1 flips to MIN_VALUE + 1, so -1 sorts after
        // 1.
        int otherValue = ((UnsignedInt) other).value;
        // Flipping the sign bit makes a signed comparison order the values as unsigned
        return Integer.compare(this.value ^ Integer.MIN_VALUE, otherValue ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof UnsignedInt) && this.value == ((UnsignedInt) other).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Masking with a long widens the value before printing, so -1 prints as 4294967295.
        return String.valueOf(this.value & 4294967295L);
    }
}
