/*
 * Holds a bit value with its width, writes both to the output through its b call, and prints the
 * value in binary at that width.
 */
package welderex.hub;

public final class BinaryPatternNode extends BitPatternNodeBase {
    public final short value;
    public final short width;

    public BinaryPatternNode(BitPatternNodeBase input, int n, int n2) {
        super(input);
        this.value = (short)n;
        this.width = (short)n2;
    }

    @Override
    public final void writeTo(xg output, byte[] suffix) {
        output.b(this.value, this.width);
    }

    // Renders the value as a binary string padded to exactly width bits.
    @Override
    public final String toString() {
        short width = this.width;
        // The extra top bit keeps leading zeros before substring(1) strips it: width 3, value 1
        // gives 1001, printed as <001>; value 13 is masked by 7 to 5, giving <101>.
        return "<" + Integer.toBinaryString(1 << width | ((1 << width) - 1 & this.value | 1 << width)).substring(1) + ">";
    }
}
