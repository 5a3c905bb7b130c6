/*
 * Reads big-endian bit fields of up to 32 bits from a byte array, most significant bit first,
 * tracking a byte index and a bit offset inside that byte. Each call first finishes the partly
 * read byte, then takes whole bytes, then takes the top bits of the next byte.
 */
package welderex.hub;

public final class BitReader {

    public final byte[] data;

    public int bytePos;

    public int bitPos;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int bitsRemaining() {
        // For example, 4 bytes with bytePos 1 and bitPos 3 leave 3*8-3 = 21 bits.
        return (data.length - bytePos) * 8 - bitPos;
    }

    public int readBits(int length) {
        if (length <= 0 || length > 32 || length > bitsRemaining()) {
            throw new IllegalArgumentException(String.valueOf(length));
        }
        int bitPos = this.bitPos;
        int value = 0;
        byte[] data = this.data;
        // Finish the partially read current byte first.
        if (bitPos > 0) {
            int bitsLeft = 8 - bitPos;
            int toRead;
            if (length < bitsLeft) {
                toRead = length;
            } else {
                toRead = bitsLeft;
            }
            int shift = bitsLeft - toRead;
            // With bitPos 2 and length 3, bitsLeft is 6 and shift is 3, so the mask is 7<<3 =
            // 0b00111000.
            int mask = 255 >> 8 - toRead << shift;
            int bytePos = this.bytePos;
            value = (mask & data[bytePos]) >> shift;
            length -= toRead;
            if ((this.bitPos = bitPos + toRead) == 8) {
                this.bitPos = 0;
                bytePos++;
                this.bytePos = bytePos;
            }
        }
        if (length > 0) {
            for (; length >= 8; length -= 8) {
                int bytePos = this.bytePos;
                value = value << 8 | data[bytePos] & 0xff;
                this.bytePos = bytePos + 1;
            }
            if (length > 0) {
                int shift = 8 - length;
                // The leftover bits come from the top of the next byte and are placed below the
                // value read so far; bytePos stays put because that byte is only partly used.
                int result = (data[this.bytePos] & 255 >> shift << shift) >> shift | value << length;
                this.bitPos += length;
                return result;
            }
        }
        return value;
    }

    public BitReader(byte[] data, int bytePos, int bitPos) {
        this.data = data;
        this.bytePos = bytePos;
        this.bitPos = bitPos;
    }
}
