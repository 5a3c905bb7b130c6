/*
 * Closes the success dialog by setting its shared visibility flag to false.
 */
package com.welderex.shop.components

import androidx.compose.runtime.MutableState

private class SuccessDialogDismiss(private val successDialogShow: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        successDialogShow.value = false
    }
}
