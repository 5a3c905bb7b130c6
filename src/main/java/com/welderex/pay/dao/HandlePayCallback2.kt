/*
 * Cancels the given order on the server when invoked, returning nothing to the caller.
 */
package com.welderex.pay.dao

import com.welderex.framework.api.WelderexAppRequestApi

internal class HandlePayCallback2(
    private val orderId: String
) :
    () -> Unit {

    override fun invoke() {
        WelderexAppRequestApi.cancelOrder(orderId)
    }
}
