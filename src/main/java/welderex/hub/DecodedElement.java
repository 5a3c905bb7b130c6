package welderex.hub;

/**
 * A decoded piece of a barcode row and the position after it, the base of RangeCheckedPair.
 */
public class DecodedElement {

    public final int position;

    public DecodedElement(int position) {
        this.position = position;
    }
}
