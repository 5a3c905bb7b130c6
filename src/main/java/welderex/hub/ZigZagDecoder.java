/*
 * Undoes zigzag encoding, mapping 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2.
 */
package welderex.hub;

public abstract class ZigZagDecoder {
    public static int decodeZigZag(int value) {
        return (-(value & 1)) ^ (value >>> 1);
    }
}
