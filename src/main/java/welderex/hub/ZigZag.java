/*
 * Decodes zigzag-encoded ints and longs to signed values: 3 gives -2, and 4 gives 2.
 */
package welderex.hub;

public abstract class ZigZag {
    public static int decodeZigZagInt(int value) {
        return (value >>> 1) ^ (-(value & 1));
    }

    public static long decodeZigZagLong(long value) {
        return (value >>> 1) ^ (-(1 & value));
    }
}
