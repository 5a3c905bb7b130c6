// The Honor ads-identifier plugin: the Honor advertising id service is not available, so no OAID is stored.
package com.welderex.plugin.honor.honorads

import com.welderex.log.api.WelderexLogApi

object HonorAdsRequestHelper {
    @JvmStatic
    fun getIdentifier() {
        WelderexLogApi.debug("HonorAdsRequestHelper", "getIdentifier(): Honor ads identifier not available")
    }
}
