/*
 * Joins log parts with a StringBuilder and writes one debug line through WelderexLogApi, while the
 * two-argument log writes its message as given. A null tag falls back to "LogHelper", and the
 * three-part log and logJoined always use that tag.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi

/** Builds a log line from parts and writes it to the app log (debug level). */
class LogHelper {
    companion object {
        private const val TAG = "LogHelper"
        private val instance = LogHelper()

        @JvmStatic
        fun getInstance(): LogHelper = instance

        @JvmStatic
        fun log(tag: String?, message: String?) = WelderexLogApi.debug(tag ?: TAG, message)

        /** Logs "<prefix><value>" under [tag]. */
        @JvmStatic
        fun log(prefix: CharSequence?, value: Any?, api: WelderexLogApi, tag: String?) =
            api.debug(tag ?: TAG, StringBuilder().append(prefix).append(value).toString())

        /**
         * Writes "<prefix><value><suffix>", and a null part is appended as "null", so ("id=", 7,
         * null) logs "id=7null".
         */
        @JvmStatic
        fun log(prefix: CharSequence?, value: Any?, suffix: CharSequence?, api: WelderexLogApi) =
            api.debug(TAG, StringBuilder().append(prefix).append(value).append(suffix).toString())

        @JvmStatic
        fun logWithPrefix(prefix: CharSequence?, value: Any?, api: WelderexLogApi, tag: String?) =
            log(prefix, value, api, tag)

        /**
         * The builder's current text becomes the prefix, and since a fresh StringBuilder is built,
         * the passed builder is not changed.
         */
        @JvmStatic
        fun logWithSuffix(builder: StringBuilder, value: Any?, api: WelderexLogApi, tag: String?) =
            log(builder, value, api, tag)

        @JvmStatic
        fun appendAndLog(builder: StringBuilder, value: Any?, api: WelderexLogApi, tag: String? = null) =
            log(builder, value, api, tag)

        @JvmStatic
        fun appendLog(builder: StringBuilder, value: Any?, api: WelderexLogApi) = log(builder, value, api, null)

        /** Logs "<first><value><last>". */
        @JvmStatic
        fun logJoined(api: WelderexLogApi, first: CharSequence?, value: Any?, last: CharSequence?) =
            api.debug(TAG, StringBuilder().append(first).append(value).append(last).toString())
    }
}
