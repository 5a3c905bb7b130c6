/*
 * Stores translation word-split details in table_translation_participle_detail, one row per source
 * text found by its MD5 hash. saveTranslationDetail looks up a row by that hash: an existing row
 * gets its text and participle JSON rewritten and keeps its tpdid, and otherwise a new row is
 * inserted with last_index 0 and its tpdid is read back. updateTranslationDetail then sets
 * progress and TTS columns on that tpdid. Both methods are synchronized on the instance, so calls
 * through one store do not interleave.
 */
package welderex.hub

import android.database.Cursor

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.database.impl.TranslationHistoryDaoHolder

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.repo.db.api.DbApiHolder
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.JsonAdapter

import org.sqlite.database.sqlite.SQLiteDatabase

class TranslationDetailStore {

    /**
     * Returns the row's tpdid, -1 when the inserted id cannot be read back, or null after any
     * exception, which is logged.
     */
    @Synchronized
    fun saveTranslationDetail(
        originalText: String,
        transTts: String?,
        participleArray: ArrayList<*>,
    ): Int? {
        try {
            BaseApplication.getInstance()

            val database: SQLiteDatabase? = DbApiHolder.openDatabase(true)
            val md5String = WelderexAppStringApi.getMD5String(originalText)
            val cursor: Cursor? = database?.rawQuery("select tpdid from table_translation_participle_detail where text_md5=?;", arrayOf(md5String ?: ""))
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                val tpdid = cursor.getInt(0)
                WelderexLogApi.debug(tag(),"addTranslationInfo() originalText=$originalText record has existed.")
                WelderexAppDBApi.closeCursor(cursor)
                // The participle list is stored as JSON; an empty list or a failed serialization
                // stores null in data.
                val jsonOfParticipleArray = participleArray.takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        runCatching {
                            val adapter = WelderexAppJsonApi.moshi.adapter(List::class.java).nullSafe() as JsonAdapter<List<*>>
                            adapter.toJson(list)
                        }.onFailure { WelderexLogApi.exception("WelderexAppJsonApi", it) }.getOrNull()
                    }
                // This path rewrites text, hash and data but leaves trans_data as already stored.
                database?.execSQL("update table_translation_participle_detail set text=?,text_md5=?,data=? where tpdid=?;", arrayOf<Any?>(originalText,WelderexAppStringApi.getMD5String(originalText),jsonOfParticipleArray,tpdid))
                return tpdid
            }

            WelderexAppDBApi.closeCursor(cursor)
            val jsonOfParticipleArray = participleArray.takeIf { it.isNotEmpty() }
                ?.let { list ->
                    runCatching {
                        val adapter = WelderexAppJsonApi.moshi.adapter(List::class.java).nullSafe() as JsonAdapter<List<*>>
                        adapter.toJson(list)
                    }.onFailure { WelderexLogApi.exception("WelderexAppJsonApi", it) }.getOrNull()
                }
            database?.execSQL(
                "INSERT INTO table_translation_participle_detail (text,text_md5,trans_data,data,last_index) VALUES(?,?,?,?,?);",
                arrayOf<Any?>(originalText, WelderexAppStringApi.getMD5String(originalText), transTts, jsonOfParticipleArray, 0)
            )

            // last_insert_rowid gives the id of the most recent insert on this connection, so it
            // must follow the INSERT directly.
            val cursor2: Cursor? = database?.rawQuery("SELECT last_insert_rowid()", null)
            var tpdid = -1
            if (WelderexAppDBApi.isCursorNotEmpty(cursor2)) {
                cursor2!!.moveToFirst()
                tpdid = cursor2.getInt(0)
            }
            WelderexAppDBApi.closeCursor(cursor2)
            return tpdid

        } catch (e: Exception) {
            WelderexLogApi.exception(tag(),e)
       }
        return null

    }


    /**
     * A null tpdid does nothing. Each non-null argument updates its own column and null ones leave
     * theirs as they are, so lastIndex 5 alone changes only last_index.
     */
    @Synchronized
    fun updateTranslationDetail(tpdid: Int?,lastIndex: Int?,textTts: String?,transTts:String?) {

        tpdid?.let {
            try {
                BaseApplication.getInstance()

                val database: SQLiteDatabase? = DbApiHolder.openDatabase(true)
                lastIndex?.let {
                    database?.execSQL("update table_translation_participle_detail set last_index=? where tpdid=?;", arrayOf(it,tpdid))
                }
                textTts?.let {
                    database?.execSQL("update table_translation_participle_detail set text_tts=? where tpdid=?;", arrayOf<Any?>(it,tpdid))
                }
                transTts?.let {
                    database?.execSQL("update table_translation_participle_detail set trans_tts=? where tpdid=?;", arrayOf<Any?>(it,tpdid))
                }

            } catch (e: Exception) {
                WelderexLogApi.exception(tag(),e)
            }
        }

    }

    companion object {
        /**
         * The logging tag, read from TranslationHistoryDaoHolder and cast to String.
         */
        @JvmStatic
        fun tag(): String = TranslationHistoryDaoHolder.tag.value as String
    }

}
