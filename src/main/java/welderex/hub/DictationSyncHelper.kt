/*
 * Builds the request parameters for dictation sync and stores what the sync response sends back.
 * The outgoing JSON carries the chosen book id and the stored version, each prefixed with
 * WelderexAppEnvApi.ts and "|". The response handler strips these prefixes, then saves the version
 * through SyncVersions.VersionStore and the book id to preferences. The companion's syncHelper
 * object is the lock that callers share; the methods here take no lock themselves.
 */
package welderex.hub

import android.annotation.SuppressLint
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

@SuppressLint("Range")
class DictationSyncHelper {
    companion object {
        private val logTag = lazy(DictationTagProvider.TAG_PROVIDER)

        /** The lock the dictation sync writers and handlers share. */
        val syncHelper = Any()

        /**
         * Returns the companion itself, so callers can reach these methods through instance.
         */
        val instance: Companion get() = this

        fun getSyncData(userid: String, dn: String): JSONObject = buildSyncParams(userid, dn)

        fun saveSyncData(userid: String, dn: String, dicItem: JSONObject) = handleSyncResponse(userid, dn, dicItem)

        fun buildSyncParams(userid: String, dn: String): JSONObject {
            val jsonParams = JSONObject()
            try {
                var parentLessonId by PreferenceProperty("dictation_select_book_id", "")
                // An empty or "0" preference means no book is chosen, and then bookId is left out
                // of the request.
                if (parentLessonId.isNotEmpty() && parentLessonId != "0") {
                    jsonParams.put("bookId", WelderexAppEnvApi.ts + '|' + parentLessonId)
                }
                val ts = WelderexAppEnvApi.ts
                var ver = SyncVersions.VersionStore.getVersion(userid, dn)

                // A null or empty version is sent unchanged, and so is one that already holds "|",
                // so the prefix is never added twice. For example, ts "T" and version "42" send
                // "T|42".
                if (ver == null || ver.isEmpty() || ver.contains("|", ignoreCase = false)) {
                } else {
                    ver = "$ts|$ver"
                }
                jsonParams.put(
                    "_ver",
                    ver
                )
            } catch (e: Exception) {
                // Any failure while reading the preference or the version store is logged, and the
                // parameters built so far are still returned.
                WelderexLogApi.exception(logTag.value, e)
            }

            WelderexLogApi.error(logTag.value, "getDictationRootIdForSync()-> $jsonParams")

            return jsonParams
        }

        /**
         * 数组 转换成 x,y,z
         */
        fun joinWithComma(array: ArrayList<String>): String {
            return array.joinToString(",")
        }

        fun getLogTag(): String{
            return logTag.value
        }

        fun handleSyncResponse(userid: String, dn: String, dicItem: JSONObject) {
            WelderexLogApi.error(getLogTag(), "handlerDictationRootId:" + dicItem)


            val keys = dicItem.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = dicItem.getString(key)

                // Empty keys and empty values are skipped. Keys other than _ver and bookId are
                // read but ignored.
                if (key.isEmpty() || value == null || value?.isEmpty() == true) {
                    continue
                }

                when (key) {
                    "_ver" -> {
                        // The stored version is the text after the first "|" found at or after
                        // index 6. For example, "abcdefg|17" stores "17". If there is no such "|",
                        // indexOf gives -1 and the whole value is stored, even when a "|" sits
                        // before index 6.
                        val ssss = value.substring(value.indexOf("|", 6) + 1)
                        SyncVersions.VersionStore.saveVersion(userid, dn, ssss)
                    }
                    "bookId" -> {
                        if (value.isNotEmpty()) {
                            // Only the text after the last "|" is stored; a value without "|" is
                            // stored whole.
                            val bookIds = value.split("|")
                            PreferenceProperty.put(
                                "dictation_select_book_id",
                                bookIds.last().toString()
                            )
                        }
                    }
                }

            }
        }
    }
}
