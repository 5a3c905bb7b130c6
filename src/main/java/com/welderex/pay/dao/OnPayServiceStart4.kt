/*
 * Asks HonorAdsRequestHelper for the identifier; nothing is returned here.
 */
package com.welderex.pay.dao

import com.welderex.plugin.honor.honorads.HonorAdsRequestHelper

internal object OnPayServiceStart4 : () -> Unit {

    override fun invoke() {
        HonorAdsRequestHelper.getIdentifier()
    }
}
