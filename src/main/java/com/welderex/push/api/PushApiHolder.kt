// The push module's entry holder: no push SDK is available, so the lazily made instance only logs that it is absent.
package com.welderex.push.api

import com.welderex.log.api.WelderexLogApi

object PushApiHolder {
    /** Touched by pages that want push ready; without a push SDK it just records that once. */
    @JvmStatic
    val lazyInstance: Lazy<PushApiHolder> = lazy {
        WelderexLogApi.debug("PushApiHolder", "push service not available")
        PushApiHolder
    }
}
