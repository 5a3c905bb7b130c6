package welderex.hub

import com.welderex.log.api.WelderexLogApi

/** Logs a call of the page's JavaScript interface with its data. */
object LogCallHelper {
    @JvmStatic
    fun logCall(prefix: String, value: Any?, api: WelderexLogApi, tag: String?) = LogHelper.log(prefix, value, api, tag)
}
