/*
 * Runs the cancel request for one order as a suspend action, then asks the caller to refresh the
 * whole list.
 */
package com.welderex.shop.components

import com.welderex.shop.pojo.ShopOrderInfo
import com.welderex.shop.vm.ShopOrderViewModel
import kotlinx.coroutines.CoroutineScope

internal class CancelOrderAction(
    private val item: ShopOrderInfo?,
    private val needRefreshAll: () -> Unit,
    private val vm: ShopOrderViewModel
) :
    suspend (CoroutineScope) -> ShopOrderInfo? {
    override suspend fun invoke(scope: CoroutineScope): ShopOrderInfo? {
        // A null item skips the cancel call and returns null, but the refresh below still runs.
        val order = item?.let { ShopOrderViewModel.cancelOrder(it) }
        needRefreshAll.invoke()
        return order
    }
}
