/*
 * Wraps a non-null Boolean callback so that viewModel.request can deliver a nullable result to it.
 */
package com.welderex.shop.vm

internal class RemoveAddressInfoResultFunction(
    private val resultCallback: (kotlin.Boolean) -> Unit
) : (kotlin.Boolean?) -> Unit {

    /**
     * 删除操作完成回调，结果为空时按失败处理
     */
    override fun invoke(result: kotlin.Boolean?) {
        resultCallback(result ?: false)
    }
}
