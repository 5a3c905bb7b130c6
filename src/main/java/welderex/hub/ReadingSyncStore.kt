/*
 * Keeps three per-user tables (reading positions, collected books and underlines) in step with a
 * flat JSONObject form. Instance methods lock on this object: two move rows stored under uid "0"
 * to a given uid, and three apply an incoming JSONObject in one transaction, then drop state 3
 * rows and set every other row for that uid to state 0. The companion's collect functions go the
 * other way, turning each row whose state is not 0 into a key/value pair and adding "_ver". A
 * value is "<modify_time>|<fields joined by _>", with "_" inside a chapter written as "#", and a
 * bare "<modify_time>|" stands for a state 3 row, which import turns into a delete.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.repo.impl.DaoBookReaderConstants
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * The instance methods lock on the instance, so callers must share one object for them to exclude
 * each other; the companion collect functions take no lock and open no transaction.
 */
class ReadingSyncStore {

    /**
     * Copies each uid "0" reading record, oldest first, to uid unless uid already has a row for
     * that dtype, so the account's own position wins. Afterwards every uid "0" row is deleted,
     * including the skipped ones. If no uid "0" rows exist, nothing is written but the transaction
     * is still marked successful.
     */
    @Synchronized fun transferGuestReadRecords(uid: String?) {
        var c: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = DatabaseHelper.getInstance().getDatabase(true)
            c = db?.rawQuery("select * from table_book_read_record where uid=? order by modify_time;", arrayOf("0"))
            // mt starts at WelderexAppEnvApi.ts and rises by one per inserted row, so copied rows
            // keep their order in modify_time: with ts 1000, three copies get 1000, 1001 and 1002.
            var mt = WelderexAppEnvApi.ts.toLong()
            db?.beginTransaction()
            if (WelderexAppDBApi.isCursorNotEmpty(c) && c!!.moveToFirst()) {
                while (!c.isAfterLast) {
                    val chapter = c.getString(c.getColumnIndex("chapter"))
                    val dtype = c.getString(c.getColumnIndex("dtype"))
                    val length = c.getString(c.getColumnIndex("length"))
                    val page = c.getInt(c.getColumnIndex("page"))
                    val pagemax = c.getInt(c.getColumnIndex("pagemax"))

                    var cur: Cursor? = null
                    // Rows inserted earlier in this loop are seen here, so when two uid "0" rows
                    // share a dtype only the older one is copied.
                    cur = db?.rawQuery("select * from table_book_read_record where uid=? and dtype=?;", arrayOf(uid, dtype.toString()))
                    if (!WelderexAppDBApi.isCursorNotEmpty(cur)) {
                        // State 1 makes the row visible to collectReadRecords, which exports any
                        // row whose state is not 0.
                        db?.execSQL("replace into table_book_read_record(uid,dtype,chapter,length,page,pagemax,modify_time,state) values (?,?,?,?,?,?,?,?);", arrayOf<Any?>(uid, dtype, chapter, length, page, pagemax, mt, 1))
                        mt++
                    }
                    WelderexAppDBApi.closeCursor(cur)
                    c.moveToNext()
                }
                // This delete sits inside the non-empty branch and the transaction, so guest rows
                // are removed only when the copy loop finished without throwing.
                db?.execSQL("delete from table_book_read_record where uid=?;", arrayOf("0"))
            }
            db?.setTransactionSuccessful()
        } catch (e: Exception) {
            // Any exception skips setTransactionSuccessful; the cursor is still closed and the
            // database still handed to commitTransaction in finally.
            WelderexLogApi.exception(logTag, e)
        } finally {
            WelderexAppDBApi.closeCursor(c)
            WelderexAppDBApi.commitTransaction(db)
        }
    }


    /**
     * Same flow as transferGuestReadRecords for underlines. An underline counts as already present
     * when uid has a row with the same dtype, chapter, start and type, in which case the guest
     * row, and its end, is dropped.
     */
    @Synchronized fun transferGuestUnderlines(uid: String?) {
        var c: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = DatabaseHelper.getInstance().getDatabase(true)
            c = db?.rawQuery("select * from table_read_user_underline where uid=? order by modify_time;", arrayOf("0"))
            WelderexAppEnvApi.servertime
            db?.beginTransaction()
            if (WelderexAppDBApi.isCursorNotEmpty(c) && c!!.moveToFirst()) {
                while (!c.isAfterLast) {
                    val chapter = c.getString(c.getColumnIndex("chapter"))
                    val start = c.getInt(c.getColumnIndex("start"))
                    val end = c.getInt(c.getColumnIndex("end"))
                    val type = c.getInt(c.getColumnIndex("type"))
                    val dtype = c.getString(c.getColumnIndex("dtype"))
                    var cur: Cursor? = null
                    cur = db?.rawQuery("select * from table_read_user_underline where uid=? and dtype=? and chapter=? and start=? and type=?;", arrayOf(uid, dtype.toString(), chapter.toString(), start.toString(), type.toString()))
                    if (!WelderexAppDBApi.isCursorNotEmpty(cur)) {
                        // Unlike read records, every copied underline gets the same modify_time,
                        // WelderexAppEnvApi.ts, with no per-row increment.
                        db?.execSQL("replace into table_read_user_underline(uid,dtype,chapter,start,end,type,modify_time,state) values (?,?,?,?,?,?,?,?);", arrayOf<Any?>(uid, dtype, chapter, start, end, type, WelderexAppEnvApi.ts, 1))
                    }
                    WelderexAppDBApi.closeCursor(cur)
                    c.moveToNext()
                }
                db?.execSQL("delete from table_read_user_underline where uid=?;", arrayOf("0"))
            }
            db?.setTransactionSuccessful()
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
        } finally {
            WelderexAppDBApi.closeCursor(c)
            WelderexAppDBApi.commitTransaction(db)
        }
    }



    /**
     * Applies read records for uid from keys "readrecord_<dtype>", all inside one transaction
     * under the instance lock. Keys with other prefixes are ignored.
     */
    fun importReadRecords(readdata: JSONObject?, uid: String?, ver: String?, callback: (String)->Unit) {
        synchronized(this) {
            var db: SQLiteDatabase? = null
            try {
                db = DatabaseHelper.getInstance().getDatabase(true)
                db?.beginTransaction()
                val keys = readdata!!.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = readdata.getString(key)
                    // Entries with an empty key or an empty value are skipped before any parsing.
                    if (key.isEmpty() || value == null || value.isEmpty()) {
                        continue
                    }
                    // The callback runs as soon as "_ver" is met, while the lock and the open
                    // transaction are still held, so it can fire before the rows are written.
                    if (key == "_ver") {
                        callback.invoke(value)
                        continue
                    }
                    if (key.startsWith("readrecord_")) {
                        val keysplit = key.split("_")
                        if (keysplit.size < 2) {
                            continue
                        }
                        // Only the second part is used: "readrecord_7" and "readrecord_7_x" both
                        // give dtype "7".
                        val dtype = keysplit[1]
                        // A value such as "1700|" removes uid's record for this dtype instead of
                        // writing one.
                        if (value.endsWith("|")) {
                            db?.execSQL("delete from table_book_read_record where uid=? and dtype=?;", arrayOf(uid, dtype))
                            continue
                        }
                        val cur = db?.rawQuery("select * from table_book_read_record where uid=? and dtype=?;", arrayOf(uid, dtype))
                        cur?.moveToFirst()
                        // Trace: "1700|c#2_3_10_500" gives mt 1700 and v "c#2_3_10_500", split
                        // into chapter "c_2", page "3", pagemax "10", length "500". A value
                        // without "|" makes indexOf return -1 and substring throw.
                        val mt = value.substring(0, value.indexOf("|")).toLong()
                        val v = value.substring(value.indexOf("|") + 1)
                        val vals = v.split("_")
                        // Any other field count leaves the table unchanged for this key.
                        if (vals.isNotEmpty() && vals.size == 4) {
                            val chapter = vals[0].replace("#", "_")
                            val page = vals[1]
                            val pagemax = vals[2]
                            val length = vals[3]
                            db?.execSQL("replace into table_book_read_record(uid,dtype,chapter,length,page,pagemax,modify_time,state) values (?,?,?,?,?,?,?,?);", arrayOf<Any?>(uid, dtype, chapter, length, page, pagemax, mt, 1))
                        }
                        WelderexAppDBApi.closeCursor(cur)
                    }
                }
                // After the loop, state 3 rows for uid are removed and all others set to 0, so
                // collect has nothing to export for uid until local writes set a non-zero state
                // again.
                db?.execSQL("delete from table_book_read_record where uid=? and state=?;", arrayOf<Any?>(uid, 3))
                db?.execSQL("update table_book_read_record set state=? where uid=? and state!=?;", arrayOf<Any?>(0, uid, 0))
                db?.setTransactionSuccessful()
            } catch (e: JSONException) {
                WelderexLogApi.exception(logTag, e)
            } finally {
                WelderexAppDBApi.commitTransaction(db)
            }
        }
    }


    /**
     * Applies keys "readbooks_<bookId>" for uid. Only the timestamp before "|" is read; the rest
     * of the value is not used. A book uid already has is left as it is rather than overwritten
     * with the incoming time.
     */
    fun importBookCollections(bookdata: JSONObject?, uid: String?, ver: String?, callback: (String)->Unit) {
        synchronized(this) {
            var db: SQLiteDatabase? = null
            try {
                db = DatabaseHelper.getInstance().getDatabase(true)
                db?.beginTransaction()
                val keys = bookdata!!.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = bookdata.getString(key)
                    if (key.isEmpty() || value == null || value.isEmpty()) {
                        continue
                    }
                    if (key == "_ver") {
                        callback.invoke(value)
                        continue
                    }
                    if (key.startsWith("readbooks_")) {
                        val keysplit = key.split("_")
                        if (keysplit.size < 2) {
                            continue
                        }
                        val bookId = keysplit[1]
                        if (value.endsWith("|")) { //以"|"结尾表示该条目已删除
                            db?.execSQL("delete from table_book_collection_info where uid=? and bookId=?;", arrayOf(uid, bookId))
                            continue
                        }
                        val cur = db?.rawQuery("select * from table_book_collection_info where uid=? and bookId=?;", arrayOf(uid, bookId))

                        // The insert runs only when no row exists for uid and bookId, so an
                        // existing row keeps its modify_time.
                        if (!WelderexAppDBApi.isCursorNotEmpty(cur)) {
                            cur?.moveToFirst()
                            val mt = value.substring(0, value.indexOf("|")).toLong()
                            db?.execSQL("replace into table_book_collection_info(uid,bookId,modify_time,state) values (?,?,?,?);", arrayOf<Any?>(uid, bookId, mt, 1))
                        }
                        WelderexAppDBApi.closeCursor(cur)
                    }
                }
                // Same cleanup as for read records: state 3 rows go and every remaining row for
                // uid ends in state 0.
                db?.execSQL("delete from table_book_collection_info where uid=? and state=?;", arrayOf<Any?>(uid, 3))
                db?.execSQL("update table_book_collection_info set state=? where uid=? and state!=?;", arrayOf<Any?>(0, uid, 0))
                db?.setTransactionSuccessful()
            } catch (e: JSONException) {
                WelderexLogApi.exception(logTag, e)
            } finally {
                WelderexAppDBApi.commitTransaction(db)
            }
        }
    }


    /**
     * Applies keys "underline_<dtype>_..." for uid; only the second part of the key is used. A
     * value ending in "|" deletes every underline of uid for that dtype, not just one.
     */
    fun importUnderlines(collectiondata: JSONObject?, uid: String?, ver: String?, callback: (String)->Unit) {
        synchronized(this) {
            var db: SQLiteDatabase? = null
            try {
                db = DatabaseHelper.getInstance().getDatabase(true)
                db?.beginTransaction()
                val keys = collectiondata!!.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = collectiondata.getString(key)
                    if (key.isEmpty() || value == null || value.isEmpty()) {
                        continue
                    }
                    if (key == "_ver") {
                        callback.invoke(value)
                        continue
                    }
                    if (key.startsWith("underline_")) {
                        val keysplit = key.split("_")
                        if (keysplit.size < 2) {
                            continue
                        }
                        val dtype = keysplit[1]
                        if (value.endsWith("|")) {
                            db?.execSQL("delete from table_read_user_underline where uid=? and dtype=?;", arrayOf(uid, dtype))
                            continue
                        }
                        val cur = db?.rawQuery("select * from table_read_user_underline where uid=? and dtype=?;", arrayOf(uid, dtype))

                        cur?.moveToFirst()
                        // Trace: "1700|c1_2_5_9" gives mt 1700, chapter "c1", type "2", start "5"
                        // and end "9"; note the order type, start, end differs from the column
                        // list below.
                        val mt = value.substring(0, value.indexOf("|")).toLong()
                        val v = value.substring(value.indexOf("|") + 1)
                        val vals = v.split("_")
                        if (vals.isNotEmpty() && vals.size == 4) {
                            val chapter = vals[0].replace("#", "_")
                            val type = vals[1]
                            val start = vals[2]
                            val end = vals[3]
                            db?.execSQL("replace into table_read_user_underline(uid,dtype,chapter,start,end,type,modify_time,state) values (?,?,?,?,?,?,?,?);", arrayOf<Any?>(uid, dtype, chapter, start, end, type, mt, 1))
                        }
                        WelderexAppDBApi.closeCursor(cur)
                    }
                }
                db?.execSQL("delete from table_read_user_underline where uid=? and state=?;", arrayOf<Any?>(uid, 3))
                db?.execSQL("update table_read_user_underline set state=? where uid=? and state!=?;", arrayOf<Any?>(0, uid, 0))
                db?.setTransactionSuccessful()
            } catch (e: JSONException) {
                WelderexLogApi.exception(logTag, e)
            } finally {
                WelderexAppDBApi.commitTransaction(db)
            }
        }
    }

    /**
     * Shared log tag and the collect functions, which read without the instance lock.
     */
    companion object {
        @JvmStatic
        @get:JvmName("logTagValue")
        val logTag: String
            get() = DaoBookReaderConstants.TAG.value as String

        /** The log tag in the form some callers use. */
        @JvmStatic
        fun getLogTag(): String = logTag

        /**
         * Builds "readrecord_<dtype>" entries for uid's rows whose state is not 0. Because the key
         * holds only dtype, rows with the same dtype overwrite each other and the last one read
         * wins. On an exception the partly filled object is returned, possibly without "_ver".
         */
        @JvmStatic
        fun collectReadRecords(uid: String?, ver: String?): JSONObject{
            val data = JSONObject()
            var c: Cursor? = null
            try {
                val db = DatabaseHelper.getInstance().getDatabase(false)
                c = db?.rawQuery("select * from table_book_read_record where uid=? and state!=?;", arrayOf(uid, "0"))
                if (WelderexAppDBApi.isCursorNotEmpty(c)) {
                    c!!.moveToFirst()
                    while (!c.isAfterLast) {
                        val chapter = c.getString(c.getColumnIndex("chapter"))
                        val length = c.getString(c.getColumnIndex("length"))
                        val page = c.getInt(c.getColumnIndex("page"))
                        val pagemax = c.getInt(c.getColumnIndex("pagemax"))
                        val dtype = c.getString(c.getColumnIndex("dtype"))
                        // modify_time is read as an Int and then widened to Long.
                        val mt = c.getInt(c.getColumnIndex("modify_time")).toLong()
                        val state = c.getInt(c.getColumnIndex("state"))
                        val key = "readrecord_$dtype"
                        // Trace: dtype "7", chapter "c_2", page 3, pagemax 10, length "500", mt
                        // 1700 and state 1 give "1700|c#2_3_10_500"; with state 3 the value is
                        // just "1700|".
                        val valv = if (state == 3) mt.toString() + "|" else mt.toString() + "|" + chapter.replace("_", "#") + "_" + page + "_" + pagemax + "_" + length
                        data.put(key, valv)
                        c.moveToNext()
                    }
                }
                data.put("_ver", ver)
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            } finally {
                WelderexAppDBApi.closeCursor(c)
            }
            return data
        }


        /**
         * Builds "readbooks_<bookId>" entries, newest first, from rows whose state is not 0. Live
         * rows end in "|1" and state 3 rows in a bare "|", which importBookCollections treats as a
         * delete.
         */
        @JvmStatic
        fun collectBookCollections(uid: String?, ver: String?): JSONObject {
            val data = JSONObject()
            var c: Cursor? = null
            try {
                var db = DatabaseHelper.getInstance().getDatabase(false)
                c = db?.rawQuery("select * from table_book_collection_info where uid=? and state!=? order by modify_time desc;", arrayOf(uid, "0"))
                if (WelderexAppDBApi.isCursorNotEmpty(c)) {
                    c!!.moveToFirst()
                    while (!c.isAfterLast) {
                        val bookId = c.getString(c.getColumnIndex("bookId"))
                        val state = c.getInt(c.getColumnIndex("state"))
                        val mt = c.getInt(c.getColumnIndex("modify_time")).toLong()
                        data.put("readbooks_$bookId", if (state == 3) mt.toString() + "|" else mt.toString() + "|1")
                        c.moveToNext()
                    }
                }
                data.put("_ver", ver)
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            } finally {
                WelderexAppDBApi.closeCursor(c)
            }
            return data
        }



        /**
         * Builds one entry per underline row whose state is not 0, keyed by dtype, chapter, start
         * and type so that rows do not overwrite each other.
         */
        @JvmStatic
        fun collectUnderlines(uid: String?, ver: String?): JSONObject {
            val data = JSONObject()
            var c: Cursor? = null
            try {
                val db = DatabaseHelper.getInstance().getDatabase(false)
                c = db?.rawQuery("select * from table_read_user_underline where uid=? and state!=?;", arrayOf(uid, "0"))
                if (WelderexAppDBApi.isCursorNotEmpty(c)) {
                    c!!.moveToFirst()
                    while (!c.isAfterLast) {
                        val chapter = c.getString(c.getColumnIndex("chapter"))
                        val start = c.getInt(c.getColumnIndex("start"))
                        val end = c.getInt(c.getColumnIndex("end"))
                        val type = c.getInt(c.getColumnIndex("type"))
                        val dtype = c.getString(c.getColumnIndex("dtype"))
                        val mt = c.getInt(c.getColumnIndex("modify_time")).toLong()
                        val state = c.getInt(c.getColumnIndex("state"))
                        // Trace: dtype "7", chapter "c1", start 5, type 2, end 9, mt 1700 give key
                        // "underline_7_c1_5_2" and value "1700|c1_2_5_9". The chapter in the key
                        // keeps its "_", which only shifts parts after the dtype that import
                        // ignores.
                        data.put("underline_" + dtype + "_" + chapter + "_" + start + "_" + type, if (state == 3) { mt.toString() + "|" } else mt.toString() + "|"+ chapter.replace("_", "#")+"_"+type+"_"+start+"_"+end)
                        c.moveToNext()
                    }
                }
                data.put("_ver", ver)
            } catch (e: java.lang.Exception) {
                WelderexLogApi.exception(logTag, e)
            } finally {
                WelderexAppDBApi.closeCursor(c)
            }
            return data
        }
    }
}
