/*
 * Adds rows for paged orders to a lazy list. It adds one row for each item the paging items
 * report, all built by OrderItemContent with the same callbacks and dialog states. After those
 * rows it adds a fixed footer row.
 */
package welderex.hub

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.welderex.shop.pojo.ShopOrderInfo

class OrderListContent(
    private val items: LazyPagingItems<ShopOrderInfo>,
    private val onItemClick: (ShopOrderInfo) -> Unit,
    private val onRetry: () -> Unit,
    private val pendingDialog: MutableState<Pair<Boolean, ShopOrderInfo?>>,
    private val confirmDialog: MutableState<Pair<Boolean, ShopOrderInfo?>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            items(
                count = items.itemCount,
                itemContent = OrderItemContent(
                    items,
                    onItemClick,
                    onRetry,
                    pendingDialog,
                    confirmDialog
                )
            )
            item(content = OrderListSingletons.footerItem)
            // This runs each time the list content is built, so the extra loading row shows only
            // while more pages are being appended.
            if (items.loadState.append is LoadState.Loading) {
                item(content = OrderListSingletons.appendLoadingItem)
            }
        }
    }
}
