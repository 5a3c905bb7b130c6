/*
 * Builds the confirm handler for the delete dialog. It passes request a dialog-closing callback
 * and the delete action for the order held in the dialog state.
 */
package com.welderex.shop.components

import androidx.compose.runtime.MutableState
import com.welderex.shop.pojo.ShopOrderInfo
import com.welderex.shop.vm.ShopOrderViewModel

private class DeletionClick(
    private val deletionDialogShow: MutableState<Pair<Boolean, ShopOrderInfo?>>,
    private val needRefreshAll: () -> Unit,
    private val vm: ShopOrderViewModel?
) : () -> Unit {
    override fun invoke() {
        val item = deletionDialogShow.value.second
        // With a null vm nothing is requested.
        vm?.request(
            DeletionDialogDismissAfterDelete(deletionDialogShow),
            null,
            DeleteOrderAction(
                item,
                needRefreshAll,
                vm
            )
        )
    }
}
