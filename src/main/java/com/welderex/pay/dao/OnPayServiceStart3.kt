/*
 * Reads the OAID from the HMS advertising identifier client and logs it with the limit-ad-tracking
 * flag. When info is returned, the id is stored through setAppOaid. An IOException is logged under
 * a fixed tag; other exceptions propagate to the caller.
 */
package com.welderex.pay.dao

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import welderex.hub.AppContextHolder
import java.io.IOException

internal object OnPayServiceStart3 : () -> Unit {

    override fun invoke() {
        try {
            val advertisingIdInfo =
                AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.getApplication())
            WelderexLogApi.nLog(
                "HuaweiAdsRequestHelper getIdentifier() OAID=${advertisingIdInfo?.id} " +
                        "isLimitAdTrackingEnabled=${advertisingIdInfo?.isLimitAdTrackingEnabled}"
            )
            advertisingIdInfo?.let {
                WelderexAppEnvApi.setAppOaid(it.id)
            }
        } catch (ee: IOException) {
            WelderexLogApi.exception("HuaweiAdsRequestHelper", ee)
        }
    }
}
