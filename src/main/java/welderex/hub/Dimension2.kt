/*
 * Size value that is either Pixels, a pixel count that must be above zero or construction throws,
 * or the Undefined singleton; Pixels compare and hash by px.
 */
package welderex.hub

import androidx.annotation.Px

sealed class Dimension2 {
    // 固定像素值
    class Pixels(@JvmField @Px val px: Int) : Dimension2() {
        init { require(px > 0) { "px must be > 0." } }
        override fun equals(other: Any?): Boolean {
            return other is Pixels && px == other.px
        }
        override fun hashCode(): Int = px
        override fun toString(): String = px.toString()
    }

    // 未定义的尺寸
    object Undefined : Dimension2() {
        override fun toString(): String = "Dimension.Undefined"
    }
}
