/*
 * Calls resultCallback with the stored Boolean; CommitNewAddressInfoTask runs it through
 * withContext(Dispatchers.Main), so the callback runs on the main thread.
 */
package com.welderex.shop.vm

import kotlinx.coroutines.CoroutineScope

/**
 * 把提交结果回调给调用方
 */
internal class CommitNewAddressResultTask(
    private val resultCallback: (kotlin.Boolean) -> Unit,
    private val result: kotlin.Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resultCallback(result)
    }
}
