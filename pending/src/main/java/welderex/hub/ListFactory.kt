// The app's factory of index-mark data (missing from the tree): makes an empty index node.
package welderex.hub

import cn.telleto.android.digitize.pojo.WordIndexV5Info

object ListFactory {
    /** A new index node at [level] with no children; the tree shows no loader of the marks into it. */
    @JvmStatic
    fun create(level: Int): WordIndexV5Info = WordIndexV5Info().apply { this.level = level }
}
