package welderex.hub

import java.util.LinkedList

class RectOffsetApplier : ResultCallback4 {

    override fun onResults(state: LayoutState, list: LinkedList<RectItem>) {
        // The space is split into itemCount + 1 equal gaps, and each rect shifts by the running
        // total. For 100 space and 4 items, the shifts are 20, 40, 60 and 80.
        val offset = availableSpace(state) / (state.itemCount + 1)
        var lastOffset = 0
        val iterator: Iterator<RectItem> = list.iterator()
        var rectItem: RectItem
        while (iterator.hasNext()) {
            rectItem = iterator.next()
            lastOffset += offset
            rectItem.rect.left += lastOffset
            // Right moves by the same amount as left, so the width stays the same.
            rectItem.rect.right += lastOffset
        }
    }

    companion object {
        var sharedScale: WordActionHandler? = null
        var sharedOffset: FavoriteCategoryListener? = null
    }
}
