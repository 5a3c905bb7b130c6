// The app's row reader of the dictation word sync (class missing from the tree): built from its caller and the sync format the importer reads.
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import android.util.Base64
import com.welderex.framework.api.WelderexAppDBApi
import org.json.JSONObject

/**
 * Puts each table_add_dictation_word_record row into [json]: key "<parent_lesson_id>_<lesson_id>_<uwid>" (a "_" inside a part sent as "#"),
 * value "<modify_time>|<modify_time>_<word>_<def>_<audio_url>_<status>" with the texts in Base64.
 */
class DictationWordSyncCallback(private val json: JSONObject) : WelderexAppDBApi.SafeQueryListener {
    override fun onSafeQueryListener(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val key = cursor.getString(cursor.getColumnIndex("parent_lesson_id"))?.replace("_", "#") + "_" +
                cursor.getString(cursor.getColumnIndex("lesson_id"))?.replace("_", "#") + "_" +
                cursor.getString(cursor.getColumnIndex("uwid"))?.replace("_", "#")
            val time = cursor.getString(cursor.getColumnIndex("modify_time"))
            val word = base64(cursor.getString(cursor.getColumnIndex("word")))
            val def = base64(cursor.getString(cursor.getColumnIndex("def")))
            val audioUrl = base64(cursor.getString(cursor.getColumnIndex("audio_url")))
            val status = cursor.getInt(cursor.getColumnIndex("status"))
            json.put(key, "$time|${time}_${word}_${def}_${audioUrl}_$status")
            cursor.moveToNext()
        }
    }

    private fun base64(text: String?): String = Base64.encodeToString((text ?: "").toByteArray(), Base64.NO_WRAP)
}
