/*
 * Holds a width and a height as Dimension2 values and compares them by value.
 */
package welderex.hub

public class DpSize2(
    public val width: Dimension2,
    public val height: Dimension2,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DpSize2) {
            return false
        }
        if (width != other.width) {
            return false
        }
        if (height != other.height) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is width times 31 plus height, which uses the same two fields that equals
        // compares.
        return height.hashCode() + width.hashCode() * 31
    }

    override fun toString(): String = "Size(width=$width, height=$height)"

    public companion object {
        @JvmField
        val DEFAULT = DpSize2(Dimension2.Undefined, Dimension2.Undefined)

    }
}
