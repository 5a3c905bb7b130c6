package welderex.hub

import com.welderex.log.api.WelderexLogApi

/** Logging of failed server requests. */
object RequestLogs {
    /** Logs [e] under the tag of [helper]. */
    @JvmStatic
    fun logException(helper: RequestHelper, log: WelderexLogApi, e: Throwable) {
        log.exception(helper.logTag(), e)
    }
}
