package welderex.hub

import com.welderex.log.api.WelderexLogApi

/** Logs caught errors to the app log. */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun e(error: Throwable?) = WelderexLogApi.exception(TAG, error)

    /** Logs a failed request of [source]. */
    @JvmStatic
    fun logRequestError(source: Any?, api: WelderexLogApi, error: Throwable?) =
        api.exception(source?.javaClass?.simpleName ?: TAG, error, "request failed")

    /** The values as a list, for a log line. */
    @JvmStatic
    fun wrap(values: Array<Any?>): List<Any?> = values.toList()
}
