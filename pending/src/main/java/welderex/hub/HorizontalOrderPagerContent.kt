/*
 * Renders one page of a three-page order pager. The page index picks which paging list (all,
 * pending or processing orders) and which page action go to OrderListPage, together with the
 * shared repository, refresh flag and the navigation, click and retry callbacks. An instance is
 * used as the pager's page content lambda, so it runs once for each composed page.
 */
package welderex.hub

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems

import com.welderex.shop.pojo.ShopOrderInfo

/**
 * Horizontal Pager Content —— 水平 Pager 内容
 *
 * 根据页码渲染对应的订单列表（页码 0、1、2）。
 */
class HorizontalOrderPagerContent(
    private val state: ShopRepository,
    private val onNavigateUp: () -> Unit,
    private val onOrderClick: () -> Unit,
    private val onRetryShop: () -> Unit,
    private val allPagingItems: LazyPagingItems<ShopOrderInfo>,
    private val pendingPagingItems: LazyPagingItems<ShopOrderInfo>,
    private val processingPagingItems: LazyPagingItems<ShopOrderInfo>
) : @Composable PagerScope.(Int) -> Unit {

    @Composable
    override fun invoke(pagerScope: PagerScope, pageIndex: Int) {
        // The repository's isRefreshing value is read once per composition and passed as the same
        // argument to every page.
        val shopInfo = state.isRefreshing
        // Any index other than 0, 1 or 2 renders nothing.
        when (pageIndex) {
            0 -> {
                // Only page 0 wraps the click callback, and remember keyed on onOrderClick keeps
                // the same OrderClickWrapper across recompositions until a different callback
                // arrives.
                val rememberedClick = remember(onOrderClick) { OrderClickWrapper(onOrderClick) }
                OrderListPage(
                    state,
                    shopInfo,
                    onNavigateUp,
                    rememberedClick,
                    onRetryShop,
                    allPagingItems,
                    AllOrdersPageAction(state, onOrderClick)
                )
            }

            1 -> OrderListPage(
                state,
                shopInfo,
                onNavigateUp,
                onOrderClick,
                onRetryShop,
                pendingPagingItems,
                PendingOrdersPageAction(state, onOrderClick)
            )

            2 -> OrderListPage(
                state,
                shopInfo,
                onNavigateUp,
                onOrderClick,
                onRetryShop,
                processingPagingItems,
                ProcessingOrdersPageAction(state, onOrderClick)
            )
        }
    }
}
