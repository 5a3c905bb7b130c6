/*
 * Removes one order as a suspend action, then triggers a full list refresh and returns the removal
 * result.
 */
package com.welderex.shop.components

import com.welderex.shop.pojo.ShopOrderInfo
import com.welderex.shop.vm.ShopOrderViewModel
import kotlinx.coroutines.CoroutineScope

internal class DeleteOrderAction(
    private val item: ShopOrderInfo?,
    private val needRefreshAll: () -> Unit,
    private val vm: ShopOrderViewModel
) :
    suspend (CoroutineScope) -> Boolean? {
    override suspend fun invoke(scope: CoroutineScope): Boolean? {
        // A null item returns null without a removal call; the refresh still runs.
        val ret = item?.let { ShopOrderViewModel.removeOrder(it) }
        needRefreshAll.invoke()
        return ret
    }
}
