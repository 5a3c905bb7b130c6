package welderex.hub

import com.welderex.log.api.WelderexLogApi

/** Writes one error line to the app log under a tag. */
object LogWriter {
    @JvmStatic
    fun write(tag: String?, message: String?) = WelderexLogApi.error(tag, message)
}
