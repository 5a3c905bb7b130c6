/*
 * Copies local-storage rows stored under uid "0" to the given user id, then deletes the uid "0"
 * rows, in one transaction on the database opened through DatabaseHolder.DbHelper. Rows the user
 * already has for the same key and domain are kept, so existing user values win. Exceptions are
 * logged, and the cursor and database are handed to WelderexAppDBApi in finally to be closed and
 * committed.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.database.Cursor

import cn.telleto.android.digitize.app.BaseApplication

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * 迁移数据库。
 */
internal class LocalStorageSync {
    companion object {

        private val tagName by lazy { LocalStorageSync::class.java.simpleName }

        fun getTag(): String {
            return tagName
        }

        /** [getTag] as a property, under the name its readers log with. */
        val TAG: String get() = tagName

        @SuppressLint("Range")
        @Synchronized
        fun migrate(userId: String) {
            var cursor: Cursor? = null
            var database: SQLiteDatabase? = null
            try {
                BaseApplication.instance.let {
                    DatabaseHolder.instance.let {
                        database = DatabaseHolder.DbHelper.openDatabase(true)
                    }
                }

                cursor = database?.rawQuery(
                    "select * from table_local_storage where uid=?;",
                    arrayOf("0")
                )
                // The transaction begins after the read query; if anything throws before
                // setTransactionSuccessful, that call is skipped and the work is not marked
                // successful.
                database?.beginTransaction()
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor!!.isAfterLast) {
                        val key = cursor!!.getString(cursor!!.getColumnIndex("key"))
                        val value =
                            cursor!!.getString(cursor!!.getColumnIndex("value"))
                        val domain =
                            cursor!!.getString(cursor!!.getColumnIndex("domain"))
                        var cursor2: Cursor? = null
                        cursor2 =
                            database?.rawQuery(
                                "select * from table_local_storage where uid = ? and key = ? and domain = ?;",
                                arrayOf(userId, key, domain)
                            )
                        // Inserts only when no row matches uid, key and domain; for example, key
                        // "theme" in domain "a" is copied unless the user already has "theme" for
                        // "a".
                        if (!WelderexAppDBApi.isCursorNotEmpty(cursor2)) {
                            database?.execSQL(
                                "replace into table_local_storage (uid,key,value,domain) values (?,?,?,?);",
                                arrayOf(userId, key, value, domain)
                            )
                        }
                        WelderexAppDBApi.closeCursor(cursor2)
                        cursor!!.moveToNext()
                    }
                    // The delete runs only when uid "0" rows were found, and only after every one
                    // of them has been visited.
                    database?.execSQL(
                        "delete from table_local_storage where uid=?;",
                        arrayOf("0")
                    )
                }
                database?.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(getTag(), e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
                WelderexAppDBApi.commitTransaction(database)
            }
        }
    }

}
