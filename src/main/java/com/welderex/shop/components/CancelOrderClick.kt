/*
 * Builds the confirm handler for the cancel dialog. It hands the view model's request three
 * things: a dialog-closing callback, a success callback and the cancel action for the order held
 * in the dialog state.
 */
package com.welderex.shop.components

import androidx.compose.runtime.MutableState
import com.welderex.shop.pojo.ShopOrderInfo
import com.welderex.shop.vm.ShopOrderViewModel

private class CancelOrderClick(
    private val cancelDialogShow: MutableState<Pair<Boolean, ShopOrderInfo?>>,
    private val successDialogShow: MutableState<Boolean>,
    private val needRefreshAll: () -> Unit,
    private val vm: ShopOrderViewModel?
) : () -> Unit {
    override fun invoke() {
        // The order is read when the click happens, so it is the one the dialog was opened with.
        val item = cancelDialogShow.value.second
        // With a null vm nothing is requested and the dialog state is left as it is.
        vm?.request(
            CancelDialogDismiss(cancelDialogShow),
            CancelSuccessCallback(successDialogShow),
            CancelOrderAction(
                item,
                needRefreshAll,
                vm
            )
        )
    }
}
