package welderex.hub

import androidx.paging.compose.LazyPagingItems

class PrefetchItemAction(val loadIdx: Int, val pagingItems: LazyPagingItems<PagedItem>) : () -> Unit {
    override fun invoke() {
        // Touch the item five positions ahead without triggering a load
        val index = loadIdx + 5
        // Skips indices at or past the current item count, where peek is out of range.
        if (index < pagingItems.itemCount) {
            pagingItems.peek(index)
        }
    }
}
