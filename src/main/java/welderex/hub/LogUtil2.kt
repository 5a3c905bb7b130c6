package welderex.hub

import com.welderex.log.api.WelderexLogApi

/** Appends a value to a log line and writes it (see [LogHelper]). */
object LogUtil2 {
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value: Any?, api: WelderexLogApi, tag: String?) =
        LogHelper.appendAndLog(builder, value, api, tag)
}
