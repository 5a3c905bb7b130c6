/*
 * Closes the cancel dialog by setting its shared state to (false, null), which also drops the
 * order it held.
 */
package com.welderex.shop.components

import androidx.compose.runtime.MutableState
import com.welderex.shop.pojo.ShopOrderInfo

internal class CancelDialogDismiss(private val cancelDialogShow: MutableState<Pair<Boolean, ShopOrderInfo?>>) :
    () -> Unit {
    override fun invoke() {
        cancelDialogShow.value = Pair(false, null)
    }
}
