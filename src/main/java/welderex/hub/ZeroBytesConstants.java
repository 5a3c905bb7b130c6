/*
 * Holds one shared immutable ByteString, decoded once from a fixed hex literal when the class
 * initializes.
 */
package welderex.hub;

import okio.ByteString;

public abstract class ZeroBytesConstants {
    public static final ByteString ZERO_BYTES;

    static {
        ZERO_BYTES = ByteString.decodeHex("000000ffff");
    }
}
