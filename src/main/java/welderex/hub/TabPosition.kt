/*
 * Holds a tab's left edge and width in Dp as a value, and equality and hashing use both fields.
 */
package welderex.hub

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
class TabPosition(val left: Dp, val width: Dp) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        // The right edge is derived, e.g. left 16.dp and width 80.dp print right=96.0.dp.
        return "TabPosition(left=$left, right=${left + width}, width=$width)"
    }
}
