// The framework's request bookkeeping: the log tag and the api call limit and counter, handed on to HubRequestManager.
package com.welderex.framework.repo.network.api

import welderex.hub.HubRequestManager

object NetworkApiHelper {
    /** The request layer's log tag. */
    @JvmStatic
    val TAG: String get() = HubRequestManager.tag()

    @JvmStatic
    fun logTag(): String = HubRequestManager.tag()

    /** True when [url] may be called now (its call cap is not reached). */
    @JvmStatic
    fun onApiCallLimitedCheck(url: String): Boolean = HubRequestManager.isApiCallAllowed(url)

    /** Counts one successful call of [url] toward its cap. */
    @JvmStatic
    fun onApiCallRecord(url: String) = HubRequestManager.countApiCall(url)
}
