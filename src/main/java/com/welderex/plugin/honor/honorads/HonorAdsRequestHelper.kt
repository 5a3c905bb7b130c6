// The Honor ads-identifier plugin (missing from the first commit): the Honor advertising id service is not available, so no OAID is stored.
package com.welderex.plugin.honor.honorads

import com.welderex.log.api.WelderexLogApi

object HonorAdsRequestHelper {
    @JvmStatic
    fun getIdentifier() {
        WelderexLogApi.debug("HonorAdsRequestHelper", "getIdentifier(): Honor ads identifier not available")
    }
}
