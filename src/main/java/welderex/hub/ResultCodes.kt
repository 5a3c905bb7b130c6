/*
 * Answers Flutter method-channel calls for lesson dictionaries. Each call is routed by its method
 * name, resolves a dictionary named by dtypeName plus ".lesson", logs the request, and replies
 * with a lookup result or a release flag. The companion translates codes in both directions
 * between the 9000-style scheme and indexes 1 to 8, maps an index to its status text, and builds
 * strings for logging.
 */
package welderex.hub

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence

import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.log.api.WelderexLogApi

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter method channel handler for lesson dictionary lookups,
 * plus helpers mapping payment result codes to internal status indices.
 */
class ResultCodes : MethodChannel.MethodCallHandler {
    companion object {
        /**
         * Prefix at the start of every debug line this handler logs.
         */
        private val CHAR_LOG_PREFIX        = "MethodChannel->"

        /**
         * The four names below must match the method strings the Flutter side sends; any other
         * name gets notImplemented.
         */
        private val STR_SEARCH_BY_KEY      = "searchByKey"
        private val STR_SEARCH_KEY_FOR_DATA = "searchByKeyForData"
        private val STR_SEARCH_BY_UWID     = "searchByUwid"
        private val STR_CLOSE              = "close"
        private const val LESSON_DB_SUFFIX    = ".lesson"

        // Payment result code -> internal status index; unknown codes map to 2
        @JvmStatic
        fun toInternalCode(payCode: Int): Int {
            // This is not an exact inverse of toPayCode: 6007 is absent here, so
            // toInternalCode(6007) yields 2, while toPayCode(5) yields 6007. The other seven
            // listed codes round-trip, for example 6001 -> 3 -> 6001.
            return when (payCode) {
                9000 -> 1
                4000 -> 2
                6001 -> 3
                6002 -> 4
                4001 -> 6
                5000 -> 7
                8000 -> 8
                else -> 2
            }
        }

        @JvmStatic
        fun toPayCode(internalCode: Int): Int {
            // Accepts only 1 to 8; any other index throws NullPointerException rather than
            // returning a default.
            return when (internalCode) {
                1 -> 9000
                2 -> 4000
                3 -> 6001
                4 -> 6002
                5 -> 6007
                6 -> 4001
                7 -> 5000
                8 -> 8000
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun getStatusMessage(code: Int): String {
            // Indexes follow toInternalCode, so pay code 6002 becomes 4 and then the fourth
            // message; indexes outside 1 to 8 throw NullPointerException.
            return when (code) {
                1 -> "处理成功"
                2 -> "系统繁忙，请稍后再试"
                3 -> "用户取消"
                4 -> "网络连接异常"
                5 -> "支付未完成"
                6 -> "参数错误"
                7 -> "重复请求"
                8 -> "支付结果确认中"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun setBooleanProperty(
            value: Boolean,
            properties: ValueElementSequence,
            name: String,
            info: InspectorInfo
        ): ValueElementSequence {
            // The value is written into the properties argument, while the returned sequence is
            // info.properties, which need not be the same object.
            properties.set(name, value)
            return info.properties
        }

        @JvmStatic
        fun concatToBuilder(
            first: String,
            second: String?,
            third: String?,
            fourth: String?,
            fifth: String?
        ): StringBuilder {
            // StringBuilder.append writes "null" for each null part, so concatToBuilder("a", null,
            // "b", null, null) holds "anullbnullnull".
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        private fun chainAppend(acc: StringBuilder, vararg values: String?): StringBuilder {
            // Values are appended in argument order, and a null value becomes the text "null".
            values.forEach { acc.append(it) }
            return acc
        }

        /**
         * A null dtypeName is concatenated as "null.lesson". Every branch of onMethodCall resolves
         * its dictionary through here, so this naming rule decides which dictionary each call
         * reaches.
         */
        private fun buildDictDb(dtypeName: String?) =
            WelderexAppLexiconApi.getADict(dtypeName + LESSON_DB_SUFFIX)

        private fun logCall(key: String?, dtypeName: String?, method: String?) {
            // Builds, for example, "MethodChannel->searchByKey dtypeName=en key=apple" for method
            // searchByKey, dtypeName en and key apple.
            val message = StringBuilder(CHAR_LOG_PREFIX)
            chainAppend(message, method, " dtypeName=", dtypeName, " key=")
                .append(key)
            WelderexLogApi.debug(BridgeHelper.LogTagHolder.logTag, message.toString())
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Every branch answers result exactly once, since a method-channel call expects a single
        // reply.
        when (call.method) {
            // Releases the dictionary and replies true; when getADict returns null the reply is
            // null, so the Dart side can tell the two cases apart.
            STR_CLOSE -> {
                val dtypeName = call.argument<String>("dtypeName")
                WelderexLogApi.debug(
                    BridgeHelper.LogTagHolder.logTag,
                    chainAppend(StringBuilder(CHAR_LOG_PREFIX), call.method, " dtypeName=", dtypeName).toString()
                )
                val dict = buildDictDb(dtypeName)
                if (dict != null) {
                    dict.releaseDict()
                    result.success(true)
                } else {
                    result.success(null)
                }
            }
            STR_SEARCH_BY_KEY -> {
                val dtypeName = call.argument<String>("dtypeName")
                val key = call.argument<String>("key")
                logCall(key, dtypeName, STR_SEARCH_BY_KEY)
                val dict = buildDictDb(dtypeName)
                // A missing dictionary produces a null reply rather than an error.
                result.success(dict?.searchByKeyText(key))
            }
            STR_SEARCH_BY_UWID -> {
                val dtypeName = call.argument<String>("dtypeName")
                // The uwid arrives under the "key" argument, the same name the key lookups use.
                val uwid = call.argument<String>("key")
                logCall(uwid, dtypeName, STR_SEARCH_BY_UWID)
                val dict = buildDictDb(dtypeName)
                result.success(dict?.searchByUwidText(uwid))
            }
            STR_SEARCH_KEY_FOR_DATA -> {
                val dtypeName = call.argument<String>("dtypeName")
                val key = call.argument<String>("key")
                logCall(key, dtypeName, STR_SEARCH_KEY_FOR_DATA)
                val dict = buildDictDb(dtypeName)
                // Follows the same flow as searchByKey, but the reply is the searchByKeyBytes
                // result.
                result.success(dict?.searchByKeyBytes(key))
            }
            else -> result.notImplemented()
        }
    }
}
