/*
 * Supplies a centring offset for snapping: half of the viewport space left over around an item.
 */
package welderex.hub

import dev.chrisbanes.snapper.ExperimentalSnapperApi

/** Holder class for default values for Snapper. */
@ExperimentalSnapperApi object SnapperDefaults {
    /** 使条目在视口中居中的偏移量 */
    val centerOffset = CenterOffsetLambda()

    /**
     * 计算条目居中时的偏移量
     */
    class CenterOffsetLambda() : (LayoutInfo, ItemInfo) -> Int {
        // Viewport 1080 and item 400 give (1080 - 400) / 2 = 340; integer division drops an odd
        // remainder.
        override fun invoke(layout: LayoutInfo, item: ItemInfo): Int {
            layout.update()
            val viewportSize = layout.viewportSize
            layout.update()
            return (viewportSize - item.size) / 2
        }
    }
}
