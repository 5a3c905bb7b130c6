/*
 * Shows the success dialog only when an order came back and is not refunding; a null or refunding
 * order hides it.
 */
package com.welderex.shop.components

import androidx.compose.runtime.MutableState
import com.welderex.shop.pojo.ShopOrderInfo

internal class CancelSuccessCallback(private val successDialogShow: MutableState<Boolean>) :
    (ShopOrderInfo?) -> Unit {
    override fun invoke(order: ShopOrderInfo?) {
        successDialogShow.value = order?.isOrderRefunding() == false
    }
}
