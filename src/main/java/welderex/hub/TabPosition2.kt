/*
 * An immutable value holding a tab's left edge and width in Dp. Its right edge is derived as their
 * sum, and equality and hashing use only left and width.
 */
package welderex.hub

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
class TabPosition2(val left: Dp, val width: Dp) {
    val right: Dp get() = left + width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition2) return false
        return left == other.left && width == other.width
    }

    /**
     * This combines the same two fields as equals, so equal positions always have equal hashes.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width)"
    }
}
