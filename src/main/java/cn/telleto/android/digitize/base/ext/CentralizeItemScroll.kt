package cn.telleto.android.digitize.base.ext

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls so that the item's center lands in the middle of the viewport; when the item
 * is not laid out, scrolls to its index instead.
 */
internal suspend fun LazyListState.centralizeItemScroll(itemInfo: LazyListItemInfo?, index: Int) {
    if (itemInfo != null) {
        val viewportCenter = layoutInfo.viewportEndOffset / 2
        // Example: viewport end 1000, item offset 700, size 200 gives 700 + 100 - 500 = 300, so
        // the list scrolls 300 forward.
        val distance = itemInfo.offset + itemInfo.size / 2 - viewportCenter
        animateScrollBy(distance.toFloat())
    } else {
        animateScrollToItem(index)
    }
}
