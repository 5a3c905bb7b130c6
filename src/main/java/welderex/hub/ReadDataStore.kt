/*
 * Reads and writes per-user reading data in the app's SQLite database: book collection flags, the
 * latest reading position per record type, and underline marks. Every statement is scoped to the
 * current login uid, and state 3 marks a row as removed, so removal is an update and every query
 * skips such rows. Write methods hold the ReadDataSync lock and bind values into replace into or
 * update; read methods walk a cursor and close it in finally. Each method catches any exception
 * and logs it under ReadDataSync's tag; reads then fall back to false, null or an empty list.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.BookRecordBean
import cn.telleto.android.digitize.pojo.ReadTextUnderlineBean
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

object ReadDataStore {
    /**
     * Resolves once, on first access, to the simple name of this object's class.
     */
    private val TAG by lazy {
        this::class.java.simpleName
    }

    /**
     * Each operation reads the current login uid first, outside any lock, then opens the database
     * through BaseApplication; a null database skips the SQL.
     */
    object ReadRecordOps {
        // ======bookcollection========
        fun addCollection(bookId: String) {
            val accountId =
                WelderexAppAccountApi.getCurrentLoginUserUid()
            // Writers all lock the ReadDataSync object, so two saves never run their statements at
            // once; the read methods take no lock and may run alongside a write.
            synchronized(ReadDataSync) {
                try {
                    val db: SQLiteDatabase? = BaseApplication.getInstance().getDatabase(true)
                    // Writes state 1 with a getTs() time; with a unique key on uid and bookId,
                    // replace into revives a row that removeCollection marked 3 rather than adding
                    // a second one.
                    db?.execSQL(
                        "replace into table_book_collection_info(uid,bookId,modify_time,state) values (?,?,?,?);",
                        arrayOf<Any?>(accountId, bookId, WelderexAppEnvApi.getTs(), 1)
                    )
                } catch (e: Exception) {
                    WelderexLogApi.exception(ReadDataSync.tag.value, e)
                }
            }
        }

        fun removeCollection(bookId: String) {
            val accountId =
                WelderexAppAccountApi.getCurrentLoginUserUid()
            synchronized(ReadDataSync) {
                try {
                    val db: SQLiteDatabase? = BaseApplication.getInstance().getDatabase(true)
                    // Soft delete: the row stays but state becomes 3, which every read here skips.
                    // The time comes from getServertime(), not getTs() as in addCollection. No
                    // matching row means no change.
                    db?.execSQL(
                        "update table_book_collection_info set modify_time=?,state=? where uid=? and bookId=?;",
                        arrayOf<Any?>(
                            WelderexAppEnvApi.getServertime(),
                            3,
                            accountId, bookId
                        )
                    )
                } catch (e: Exception) {
                    WelderexLogApi.exception(ReadDataSync.tag.value, e)
                }
            }
        }

        fun isCollected(bookId: String): Boolean {
            val accountId =
                WelderexAppAccountApi.getCurrentLoginUserUid()
            var notEmpty: Cursor? = null
            try {
                val db: SQLiteDatabase? = BaseApplication.getInstance().getDatabase(false)
                // count(*) returns one row even when nothing matches, holding zero in that case.
                notEmpty = db?.rawQuery(
                    "select count(*) from table_book_collection_info where uid=? and bookId=? and state!=? order by modify_time desc;",
                    arrayOf(accountId, bookId, "3")
                )
                return if (WelderexAppDBApi.isCursorNotEmpty(notEmpty)) {
                    notEmpty!!.moveToFirst()
                    // Column 0 holds the count, e.g. one live row gives 1 and so true; a row with
                    // state 3 is not counted.
                    notEmpty.isAfterLast.not() && notEmpty.getInt(0) > 0
                } else {
                    false
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(ReadDataSync.tag.value, e)
            } finally {
                WelderexAppDBApi.closeCursor(notEmpty)
            }
            // Reached only after a caught exception, since both branches inside try return.
            return false
        }
        // ===========阅读记录========
        // 查找阅读记录
        fun findReadRecord(recordType: String): BookRecordBean? {
            val accountId =
                WelderexAppAccountApi.getCurrentLoginUserUid()
            var cursor: Cursor? = null
            var bookRecordBean: BookRecordBean? = null
            try {
                val db: SQLiteDatabase? = BaseApplication.getInstance().getDatabase(true)
                // No book id is in the filter: among all live rows of this uid and dtype, sorted
                // newest first, only the first is read.
                cursor = db?.rawQuery(
                    "select * from table_book_read_record where uid=? and state!=? and dtype=? order by modify_time desc;",
                    arrayOf(accountId, "3", recordType)
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    if (cursor.isAfterLast.not()) {
                        val cid: String? =
                            cursor.getString(cursor.getColumnIndex("chapter"))
                        val progress: String? =
                            cursor.getString(cursor.getColumnIndex("length"))
                        val page: Int =
                            cursor.getInt(cursor.getColumnIndex("page"))
                        val pagemax: Int =
                            cursor.getInt(cursor.getColumnIndex("pagemax"))
                        val modifyTime: Long =
                            cursor.getLong(cursor.getColumnIndex("modify_time"))
                        // bookRecordBean stays null when there is no live row or an exception is
                        // caught; state and uid are not copied into it.
                        bookRecordBean =
                            BookRecordBean()
                        bookRecordBean.dtype = recordType
                        bookRecordBean.chapterID = cid
                        bookRecordBean.progress = progress
                        bookRecordBean.pageInChapter = page
                        bookRecordBean.chapterPageCount = pagemax
                        bookRecordBean.modifyTime = modifyTime
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(ReadDataSync.tag.value, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return bookRecordBean
        }

        // 所有标记
        fun listUnderlines(recordType: String?): List<ReadTextUnderlineBean> {
            val accountId =
                WelderexAppAccountApi.getCurrentLoginUserUid()
            val results: MutableList<ReadTextUnderlineBean> =
                ArrayList()
            var cursor: Cursor? = null
            try {
                val db: SQLiteDatabase? = BaseApplication.getInstance().getDatabase(true)
                // type is bound as the text 99, so only marks of that type come back; a null
                // recordType is bound as the text "null" via toString, which also goes into each
                // bean.
                cursor = db?.rawQuery(
                    "select * from table_read_user_underline where uid=? and state!=? and dtype=? and type=? order by start asc;",
                    arrayOf(
                        accountId, "3", recordType.toString(),
                        99.toString()
                    )
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    // Rows arrive ordered by start, so results keeps that order; each row is read
                    // before moveToNext advances.
                    while (cursor.isAfterLast.not()) {
                        val cid: String =
                            cursor.getString(cursor.getColumnIndex("chapter"))
                        val start: Int =
                            cursor.getInt(cursor.getColumnIndex("start"))
                        val end: Int =
                            cursor.getInt(cursor.getColumnIndex("end"))
                        val type: Int = cursor.getInt(cursor.getColumnIndex("type"))
                        val modifyTime: Long =
                            cursor.getLong(cursor.getColumnIndex("modify_time"))
                        results.add(
                            ReadTextUnderlineBean(recordType.toString(), cid, type, start, end).apply {
                                // modifyTime is set after construction; listUnderlinesInRange does
                                // not set it.
                                this.modifyTime = modifyTime
                            }
                        )
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(ReadDataSync.tag.value, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            // toList returns a new List typed as read-only, so callers cannot change results.
            return results.toList()
        }

        fun listUnderlinesInRange(
            start: Int, end: Int,
            recordType: String, chapterId: String,
        ): List<ReadTextUnderlineBean> {
            val accountId =
                WelderexAppAccountApi.getCurrentLoginUserUid()
            val results: MutableList<ReadTextUnderlineBean> =
                mutableListOf()
            var cursor: Cursor? = null
            try {
                val db: SQLiteDatabase? = BaseApplication.getInstance().getDatabase(true)
                // e.g. start 0 and end 10 bind 0 and 11, matching marks with start ≥ 0 and end ≤
                // 10; start 5 binds 4, so a mark starting at 4 is included too.
                db?.let {
                    // 起点不小于 start-1（最小为 0）且终点小于 end+1 的标记
                    cursor = it.rawQuery(
                        "select * from table_read_user_underline where uid=? and state!=? and dtype=? and chapter=? and start>=? and end<? order by start asc;",
                        arrayOf(
                            accountId, "3", recordType, chapterId,
                            (if (start - 1 >= 0) (start - 1) else 0).toString(), (end + 1).toString()
                        )
                    )
                }
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (cursor.isAfterLast.not()) {
                        val cid: String =
                            cursor.getString(cursor.getColumnIndex("chapter"))
                        // These start and end shadow the parameters and hold the row's own
                        // positions.
                        val start: Int =
                            cursor.getInt(cursor.getColumnIndex("start"))
                        val end: Int =
                            cursor.getInt(cursor.getColumnIndex("end"))
                        val type: Int = cursor.getInt(cursor.getColumnIndex("type"))
                        val bean = ReadTextUnderlineBean(recordType, cid, type, start, end)
                        results.add(bean)
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(ReadDataSync.tag.value, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
            return results.toList()
        }

        // 保存阅读记录
        fun saveReadRecord(bean: BookRecordBean) {
            val accountId =
                WelderexAppAccountApi.getCurrentLoginUserUid()
            synchronized(ReadDataSync) {
                try {
                    val db: SQLiteDatabase? = BaseApplication.getInstance().getDatabase(true)
                    db?.run {
                        // Writes the bean's page fields with state 1 and a fresh getTs() time;
                        // bean.modifyTime is not stored, so a later findReadRecord reports when
                        // this save ran.
                        execSQL(
                            "replace into table_book_read_record(uid,dtype,chapter,length,page,pagemax,modify_time,state) values (?,?,?,?,?,?,?,?);",
                            arrayOf<Any?>(
                                accountId,
                                bean.dtype,
                                bean.chapterID,
                                bean.progress,
                                bean.pageInChapter,
                                bean.chapterPageCount,
                                WelderexAppEnvApi.getTs(), 1
                            )
                        )
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(ReadDataSync.tag.value, e)
                }
            }
        }

        // 保存标记
        fun saveUnderline(bean: ReadTextUnderlineBean) {
            val accountId =
                WelderexAppAccountApi.getCurrentLoginUserUid()
            synchronized(ReadDataSync) {
                try {
                    val db: SQLiteDatabase? = BaseApplication.getInstance().getDatabase(true)
                    db?.run {
                        // Stores state 1 and a new getTs() time, ignoring any modifyTime on the
                        // bean; whether an earlier mark is overwritten or kept as a second row
                        // depends on the table's unique key, as replace into only replaces on a
                        // key conflict.
                        execSQL(
                            "replace into table_read_user_underline(uid,dtype,chapter,start,end,type,modify_time,state) values (?,?,?,?,?,?,?,?);",
                            arrayOf<Any?>(
                                accountId, bean.dtype,
                                bean.chapterId, bean.startPos,
                                bean.endPos, bean.type,
                                WelderexAppEnvApi.getTs(), 1
                            )
                        )
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(ReadDataSync.tag.value, e)
                }
            }
        }
    }
}
