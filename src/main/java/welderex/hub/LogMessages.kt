package welderex.hub

import com.welderex.log.api.WelderexLogApi

/** Logs "<first><value><last>" as an error line. */
object LogMessages {
    @JvmStatic
    fun logMessage(api: WelderexLogApi, first: String, value: Any?, last: String) =
        api.error(null, first + value + last)
}
