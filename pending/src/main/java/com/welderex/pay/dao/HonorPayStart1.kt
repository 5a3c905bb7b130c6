/*
 * Forwards an activity result (request code, result code and intent) to
 * payOrder.onHonorActivityResult unchanged.
 */
package com.welderex.pay.dao

import android.content.Intent

internal class HonorPayStart1(private val payOrder: PayOrder):
    (Int, Int, Intent?) -> Unit {

    override fun invoke(requestCode: Int, resultCode: Int, intent: Intent?) {
        payOrder.onHonorActivityResult(requestCode, resultCode, intent)
    }
}
