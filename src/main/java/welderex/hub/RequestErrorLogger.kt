package welderex.hub

import com.welderex.log.api.WelderexLogApi

/** Logging of failed server requests made through [HubRequestManager]. */
object RequestErrorLogger {
    /** Logs [e] under the tag of [manager]. */
    @JvmStatic
    fun logException(manager: HubRequestManager.Companion, log: WelderexLogApi, e: Throwable) {
        log.exception(manager.tag, e)
    }
}
