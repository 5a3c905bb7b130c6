/*
 * Starts a delete by ID by pairing a RemoveAddressInfoByIdCallback with a RemoveAddressInfoTask
 * and running that task under Dispatchers.IO, suspending until it finishes.
 */
package com.welderex.shop.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 根据ID删除地址，在 IO 线程执行删除
 */
internal class RemoveAddressInfoByIdTask(
    private val viewModel: AddressViewModel,
    private val addressId: kotlin.String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val callback = RemoveAddressInfoByIdCallback(viewModel, addressId)
        withContext(Dispatchers.IO, RemoveAddressInfoTask(viewModel, callback, addressId))
    }
}
