/*
 * Builds per-table sync JSON for one user's dictation data and applies the server's reply for the
 * selected book. Each of the four table builders queries rows whose state is not 0 and passes the
 * cursor to a callback for that table, which fills the JSON. It then adds "_ver" with the ts
 * prefix and logs the result. The root-id builder and applyDictationRootIdResponse both work on
 * the "dictation_select_book_id" preference: the builder sends it as "ts|id", and the apply method
 * stores the last "|" segment of the reply. Builders log exceptions and return whatever JSON they
 * have built so far.
 */
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.impl.DbPreferenceStore
import com.welderex.log.api.WelderexLogApi
import org.json.JSONException
import org.json.JSONObject

/**
 * 听写记录同步的 JSON 组装 helper。
 *
 * 本文件只负责 getXxxSetForSync() 构建 payload，以及 handlerDictationRootId() 处理
 * 服务端返回的 dictation_select_book_id。
 */
object DictationSyncPayload {

    /**
     * 获取 table_add_dictation_word_record 的同步信息
     * */
    fun buildDictationWordJson(curUid: String, mid: String): JSONObject {
        val json = JSONObject()
        var cur: Cursor? = null
        try {
            // If getDatabase returns null, cur stays null and safeQuery receives null.
            cur = BaseApplication.dbHelper.getDatabase(false)?.rawQuery("select * from table_add_dictation_word_record where uid=? and state!=?;", arrayOf(curUid, "0"))
            WelderexAppDBApi.safeQuery(cur, DictationWordSyncCallback(json))
            val ts = WelderexAppEnvApi.ts
            // Same rule as the other builders: "17" with ts 1000 becomes "1000|17". A value that
            // is empty or already contains "|" is sent as is, and a null version adds no key.
            json.put("_ver", DbPreferenceStore.getVersion(curUid, mid)?.let { if (!(it.isEmpty() || it.contains("|"))) "$ts|$it" else it })
        } catch (ex: Exception) {
            WelderexLogApi.exception(logTag, ex)
        } finally {
            WelderexAppDBApi.closeCursor(cur)
        }
        // Logged at error level on every call, after the finally block, so it also records a
        // partial JSON after an exception.
        WelderexLogApi.error(logTag, "getDictationWordSetForSync()-> $json")
        return json

    }

    /**
     * 获取 table_dictation_word_record 的同步信息
     * */
    fun buildDictationWordRecordJson(curUid: String, mid: String): JSONObject {
        val json = JSONObject()
        var cur: Cursor? = null
        try {
            cur = BaseApplication.dbHelper.getDatabase(false)?.rawQuery("select * from table_dictation_word_record where uid=? and state!=?;", arrayOf(curUid, "0"))
            WelderexAppDBApi.safeQuery(cur, DictationWordRecordSyncCallback(json))
            val ts = WelderexAppEnvApi.ts
            json.put("_ver", DbPreferenceStore.getVersion(curUid, mid)?.let { if (!(it.isEmpty() || it.contains("|"))) "$ts|$it" else it })
        } catch (ex: Exception) {
            WelderexLogApi.exception(logTag, ex)
        } finally {
            WelderexAppDBApi.closeCursor(cur)
        }
        WelderexLogApi.error(logTag, "getDictationWordRecordSetForSync()-> $json")
        return json
    }

    /**
     * 获取 table_dictation_lesson_record 的同步信息
     * */
    fun buildDictationLessonJson(curUid: String, mid: String): JSONObject {
        val json = JSONObject()
        var cur: Cursor? = null
        try {
            cur = BaseApplication.dbHelper.getDatabase(false)?.rawQuery("select * from table_dictation_lesson_record where uid=? and state!=?;", arrayOf(curUid, "0"))
            WelderexAppDBApi.safeQuery(cur, DictationLessonSyncCallback(json))
            val ts = WelderexAppEnvApi.ts
            json.put("_ver", DbPreferenceStore.getVersion(curUid, mid)?.let { if (!(it.isEmpty() || it.contains("|"))) "$ts|$it" else it })
        } catch (ex: Exception) {
            WelderexLogApi.exception(logTag, ex)
        } finally {
            WelderexAppDBApi.closeCursor(cur)
        }
        WelderexLogApi.error(logTag, "getDictationLessonSetForSync()-> $json")
        return json
    }

    /**
     * 获取 table_dictation_record 的同步信息
     * */
    fun buildDictationLessonRecordJson(curUid: String, mid: String): JSONObject {
        val json = JSONObject()
        var cur: Cursor? = null
        try {
            cur = BaseApplication.dbHelper.getDatabase(false)?.rawQuery("select * from table_dictation_record where uid=? and state!=?;", arrayOf(curUid, "0"))
            WelderexAppDBApi.safeQuery(cur, DictationLessonRecordSyncCallback(json))
            val ts = WelderexAppEnvApi.ts
            json.put("_ver", DbPreferenceStore.getVersion(curUid, mid)?.let { if (!(it.isEmpty() || it.contains("|"))) "$ts|$it" else it })
        } catch (ex: Exception) {
            WelderexLogApi.exception(logTag, ex)
        } finally {
            WelderexAppDBApi.closeCursor(cur)
        }
        WelderexLogApi.error(logTag, "getDictationLessonRecordSetForSync()-> $json")
        return json
    }

    /**
     * 获取 bookId 的同步信息
     * */
    fun buildDictationRootIdJson(curUid: String, mid: String): JSONObject {
        val json = JSONObject()
        try {
            // A local delegated property: each read goes through SharedPreferenceDelegate, with ""
            // as the default.
            var parentLessonId: String by SharedPreferenceDelegate("dictation_select_book_id", "")
            // An empty value or "0" counts as no selection, and no bookId key is sent. A value of
            // "42" with ts 1000 is sent as "1000|42".
            if (parentLessonId.isNullOrEmpty().not() && parentLessonId != "0") {
                json.put("bookId", WelderexAppEnvApi.ts + "|" + parentLessonId)
            }
            val ts = WelderexAppEnvApi.ts
            json.put("_ver", DbPreferenceStore.getVersion(curUid, mid)?.let { if (!(it.isEmpty() || it.contains("|"))) "$ts|$it" else it })
        } catch (ex: Exception) {
            WelderexLogApi.exception(logTag, ex)
        }
        WelderexLogApi.error(logTag, "getDictationRootIdForSync()-> $json")
        return json
    }

    /**
     * 批量合并参数
     * @param sets 相关参数集合
     * @return 合并后的字符串
     * */
    fun joinList(sets: ArrayList<String>?): String {
        // Null or empty input gives "". Otherwise the items are joined with commas, so
        // ["a","b","c"] gives "a,b,c".
        if (sets.isNullOrEmpty()) {
            return ""
        } else {
            val buffer = StringBuffer()
            for (i in 0 until sets.size) {
                if (i != 0) {
                    buffer.append(",")
                }
                buffer.append(sets[i])
            }
            return buffer.toString()
        }
    }

    /**
     * Computed on each access from DictationDaoHolder.tag.
     */
    private val logTag: String
        get() = DictationDaoHolder.tag.value

    /** 处理服务端同步返回的版本号与听写 rootId（bookId）。 */
    @Throws(JSONException::class)
    fun applyDictationRootIdResponse(curUid: String, mid: String, json: JSONObject) {
        WelderexLogApi.error(logTag, "handlerDictationRootId:$json")
        for (i in json.keys()) {
            val key = i
            val value = json.getString(key)
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                if (key == "_ver") {
                    // Stores the part after the first "|"; a value without "|" is stored whole.
                    DbPreferenceStore.saveUserValue(curUid, mid, value.substring(
                        value.indexOf(
                            "|"
                        ) + 1))
                } else if (key == "bookId") {
                    if (value.length > 0) {
                        // Keeps the last "|" segment: "1000|42" stores "42", and a value with no
                        // "|" is stored whole.
                        val result =
                            value.split("|").last()
                        SharedPreferenceDelegate.putString("dictation_select_book_id", result)
                    }
                }
            }
        }
    }
}
