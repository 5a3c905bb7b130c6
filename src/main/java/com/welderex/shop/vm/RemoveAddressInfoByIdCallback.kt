/*
 * Receives the delete outcome, logs it at error level under the view model's logTag value, and
 * calls loadAddressList(true) only when the removal succeeded.
 */
package com.welderex.shop.vm

import com.welderex.log.api.WelderexLogApi

internal class RemoveAddressInfoByIdCallback(
    private val viewModel: AddressViewModel,
    private val addressId: kotlin.String,
) : (kotlin.Boolean) -> Unit {

    override fun invoke(removed: kotlin.Boolean) {
        WelderexLogApi.error(viewModel.logTag.value, "removeAddressInfoById:$addressId->$removed")
        if (removed) { // 删除成功才刷新
            viewModel.loadAddressList(true)
        }
    }
}
