/*
 * Holds two small numbers tied to a position; each must lie in 0..10 inclusive, so (4, 10, 11)
 * throws FormatException before any field is set.
 */
package welderex.hub;

import com.google.zxing.FormatException;

public final class RangeCheckedPair extends DecodedElement {
    public final int major;
    public final int minor;

    public RangeCheckedPair(int position, int major, int minor) throws FormatException {
        super(position);
        if (major < 0 || major > 10 || minor < 0 || minor > 10) {
            throw FormatException.getFormatInstance();
        }
        this.major = major;
        this.minor = minor;
    }
}
