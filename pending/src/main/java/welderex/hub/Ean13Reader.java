/*
 * Decodes the digits of an EAN-13 barcode row that follow the start guard, and works out the
 * leading digit from which of the first six digits use G rather than L patterns. decodeRow walks
 * the row with the shared decodeDigit and findGuardPattern helpers, advancing by the run widths
 * they leave in counters.
 */
package welderex.hub;

public final class Ean13Reader extends UpcEanRowReader {
    /**
     * Ten parity masks; the index of the entry equal to the six-bit mask built in decodeRow
     * becomes the leading digit.
     */
    public static final int[] START_END_PATTERNS = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};

    public final int[] counters = new int[4];

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_13;
    }

    @Override
    public final int decodeRow(ClientConfig row, int[] iArr, StringBuilder sb2) throws TokenException {
        // iArr[1] is the offset just past the start guard, where the first digit begins.
        int i = iArr[1];
        int end = row.size;
        int[] values = this.counters;
        values[0] = 0;
        values[1] = 0;
        values[2] = 0;
        values[3] = 0;
        int i2 = i;
        int i3 = 0;
        for (int i4 = 0; i4 < 6 && i2 < end; i4++) {
            int decodeDigit = UpcEanRowReader.decodeDigit(row, this.counters, i2, UpcEanRowReader.L_AND_G_PATTERNS);
            // decodeDigit returns 10 or more for a G pattern, so taking it modulo 10 gives the
            // digit itself.
            sb2.append((char) ((decodeDigit % 10) + 48));
            for (int i5 : this.counters) {
                i2 += i5;
            }
            if (decodeDigit >= 10) {
                // A G-pattern result sets the bit for its position, with the first digit highest:
                // a G digit at position 0 sets 1 << 5, which is 32.
                i3 |= 1 << (5 - i4);
            }
        }
        // The parity pattern of the first six digits encodes the leading digit
        for (int i6 = 0; i6 < 10; i6++) {
            if (i3 == START_END_PATTERNS[i6]) {
                sb2.insert(0, (char) (i6 + 48));
                // Element 1 of the middle guard's range is where the right-hand half starts; those
                // six digits use L patterns only.
                int rowOffset = UpcEanRowReader.findGuardPattern(row, i2, true, UpcEanRowReader.MIDDLE_PATTERN, new int[5])[1];
                for (int i7 = 0; i7 < 6 && rowOffset < end; i7++) {
                    sb2.append((char) (UpcEanRowReader.decodeDigit(row, this.counters, rowOffset, UpcEanRowReader.L_PATTERNS) + 48));
                    for (int i8 : this.counters) {
                        rowOffset += i8;
                    }
                }
                return rowOffset;
            }
        }
        // No parity mask matched, so the row is rejected with the shared exception instance.
        throw TokenException.INSTANCE;
    }
}
