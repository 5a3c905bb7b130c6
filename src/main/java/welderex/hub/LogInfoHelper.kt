package welderex.hub

import com.welderex.log.api.WelderexLogApi

/** Logs "<prefix><value>" at info level. */
object LogInfoHelper {
    @JvmStatic
    fun logInfoConcat(prefix: String, value: Any?, api: WelderexLogApi, tag: String?) =
        api.info(tag, prefix + value)
}
