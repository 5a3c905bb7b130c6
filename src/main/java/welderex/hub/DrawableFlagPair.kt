/*
 * Pairs a drawable with a flag, with equality and the hash code both built from the two fields.
 */
package welderex.hub

import android.graphics.drawable.Drawable

class DrawableFlagPair(val drawable: Drawable, val visible: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableFlagPair) return false
        return drawable == other.drawable && visible == other.visible
    }

    override fun hashCode(): Int = drawable.hashCode() * 31 + visible.hashCode()
}
