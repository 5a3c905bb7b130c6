/*
 * Reads and writes the local collection tables for a sync. Query helpers turn cursor rows into
 * FavoriteCategory and FavoriteWord lists. Import helpers apply a JSON payload key by key with
 * REPLACE or DELETE statements, and a migration step moves old sentence folders to type 5. The
 * wrappers at the top forward to these implementations under other names. Queries open the
 * database through DatabaseHelper.getDatabase(false) and close their cursor in finally, while the
 * import methods take the database from the caller, log any exception and return false.
 */
package welderex.hub

import android.database.Cursor
import android.text.TextUtils
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.pojo.FavoriteWord
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.impl.DbPreferenceStore
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase
import java.util.regex.Pattern

object CollectionSyncOps {

    /** The names DBCollectionApi's sync code uses for the operations below. */
    fun queryCategoriesForSync(type: Int, uid: String): ArrayList<FavoriteCategory> = queryCategories(type, uid)

    /**
     * isDefault picks the "default_" key family and false picks the "selected_" one.
     */
    fun fidPreferenceKey(type: Int, isDefault: Boolean): String = fidPrefKey(type, isDefault)

    /** The default folder id of [type] (50001 words, 50007 phrases, 50009 compositions, else 50006). */
    fun defaultFidOf(type: Int): Int = errorCodeForType(type)

    /**
     * Only the "50004" object of json is read by importFamiliarWords.
     */
    fun handleMemoData(db: SQLiteDatabase, uid: String, json: JSONObject): Boolean = importFamiliarWords(db, uid, json)

    /**
     * fid and type fix the folder that every imported word row is written into.
     */
    fun handleWordData(db: SQLiteDatabase, uid: String, json: JSONObject, fid: Int, type: Int): Boolean =
        importScbWords(db, uid, json, fid, type)

    /**
     * The sync's per-type step after the folders are merged: for type 1, old-version sentence
     * folders move to type 5 (transferOldSentenceScbs, which logs its own failures). True once done.
     */
    fun handleExtraSyncData(type: Int, json: JSONObject, uid: String): Boolean {
        // The Boolean from transferOldSentenceScbs is dropped, so this returns true whether or not
        // any folder moved.
        transferOldSentenceScbs(type, json, uid)
        return true
    }

    /**
     * Returns the folders of one type and user, highest fid first, leaving out rows whose name is
     * null or empty. A null database leaves the cursor null and yields an empty list.
     */
    fun queryCategories(type: Int, uid: String): ArrayList<FavoriteCategory> {
        val categories = ArrayList<FavoriteCategory>()
        var cursor: Cursor? = null
        try {
            val db = DatabaseHelper.getDatabase(false)
            if (db != null) {
                cursor = db.rawQuery(
                    """
            SELECT * FROM table_scb_categoery_new
            WHERE type = ? AND uid = ? ORDER BY fid DESC
        """,
                    arrayOf(type.toString(), uid)
                )
            }
            // The cast below depends on this check being false for a null cursor.
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                val c = cursor as Cursor
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val category = FavoriteCategory()
                    // Columns are looked up by name because SELECT * gives no fixed order; column
                    // "wt" fills weight.
                    category.type = c.getInt(c.getColumnIndex("type"))
                    category.fid = c.getInt(c.getColumnIndex("fid"))
                    category.state = c.getInt(c.getColumnIndex("state"))
                    category.name = c.getString(c.getColumnIndex("name"))
                    category.weight = c.getDouble(c.getColumnIndex("wt"))
                    category.modify_time = c.getLong(c.getColumnIndex("modify_time"))
                    if (!TextUtils.isEmpty(category.name)) {
                        categories.add(category)
                    }
                    c.moveToNext()
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception("DaoCollectionSyncOps", e)
            // Clearing means a failed read returns no folders at all rather than the rows read
            // before the error.
            categories.clear()
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return categories
    }

    /**
     * Returns uwid, modify_time and state for one folder's words, skipping state 3; fid and type
     * are not set on the results. Unlike queryCategories, an exception returns the rows read so
     * far.
     */
    fun queryWords(type: Int, fid: Int, uid: String): ArrayList<FavoriteWord<*>> {
        val words = ArrayList<FavoriteWord<*>>()
        var cursor: Cursor? = null
        try {
            val db = DatabaseHelper.getDatabase(false)
            if (db != null) {
                cursor = db.rawQuery(
                    """
            SELECT uwid, modify_time, state
            FROM table_scb_word_new
            WHERE uid = ? AND type = ? AND fid = ? AND state != 3
        """,
                    arrayOf(uid, type.toString(), fid.toString())
                )
            }
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                val c = cursor as Cursor
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val word = FavoriteWord<Any>()
                    // Reads go by position in the SELECT list (uwid, modify_time, state), so
                    // changing that list means changing these indexes.
                    word.uwid = c.getString(0)
                    word.modify_time = c.getLong(1)
                    word.state = c.getInt(2)
                    words.add(word)
                    c.moveToNext()
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception("DaoCollectionSyncOps", e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return words
    }

    /**
     * Collects a user's words of one type whose state is not 0, here including state 3, and groups
     * them by fid. A failed query groups only the rows read before the error.
     */
    fun groupWordsByFid(type: Int, uid: String): LinkedHashMap<Int, MutableList<FavoriteWord<*>>> {
        val allWords = mutableListOf<FavoriteWord<*>>()
        var cursor: Cursor? = null
        try {
            val db = DatabaseHelper.getDatabase(false)
            if (db != null) {
                cursor = db.rawQuery(
                    """
            SELECT uwid, fid, modify_time, state
            FROM table_scb_word_new
            WHERE uid = ? AND type = ? AND state != 0
        """,
                    arrayOf(uid, type.toString())
                )
            }
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                val c = cursor as Cursor
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val word = FavoriteWord<Any>()
                    word.uwid = c.getString(0)
                    word.fid = c.getInt(1)
                    word.modify_time = c.getLong(2)
                    word.state = c.getInt(3)
                    allWords.add(word)
                    c.moveToNext()
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception("DaoCollectionSyncOps", e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        // LinkedHashMap keeps groups in the order each fid first appears: rows with fid 4, 9, 4
        // give {4=[first, third], 9=[second]}.
        val grouped = LinkedHashMap<Int, MutableList<FavoriteWord<*>>>()
        for (word in allWords) {
            val targetFid = word.fid
            val list = grouped.getOrPut(targetFid) { mutableListOf() }
            list.add(word)
        }
        return grouped
    }

    /**
     * Uses the same type switch as fidPrefKey, so every type outside 1, 7 and 8, type 5 included,
     * gets 50006.
     */
    fun errorCodeForType(type: Int): Int {
        return when (type) {
            1 -> 50001
            7 -> 50007
            8 -> 50009
            else -> 50006
        }
    }

    /**
     * Keys come in pairs per type: type 7 gives "default_phrase_fid" or "selected_phrase_fid", and
     * any type outside 1, 7 and 8 shares the sentence keys.
     */
    fun fidPrefKey(type: Int, isDefault: Boolean): String {
        return if (isDefault) {
            when (type) {
                1 -> "default_scb_fid"
                7 -> "default_phrase_fid"
                8 -> "default_compose_fid"
                else -> "default_sentence_fid"
            }
        } else {
            when (type) {
                1 -> "selected_scb_fid"
                7 -> "selected_phrase_fid"
                8 -> "selected_compose_fid"
                else -> "selected_sentence_fid"
            }
        }
    }

    /**
     * Applies the familiar-word entries of json's "50004" object. Keys made of digits and minus
     * signs are uwids whose value is "timestamp|...|level", and "_ver" stores a version string in
     * the user preferences. A missing object returns true with no change. Statements already run
     * stay in place when a later key throws.
     */
    fun importFamiliarWords(db: SQLiteDatabase, uid: String, json: JSONObject): Boolean {
        try {
            val familiarWordsObj = json.optJSONObject("50004")
            if (familiarWordsObj != null) {
                val keys = familiarWordsObj.keys()
                if (keys != null) {
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = familiarWordsObj.getString(key)

                        if (key.isEmpty() || value == null || value.isEmpty()) {
                            continue
                        }
                        // Matches keys such as "345" or "-12"; any other key except "_ver" is
                        // ignored.
                        if (Pattern.compile("[-\\d]+").matcher(key).matches()) {
                            // A value ending in "|" carries no level and marks the word as removed
                            if (!value.endsWith("|")) {
                                // Timestamp is the text up to the first "|" and level the text
                                // after the last one: "1700|a|3" gives "1700" and 3, and the
                                // middle part is not read.
                                val timestamp = value.substring(0, value.indexOf("|"))
                                val levelStr = value.substring(value.lastIndexOf("|") + 1)
                                // A non-numeric level becomes 0 and writes nothing, leaving any
                                // existing row untouched.
                                val level = levelStr.toIntOrNull() ?: 0
                                if (level > 0) {
                                    db.execSQL(
                                        "REPLACE INTO table_familiar(uid,uwid,level,modify_time,state) VALUES(?,?,?,?,?);",
                                        arrayOf(uid, key, level, timestamp, 2)
                                    )
                                }
                            } else {
                                db.execSQL(
                                    "DELETE FROM table_familiar WHERE uid=? AND uwid=?;",
                                    arrayOf(uid, key)
                                )
                            }
                        } else if (key == "_ver") {
                            val verInfo = familiarWordsObj.optString("_ver")
                            if (verInfo != null && verInfo.isNotEmpty()) {
                                // Cache key is "user_tag_" plus the type-3 collection name, or
                                // "user_tag" when that name is null or empty; the saved value is
                                // the text after the last "|".
                                val name = DBCollectionApi.getCollectionNameByType(3)
                                val tag = StringBuilder("user_tag")
                                val cacheKey = if (name != null && name.isNotEmpty()) {
                                    tag.append("_").append(name).toString()
                                } else {
                                    tag.toString()
                                }
                                DbPreferenceStore.instance.saveUserValue(
                                    uid,
                                    cacheKey,
                                    verInfo.substring(verInfo.lastIndexOf("|") + 1)
                                )
                            }
                        }
                    }
                    // Runs only when the object exists, after all keys, and sets state 0 on every
                    // familiar row of uid, the rows just written with state 2 included.
                    db.execSQL("UPDATE table_familiar SET state=0 WHERE uid=?;", arrayOf(uid))
                }
            }
            return true
        } catch (e: Exception) {
            WelderexLogApi.exception("DaoCollectionSyncOps", e)
            return false
        }
    }

    /**
     * Applies one folder's word entries: each numeric key is a uwid and its value is
     * "timestamp|...|state". "1700|3" or "1700|" deletes the row, while "1700|2" replaces it with
     * modify_time "1700" and state 2. Non-numeric keys are skipped.
     */
    fun importScbWords(db: SQLiteDatabase, uid: String, json: JSONObject, fid: Int, type: Int): Boolean {
        try {
            val keys = json.keys()
            if (keys != null) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = json.getString(key)

                    if (key.isEmpty() || value == null || value.isEmpty()) {
                        continue
                    }
                    if (Pattern.compile("[-\\d]+").matcher(key).matches()) {
                        // Values ending in "|" or "|3" mark the word as deleted
                        if (value.endsWith("|") || value.endsWith("|3")) {
                            db.execSQL(
                                "DELETE FROM table_scb_word_new WHERE uid=? AND type=? AND fid=? AND uwid=?;",
                                arrayOf(uid, type, fid, key)
                            )
                        } else {
                            val timestamp = value.substring(0, value.indexOf("|"))
                            // Only the first character after the last "|" is taken, and it does
                            // not change the row, which is written with state 2.
                            val suffix = value.substring(value.lastIndexOf("|") + 1).substring(0, 1)
                            if (suffix.isEmpty()) {
                                continue
                            }
                            db.execSQL(
                                "REPLACE INTO table_scb_word_new(uid,type,uwid,fid,modify_time,state) VALUES(?,?,?,?,?,?);",
                                arrayOf(uid, type, key, fid, timestamp, 2)
                            )
                        }
                    }
                }
            }
            return true
        } catch (e: Exception) {
            WelderexLogApi.exception("DaoCollectionSyncOps", e)
            return false
        }
    }

    /**
     * Works only for type 1 and when json holds an object under that type's collection name. Each
     * entry whose "if_name" ends with "#50006" becomes a new type-5 folder, its words with state
     * other than 3 are copied there, and the old folder is deleted. Returns true if at least one
     * folder moved. An exception ends the loop but keeps the moves already made.
     */
    fun transferOldSentenceScbs(
        type: Int,
        json: JSONObject,
        uid: String
    ): Boolean {
        val categoryDao = CollectionCategoryDao.instance
        WelderexLogApi.info(
            "DaoCollectionSyncOps",
            "collection transiteOldSentenceScbs() " +
                "type = $type  sdata = $json  uid = $uid"
        )
        var transferred = false
        try {
            val sentenceCategories = json.optJSONObject(
                DBCollectionApi.getCollectionNameByType(type)
            )
            if (sentenceCategories == null ||
                type != 1
            ) {
                return transferred
            }
            val catIds = sentenceCategories.keys()
            while (catIds.hasNext()) {
                val catIdStr = catIds.next()
                // Entries with a non-integer key or a non-object value are skipped.
                val catId = catIdStr.toIntOrNull() ?: continue
                val catObj = sentenceCategories.optJSONObject(catIdStr) ?: continue
                var displayName = catObj.optString("if_name")
                // Keeps the text after the last "|": "x|Notes#50006" becomes "Notes#50006", and
                // the new folder is named "Notes".
                if (displayName.contains("|")) {
                    displayName = displayName.substring(
                        displayName.lastIndexOf("|") + 1
                    )
                }
                // Categories whose name ends with "#50006" are moved into a new type-5 category
                if (displayName.endsWith("#50006")) {
                    WelderexLogApi.error(
                        "DaoCollectionSyncOps",
                        "\u65e7\u7248\u672c\u4f8b\u53e5\u8f6c\u6362\uff1a" +
                            "cateId=$catId, name=$displayName"
                    )
                    val cleanName = displayName.replace("#50006", "")
                    // seName is WelderexAppEnvApi.ts followed by "5", passed to addCollection with
                    // type 5 and -1.
                    val seName = "${WelderexAppEnvApi.ts}5"
                    val destCategory = CollectionCategoryDao.addCollection(
                        5, -1, uid, cleanName, seName
                    )
                    // When addCollection returns null, the source folder and its words stay and
                    // transferred is unchanged.
                    if (destCategory != null) {
                        val wordList = queryWords(
                            type,
                            catId, uid
                        )
                        WelderexLogApi.error(
                            "DaoCollectionSyncOps",
                            "\u751f\u8bcd\u8f6c\u79fb\uff1acateId=$catId, " +
                                "name=$displayName -> words:${wordList.size}"
                        )
                        // mapNotNull drops words whose uwid is null.
                        val uwids = wordList.mapNotNull {
                            it.uwid?.takeIf { uwid -> uwid != null }
                        } as MutableList<String>
                        // A folder with no words is still deleted after its type-5 copy is made.
                        if (!uwids.isEmpty()) {
                            CollectionWordDao.instance.replaceWords(
                                uid, 5,
                                destCategory.fid, uwids
                            )
                        }
                        // Deletion runs only once the type-5 category has been created and the
                        // words copied into it.
                        categoryDao.deleteCollection(type, catId, uid)
                        transferred = true
                    }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception("DaoCollectionSyncOps", e)
        }
        return transferred
    }
}
