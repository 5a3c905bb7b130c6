/*
 * Converts a user's bookshelf entries, underlines and reading positions between local SQLite
 * tables and a key/value JSON form used for sync. The three export methods read each row for a uid
 * whose state is not 0. They encode it as "modify_time|payload", or as "modify_time|" for rows in
 * state 3, and add a "_ver" entry. The three import methods decode the same formats inside one
 * transaction, pass "_ver" to a version writer, delete rows still in state 3 and set every
 * remaining row to state 0. The two migrate methods copy rows stored under uid "0" to a real uid,
 * and `sync` holds the shared helper whose import and migrate methods are synchronized.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.network.SyncVersionCacheWriter
import cn.telleto.android.digitize.repo.network.SyncVersionRecordWriter
import cn.telleto.android.digitize.repo.network.SyncVersionStoreWriter
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * Silences Android lint's warning that getColumnIndex may return -1; every cursor read below
 * passes that index straight to a getter.
 */
@SuppressLint("Range")
object ReadDataSync {

    class SyncHelper {

        /**
         * Returns the lazily computed class simple name, "ReadDataSync", which every method uses
         * as the log tag for caught exceptions.
         */
        fun getTag(): String{
            return tag.value
        }

        /**
         * 上传书架记录
         */
        fun collectionsToJson(iniuid: String, version: String) :JSONObject{
            // Builds one entry per bookshelf row: key "readbooks_<bookId>", value
            // "<modify_time>|1", or "<modify_time>|" when state is 3. For example, bookId 42 with
            // modify_time 1700 and state 1 gives "readbooks_42": "1700|1".
            val bookdata = JSONObject()
            var cursor: Cursor? = null
            try {
                val db = BaseApplication.getInstance().getDatabase2(false)
                // When the database is null the cursor stays null, the emptiness check fails and
                // only "_ver" is returned. Rows in state 0, which is what every import leaves
                // behind, are not sent.
                if (db != null) cursor = db.rawQuery("select * from table_book_collection_info where uid=? and state!=? order by modify_time desc;", arrayOf(iniuid, "0"))
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val bookid = cursor.getString(cursor.getColumnIndex("bookId"))
                        val state = cursor.getInt(cursor.getColumnIndex("state"))
                        val ts = cursor.getInt(cursor.getColumnIndex("modify_time")).toLong()
                        // A bare trailing bar is what the import side treats as a remote deletion.
                        // JSONObject.put replaces an existing key, so a bookId appearing twice
                        // keeps the row read last, which is the older one under this descending
                        // order.
                        bookdata.put("readbooks_$bookid", if (state == 3) "$ts|" else "$ts|1")
                        cursor.moveToNext()
                    }
                }
                // "_ver" is written only after the loop, so an exception in the query or loop
                // returns the entries gathered so far without a version.
                bookdata.put("_ver", version)
            } catch (e: java.lang.Exception) {
                WelderexLogApi.exception(
                    getTag(),
                    e
                )
            } finally {
                // Runs on every path, including when the database was null and the cursor was
                // never assigned.
                WelderexAppDBApi.closeCursor(cursor)
            }
            return bookdata
        }

        /**
         * 上传本地下划线标签数据
         */
        fun underlinesToJson(iniuid: String, version: String) :JSONObject{
            // Builds one entry per underline row for the uid, keyed by dtype, chapter, start and
            // type, so two underlines differing only in end share a key.
            val underlines = JSONObject()
            var cursor: Cursor? = null
            try {
                val db = BaseApplication.getInstance().getDatabase2(false)
                // Rows with state 0 are left out of the upload.
                if (db != null) cursor = db.rawQuery("select * from table_read_user_underline where uid=? and state!=?;", arrayOf(iniuid, "0"))
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val chapter = cursor.getString(cursor.getColumnIndex("chapter"))
                        val start = cursor.getInt(cursor.getColumnIndex("start"))
                        val end = cursor.getInt(cursor.getColumnIndex("end"))
                        val type = cursor.getInt(cursor.getColumnIndex("type"))
                        val dtype = cursor.getString(cursor.getColumnIndex("dtype"))
                        val ts = cursor.getInt(cursor.getColumnIndex("modify_time")).toLong()
                        val state = cursor.getInt(cursor.getColumnIndex("state"))
                        // Example: dtype "7", chapter "c_1", start 10, end 20, type 2, modify_time
                        // 500, state 1 gives key "underline_7_c_1_10_2" and value
                        // "500|c#1_2_10_20". Underscores in the chapter become "#" only in the
                        // value, so the value splits back into exactly four parts.
                        underlines.put("underline_" + dtype + "_" + chapter + "_" + start + "_" + type, if (state == 3) "$ts|" else "$ts|${chapter.replace("_", "#")}" + "_" + "$type" + "_" + "$start" + "_" + "$end")
                        cursor.moveToNext()
                    }
                }
                // As in the other exports, an exception before this line leaves "_ver" out of the
                // result.
                underlines.put("_ver", version)
            } catch (e: java.lang.Exception) {
                WelderexLogApi.exception(
                    getTag(),
                    e
                )
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return underlines
        }

        /**
         * 上传阅读记录数据
         */
        fun readRecordsToJson(iniuid: String, version: String) :JSONObject{
            // Builds one entry per reading-record row, keyed only by dtype. Several rows with one
            // dtype collapse to the row read last.
            val records = JSONObject()
            var cursor: Cursor? = null
            try {
                val db = BaseApplication.getInstance().getDatabase2(false)
                if (db != null) cursor = db.rawQuery("select * from table_book_read_record where uid=? and state!=?;", arrayOf(iniuid, "0"))
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val chapter = cursor.getString(cursor.getColumnIndex("chapter"))
                        val length = cursor.getString(cursor.getColumnIndex("length"))
                        val page = cursor.getInt(cursor.getColumnIndex("page"))
                        val pageMax = cursor.getInt(cursor.getColumnIndex("pagemax"))
                        val dtype = cursor.getString(cursor.getColumnIndex("dtype"))
                        val ts = cursor.getInt(cursor.getColumnIndex("modify_time")).toLong()
                        val state = cursor.getInt(cursor.getColumnIndex("state"))
                        // Example: dtype "9", chapter "a_b", page 3, pagemax 12, length "800",
                        // modify_time 600 gives "readrecord_9": "600|a#b_3_12_800". Here the
                        // payload order is chapter, page, pagemax, length.
                        records.put("readrecord_" + dtype,
                            if (state == 3) "$ts|" else "$ts|${chapter.replace("_", "#")}_${page}_${pageMax}_${length}")
                        cursor.moveToNext()
                    }
                }
                records.put("_ver", version)
            } catch (e: java.lang.Exception) {
                WelderexLogApi.exception(
                    getTag(),
                    e
                )
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return records
        }

        /**
         * 更新下划线
         */
        @Synchronized
        fun importUnderlines(
            result: JSONObject,
            iniuid: String,
            verold: String,
            version: SyncVersionStoreWriter
        ) {
            // Applies server underline entries in the format that underlinesToJson produces.
            // Afterwards every local underline of the uid is in state 0, except rows deleted in
            // the final cleanup.
            var db: SQLiteDatabase? = null
            try {
                db = BaseApplication.getInstance().getDatabase2(true)
                var dtype: String
                var cursor: Cursor? = null
                // All writes from here up to setTransactionSuccessful share one transaction, and
                // commitTransaction in the finally block ends it on every path.
                if (db != null) db.beginTransaction()
                val it: Iterator<String> = result.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    val value = result.getString(key)
                    // Entries with an empty key or an empty value are skipped without touching the
                    // database.
                    if (key.isEmpty()) continue
                    if (value == null || value.isEmpty()) continue
                    if (key == "_ver") { //服务器版本
                        // The server version is passed to the writer and no row is written for it.
                        version.invoke(value)
                        continue
                    }
                    if (key.startsWith("underline_")) {
                        // Only the token after "underline_" is used from the key, as dtype.
                        // Chapter, start, type and end all come from the value, so a dtype
                        // containing "_" would be cut at its first underscore.
                        val keyArr = key.split("_")
                        if (keyArr.size < 2) continue
                        dtype = keyArr[1]
                        // A trailing bar deletes every underline of this uid and dtype, not only
                        // the one named by the rest of the key.
                        if (value.endsWith("|")) { //如果云端已删除,也直接删除本地的
                            if (db != null) db.execSQL("delete from table_read_user_underline where uid=? and dtype=?;", arrayOf(iniuid, dtype))
                            continue
                        }
                        if (db != null) cursor =
                                db.rawQuery("select * from table_read_user_underline where uid=? and dtype=?;", arrayOf(iniuid, dtype))
                        if (cursor != null) cursor.moveToFirst()
                        // value: modify_time|chapter_type_start_end
                        val modify_time = value.substring(
                            0,
                            value.indexOf("|")
                        ).toLong()
                        // For "500|c#1_2_10_20", modify_time is 500 and the payload splits into
                        // ["c#1", "2", "10", "20"].
                        val remoteArr =
                            value.substring(value.indexOf("|") + 1)
                                .split("_")
                        // Payloads that do not split into exactly four parts are skipped without a
                        // write. "replace into" overwrites a row only where the table's unique
                        // constraints make the new row clash; otherwise it inserts.
                        if (remoteArr.isNotEmpty() && remoteArr.size == 4) {
                            val chapter = remoteArr[0].replace("#", "_")
                            val start = remoteArr[2]
                            val end = remoteArr[3]
                            val type = remoteArr[1]
                            // State 1 lasts only until the update after the loop sets it to 0
                            // before commit.
                            if (db != null) db.execSQL(
                                "replace into table_read_user_underline(uid,dtype,chapter,start,end,type,modify_time,state) values (?,?,?,?,?,?,?,?);",
                                arrayOf<Any>(iniuid, dtype, chapter, start, end, type, modify_time, 1)
                            )
                        }
                        WelderexAppDBApi.closeCursor(cursor)
                    }
                }
                // Rows still in state 3 after the loop are removed here. A state-3 row survives
                // only if a server entry above replaced it with a state-1 row.
                if (db != null) db.execSQL(
                    "delete from table_read_user_underline where uid=? and state=?;",
                    arrayOf<Any>(iniuid, 3)
                )
                // Sets every remaining row to state 0, which the export query skips, so imported
                // and previously sent rows are not uploaded again.
                if (db != null) db.execSQL(
                    "update table_read_user_underline set state=? where uid=? and state!=?;",
                    arrayOf<Any>(0, iniuid, 0)
                )
                // Only JSONException is caught. A NumberFormatException from toLong, or an index
                // error from a value without a bar, skips this line and propagates once the
                // finally block has run.
                if (db != null) db.setTransactionSuccessful()
            } catch (e: JSONException) {
                WelderexLogApi.exception(
                    getTag(),
                    e
                )
            } finally {
                // Called whether or not setTransactionSuccessful ran.
                WelderexAppDBApi.commitTransaction(db)
            }
        }

        /**
         * 更新书籍
         */
        @Synchronized
        fun importBookCollections(
            result: JSONObject,
            iniuid: String,
            verold: String,
            version: SyncVersionRecordWriter
        ) {
            // Applies server bookshelf entries in the format that collectionsToJson produces. It
            // adds books missing locally and deletes books whose value ends with a bar, but never
            // changes the modify_time of a book already stored.
            var db: SQLiteDatabase? = null
            try {
                db = BaseApplication.getInstance().getDatabase2(true)
                var bookid: String
                if (db != null) db.beginTransaction()
                val it: Iterator<String> = result.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    val value = result.getString(key)
                    if (key.isEmpty()) continue
                    if (value == null || value.isEmpty()) continue
                    if (key == "_ver") {
                        version.invoke(value) //服务器版本
                        continue
                    }
                    if (key.startsWith("readbooks_")) {
                        val keyArr = key.split("_")
                        // The bookId is the token after "readbooks_", so any part after a further
                        // underscore is dropped.
                        if (keyArr.size < 2) continue
                        bookid = keyArr[1]
                        if (value.endsWith("|")) { //如果云端已删除,也直接删除本地的
                            // Deletes by bookId, so the remote deletion removes the local entry
                            // whatever its local state was.
                            if (db != null) db.execSQL("delete from table_book_collection_info where uid=? and bookId=?;", arrayOf(iniuid, bookid))
                            continue
                        }
                        var cursor: Cursor? = null
                        if (db != null) cursor = db.rawQuery("select * from table_book_collection_info where uid=? and bookId=?;", arrayOf(iniuid, bookid))

                        // only books not yet stored locally are added
                        if (!WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            if (cursor != null) cursor.moveToFirst()
                            // For "1700|1" this gives 1700. The text after the bar is not stored,
                            // and the inserted row always gets state 1, which the update below
                            // turns to 0.
                            val modify_time = value.substring(0, value.indexOf("|")).toLong()
                            if (db != null) db.execSQL(
                                "replace into table_book_collection_info(uid,bookId,modify_time,state) values (?,?,?,?);",
                                arrayOf<Any>(iniuid, bookid, modify_time, 1)
                            )
                        }
                        WelderexAppDBApi.closeCursor(
                            cursor
                        )
                    }
                }
                // Same cleanup as for underlines: locally deleted books still marked 3 are
                // dropped, then the rest are reset to state 0.
                if (db != null) db.execSQL(
                    "delete from table_book_collection_info where uid=? and state=?;",
                    arrayOf<Any>(iniuid, 3)
                )
                if (db != null) db.execSQL(
                    "update table_book_collection_info set state=? where uid=? and state!=?;",
                    arrayOf<Any>(0, iniuid, 0)
                )
                // As in the other imports, only JSONException is caught, and other runtime
                // exceptions propagate after the finally block.
                if (db != null) db.setTransactionSuccessful()
            } catch (e: JSONException) {
                WelderexLogApi.exception(
                    getTag(),
                    e
                )
            } finally {
                WelderexAppDBApi.commitTransaction(db)
            }
        }

        /***
         * 更新阅读缓存
         */
        @Synchronized
        fun importReadRecords(
            result: JSONObject,
            iniuid: String,
            verold: String,
            version: SyncVersionCacheWriter
        ) {
            // Applies server reading-record entries in the format that readRecordsToJson produces,
            // one record per dtype key.
            var db: SQLiteDatabase? = null
            try {
                db = BaseApplication.getInstance().getDatabase2(true)
                var dtype: String
                if (db != null) db.beginTransaction()
                val it: Iterator<String> = result.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    val value = result.getString(key)
                    if (key.isEmpty()) continue
                    if (value == null || value.isEmpty()) continue
                    if (key == "_ver") {
                        version.invoke(value) //服务器版本
                        continue
                    }
                    if (key.startsWith("readrecord_")) {
                        val keyArr = key.split("_")
                        if (keyArr.size < 2) continue
                        // The dtype is the token after "readrecord_", matching the single-part key
                        // that the export writes.
                        dtype = keyArr[1]
                        if (value.endsWith("|")) { //如果云端已删除,也直接删除本地的
                            // A trailing bar removes the uid's record for this dtype.
                            if (db != null) db.execSQL("delete from table_book_read_record where uid=? and dtype=?;", arrayOf(iniuid, dtype))
                            continue
                        }
                        var cursor: Cursor? = null
                        if (db != null) cursor =
                                db.rawQuery("select * from table_book_read_record where uid=? and dtype=?;", arrayOf(iniuid, dtype))
                        if (cursor != null) cursor.moveToFirst()
                        val modify_time = value.substring(
                            0,
                            value.indexOf("|")
                        ).toLong()
                        // For "600|a#b_3_12_800" this yields ["a#b", "3", "12", "800"], which are
                        // read as chapter, page, pagemax and length.
                        val remoteArr =
                            value.substring(value.indexOf("|") + 1)
                                .split("_")
                        // A chapter containing "#" is turned back into "_". A payload with any
                        // other part count is skipped without a write.
                        if (remoteArr.isNotEmpty() && remoteArr.size == 4) {
                            val chapter = remoteArr[0].replace("#", "_")
                            val page = remoteArr[1]
                            val pagemax = remoteArr[2]
                            val length = remoteArr[3]
                            if (db != null) db.execSQL(
                                "replace into table_book_read_record(uid,dtype,chapter,length,page,pagemax,modify_time,state) values (?,?,?,?,?,?,?,?);",
                                arrayOf<Any>(iniuid, dtype, chapter, length, page, pagemax, modify_time, 1)
                            )
                        }
                        WelderexAppDBApi.closeCursor(
                            cursor
                        )
                    }
                }
                // The cleanup deletes state-3 rows, then resets every other row of the uid to
                // state 0, in that order, so a pending deletion is never reset to 0 instead of
                // removed.
                if (db != null) db.execSQL(
                    "delete from table_book_read_record where uid=? and state=?;",
                    arrayOf<Any>(iniuid, 3)
                )
                if (db != null) db.execSQL(
                    "update table_book_read_record set state=? where uid=? and state!=?;",
                    arrayOf<Any>(0, iniuid, 0)
                )
                // Reached only if every entry was handled without an exception.
                if (db != null) db.setTransactionSuccessful()
            } catch (e: JSONException) {
                WelderexLogApi.exception(
                    getTag(),
                    e
                )
            } finally {
                WelderexAppDBApi.commitTransaction(db)
            }
        }

        /**
         * 阅读记录迁移
         */
        @Synchronized
        fun migrateReadRecords(iniuid: String) {
            // Copies reading records stored under uid "0" to iniuid, then deletes all uid "0"
            // records, inside one transaction.
            var cursor: Cursor? = null
            var db: SQLiteDatabase? = null
            try {
                db = BaseApplication.getInstance().getDatabase2(true)
                if (db != null) cursor =
                        db.rawQuery("select * from table_book_read_record where uid=? order by modify_time;", arrayOf("0"))
                // The base timestamp from getTs() rises by one for each inserted row. Copied rows
                // A, B, A would get T and T+1, and the second A is skipped.
                var ts = WelderexAppEnvApi.getTs().toLong()
                // The transaction starts after the outer query is opened but before any write.
                if (db != null) db.beginTransaction()
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    if (cursor!!.moveToFirst()) {
                        while (!cursor.isAfterLast) {
                            val chapter = cursor.getString(cursor.getColumnIndex("chapter"))
                            val dtype = cursor.getString(cursor.getColumnIndex("dtype"))
                            val length = cursor.getString(cursor.getColumnIndex("length"))
                            val page = cursor.getInt(cursor.getColumnIndex("page"))
                            val pagemax = cursor.getInt(cursor.getColumnIndex("pagemax"))
                            var tmpCursor: Cursor? = null
                            if (db != null) tmpCursor =
                                    db.rawQuery("select * from table_book_read_record where uid=? and dtype=?;", arrayOf(iniuid, "$dtype"))
                            // A record is copied only when iniuid has none for that dtype. Rows
                            // inserted earlier in this loop are visible here because they share
                            // the transaction.
                            if (!WelderexAppDBApi.isCursorNotEmpty(tmpCursor)) {
                                if (db != null) db.execSQL(
                                    "replace into table_book_read_record(uid,dtype,chapter,length,page,pagemax,modify_time,state) values (?,?,?,?,?,?,?,?);",
                                    arrayOf<Any>(iniuid, dtype, chapter, length, page, pagemax, ts, 1)
                                )
                                ts++
                            }
                            WelderexAppDBApi.closeCursor(
                                tmpCursor
                            )
                            cursor.moveToNext()
                        }
                        // Runs only when the cursor had rows and deletes every uid "0" record,
                        // including those skipped because iniuid already had the dtype.
                        if (db != null) db.execSQL("delete from table_book_read_record where uid=?;", arrayOf<Any>("0"))
                    }
                }
                if (db != null) db.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(
                    getTag(),
                    e
                )
            } finally {
                // The cursor is closed before the transaction is ended.
                WelderexAppDBApi.closeCursor(cursor)
                WelderexAppDBApi.commitTransaction(db)
            }
        }

        /**
         * 下划线迁移
         */
        @Synchronized
        fun migrateUnderlines(iniuid: String) {
            // Copies underlines stored under uid "0" to iniuid, skipping ones iniuid already has,
            // then deletes all uid "0" underlines.
            var cursor: Cursor? = null
            var db: SQLiteDatabase? = null
            try {
                db = BaseApplication.getInstance().getDatabase2(true)
                if (db != null) cursor =
                        db.rawQuery("select * from table_read_user_underline where uid=? order by modify_time;", arrayOf("0"))
                WelderexAppEnvApi.getServertime()
                if (db != null) db.beginTransaction()
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    if (cursor!!.moveToFirst()) {
                        while (!cursor.isAfterLast) {
                            val chapter = cursor.getString(cursor.getColumnIndex("chapter"))
                            val start = cursor.getInt(cursor.getColumnIndex("start"))
                            val end = cursor.getInt(cursor.getColumnIndex("end"))
                            val type = cursor.getInt(cursor.getColumnIndex("type"))
                            val dtype = cursor.getString(cursor.getColumnIndex("dtype"))
                            var tmpCursor: Cursor? = null
                            // A duplicate is matched on dtype, chapter, start and type; end is not
                            // compared, so an existing underline with a different end still blocks
                            // the copy.
                            if (db != null) tmpCursor = db.rawQuery(
                                "select * from table_read_user_underline where uid=? and dtype=? and chapter=? and start=? and type=?;",
                                arrayOf(iniuid, "$dtype", "$chapter", "$start", "$type")
                            )
                            if (!WelderexAppDBApi.isCursorNotEmpty(tmpCursor)) {
                                // Each copied row takes a fresh getTs() value rather than a
                                // counter, and state 1.
                                if (db != null) db.execSQL(
                                    "replace into table_read_user_underline(uid,dtype,chapter,start,end,type,modify_time,state) values (?,?,?,?,?,?,?,?);",
                                    arrayOf<Any>(iniuid, dtype, chapter, start, end, type, WelderexAppEnvApi.getTs(), 1)
                                )
                            }
                            WelderexAppDBApi.closeCursor(
                                tmpCursor
                            )
                            cursor.moveToNext()
                        }
                        // Runs only when rows were read and clears every uid "0" underline,
                        // whether copied or skipped.
                        if (db != null) db.execSQL("delete from table_read_user_underline where uid=?;", arrayOf<Any>("0"))
                    }
                }
                if (db != null) db.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(
                    getTag(),
                    e
                )
            } finally {
                // Closes the outer cursor, then ends the transaction that the write statements
                // joined.
                WelderexAppDBApi.closeCursor(cursor)
                WelderexAppDBApi.commitTransaction(db)
            }
        }

    }

    /**
     * Computed on first access and reused for every later log call.
     */
    val tag: Lazy<String> = lazy { ReadDataSync::class.java.simpleName }

    /**
     * Single shared helper; the import and migrate methods called through it are serialized on
     * this one instance's lock.
     */
    val sync = SyncHelper()
}
