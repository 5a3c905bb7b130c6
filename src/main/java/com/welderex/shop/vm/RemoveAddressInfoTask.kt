/*
 * Hands DeleteAddressTask to viewModel.request as the work and RemoveAddressInfoResultFunction as
 * its callback, so the delete's Boolean, with null read as false, reaches resultCallback; the task
 * returns whatever request returns.
 */
package com.welderex.shop.vm

import kotlinx.coroutines.CoroutineScope

/**
 * 移除选定的地址信息，结果交给 resultCallback
 */
internal class RemoveAddressInfoTask(
    private val viewModel: AddressViewModel,
    private val resultCallback: (kotlin.Boolean) -> Unit,
    private val addressId: kotlin.String,
) : suspend (CoroutineScope) -> kotlin.Any? {

    override suspend fun invoke(scope: CoroutineScope): kotlin.Any? {
        return viewModel.request(
            callback = RemoveAddressInfoResultFunction(resultCallback),
            uniFunc = DeleteAddressTask(addressId),
        )
    }
}
