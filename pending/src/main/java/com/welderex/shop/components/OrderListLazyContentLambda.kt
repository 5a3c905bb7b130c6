/*
 * Wraps a call to OrderListLazyContent in a class that implements a composable function type, so
 * the list content can be passed around as a composable lambda value. On every invoke, each
 * constructor argument is handed on by name, unchanged.
 */
package com.welderex.shop.components

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.welderex.shop.pojo.ShopOrderInfo
import com.welderex.shop.vm.ShopOrderViewModel

private class OrderListLazyContentLambda(private val vm: ShopOrderViewModel?,
                                         private val buttonShow: Boolean,
                                         private val finishClick: () -> Unit,
                                         private val needRefreshAll: () -> Unit,
                                         private val feedbackService: () -> Unit,
                                         private val pageDataAll: LazyPagingItems<ShopOrderInfo>,
                                         private val onDeliveryCommit: (ShopOrderInfo?) -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OrderListLazyContent(vm = vm,
            buttonShow = buttonShow,
            finishClick = finishClick,
            needRefreshAll = needRefreshAll,
            feedbackService = feedbackService,
            pageDataAll = pageDataAll,
            onDeliveryCommit = onDeliveryCommit)
    }
}
