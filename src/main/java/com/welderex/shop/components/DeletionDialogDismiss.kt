/*
 * Closes the deletion dialog by setting its shared state to (false, null), which also clears the
 * order it held.
 */
package com.welderex.shop.components

import androidx.compose.runtime.MutableState
import com.welderex.shop.pojo.ShopOrderInfo

private class DeletionDialogDismiss(private val deletionDialogShow: MutableState<Pair<Boolean, ShopOrderInfo?>>) :
    () -> Unit {
    override fun invoke() {
        deletionDialogShow.value = Pair(false, null)
    }
}
