/*
 * Appends a GS1 GTIN element: the (01) prefix, a leading 9, twelve digits from four three-digit
 * groups, then a computed check digit. appendGtin records where the 9 lands, so the check digit
 * covers exactly the thirteen characters from there.
 */
package welderex.hub;

public abstract class Gs1GtinEncoder extends Gs1Base {

    public Gs1GtinEncoder(GtinDecoderState decoderState) {
        super(decoderState);
    }

    public final void appendGtin(int n, StringBuilder buf) {
        buf.append("(01)");
        int initialPosition = buf.length();
        buf.append('9');
        this.appendGtinDigits(buf, n, initialPosition);
    }

    public final void appendGtinDigits(StringBuilder buf, int information, int offset) {
        int i = information;
        // Each of the four passes calls b.c with digit * 10 + information and 10. The padding
        // below makes each group exactly three characters: for example, 7 becomes 007 and 42
        // becomes 042.
        for (int digit = 0; digit < 4; ++digit) {
            int value = com.google.zxing.oned.rss.expanded.decoders.b.c(digit * 10 + i, 10,
                    ((com.google.zxing.oned.rss.expanded.decoders.b) idDecoder).a);
            // pad each group to three digits
            if (value / 100 == 0) {
                buf.append('0');
            }

            if (value / 10 == 0) {
                buf.append('0');
            }

            buf.append(value);
        }

        checkGtinDigits(buf, offset);   // -> calc check code
    }
    private void checkGtinDigits(StringBuilder buf, int offset) {
        int sum = 0;
        int index = 0;

        // Weights the thirteen digits from offset, tripling even indices, so the leading 9 counts
        // as 27. Subtracting 48 turns each character '0' to '9' into 0 to 9. Example: a weighted
        // sum of 57 gives check digit 3.
        for (; index < 13; ++index) {
            int digit = buf.charAt(index + offset) - 48;
            if ((index & 1) == 0) {
                digit *= 3;
            }

            sum += digit;
        }

        // check digit is 10 - sum % 10, or 0 when that gives 10
        int lastDigit = 10 - sum % 10;
        if (lastDigit == 10) {
            lastDigit = 0;
        }

        buf.append(lastDigit);

    }
}
