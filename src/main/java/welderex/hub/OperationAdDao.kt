/*
 * Reads and updates per-nid rows of table_operation_ad_info, which hold an ad's JSON data together
 * with its show count, click count and last show time. Reads open the database with
 * openDatabase(false), writes with openDatabase(true), and every query binds nid as a parameter.
 * Each method taking a nid does nothing, returning 0 or null where it returns a value, when nid is
 * null or empty. Caught exceptions are logged under LogTags.TAG rather than rethrown, and the
 * catch in loadAllAdInfos is limited to SQLiteException.
 */
package welderex.hub

import android.database.Cursor
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppPromotionInfo
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase
import org.sqlite.database.sqlite.SQLiteException

object OperationAdDao {

    /**
     * Returns the stored show count, or 0 when the row is missing or the query fails; only the
     * first matching row is read.
     */
    @JvmStatic
    fun getShowCount(nid: String?): Int {
        var cursor: Cursor? = null
        var result = 0
        if (!nid.isNullOrEmpty()) {
            try {
                val sqLiteDatabase: SQLiteDatabase? =
                    DatabaseHolder.DbHelper.openDatabase(false)
                cursor = sqLiteDatabase?.rawQuery(
                    "SELECT show_count from table_operation_ad_info WHERE nid=?;",
                    arrayOf(nid)
                )
                // Elvis binds tighter than >, so a null cursor is treated as count 0.
                if (cursor?.count ?: 0 > 0) {
                    cursor?.moveToFirst()
                    result = cursor?.getInt(0) ?: 0
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(LogTags.TAG.value, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
        }
        return result
    }


    /**
     * Works like getShowCount but reads click_count; a missing row or a failure gives 0.
     */
    @JvmStatic
    fun getClickCount(nid: String?): Int {
        var cursor: Cursor? = null
        var result = 0
        if (!nid.isNullOrEmpty()) {
            try {
                val sqLiteDatabase: SQLiteDatabase? =
                    DatabaseHolder.DbHelper.openDatabase(false)
                cursor = sqLiteDatabase?.rawQuery(
                    "SELECT click_count from table_operation_ad_info WHERE nid = ?;",
                    arrayOf(nid)
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor?.moveToFirst()
                    result = cursor?.getInt(0) ?: 0
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(LogTags.TAG.value, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
        }
        return result
    }

    @JvmStatic
    fun incrementShowCount(nid: String?) {
        if (!nid.isNullOrEmpty()) {
            // Both increments lock on the LogTags object, so their updates do not overlap within
            // this process.
            synchronized(LogTags) {
                try {
                    val sqLiteDatabase: SQLiteDatabase? =
                        DatabaseHolder.DbHelper.openDatabase(true)
                    // An UPDATE on an absent nid changes no row, so counts are never created here;
                    // this update also sets last_time to WelderexAppEnvApi.servertime.
                    sqLiteDatabase?.execSQL(
                        "UPDATE table_operation_ad_info SET show_count=show_count+1,last_time=? WHERE nid = ?;",
                        arrayOf<Any>(WelderexAppEnvApi.servertime, nid)
                    )
                } catch (e: Exception) {
                    WelderexLogApi.exception(LogTags.TAG.value, e)
                }
            }
        }
    }


    @JvmStatic
    fun incrementClickCount(nid: String?) {
        if (!nid.isNullOrEmpty()) {
            synchronized(LogTags) {
                try {
                    val sqLiteDatabase: SQLiteDatabase? =
                        DatabaseHolder.DbHelper.openDatabase(true)
                    // Unlike the show update, this leaves last_time unchanged.
                    sqLiteDatabase?.execSQL(
                        "UPDATE table_operation_ad_info SET click_count=click_count+1 WHERE nid=?;",
                        arrayOf(nid)
                    )
                } catch (e: Exception) {
                    WelderexLogApi.exception(LogTags.TAG.value, e)
                }
            }
        }
    }

    /**
     * Returns null for an empty nid, a missing row, empty data or a failure. Otherwise it returns
     * the ad parsed from the JSON in data, with its counters and last_time then overwritten from
     * the table columns.
     */
    @JvmStatic
    fun getAdInfoByNid(nid: String?): AppPromotionInfo? {
        var cursor: Cursor? = null
        var ad: AppPromotionInfo? = null
        if (!nid.isNullOrEmpty()) {
            try {
                val sqLiteDatabase: SQLiteDatabase? =
                    DatabaseHolder.DbHelper.openDatabase(false)
                cursor = sqLiteDatabase?.rawQuery(
                    "select data,show_count,click_count,last_time from table_operation_ad_info where nid=?;",
                    arrayOf(nid)
                )
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    val json = cursor.getString(0)
                    if (!json.isNullOrEmpty()) {
                        ad = AppPromotionInfo.createAdInfoEntityFromJson(json)
                        ad.show_count = cursor.getInt(cursor.getColumnIndex("show_count"))
                        ad.click_count = cursor.getInt(cursor.getColumnIndex("click_count"))
                        ad.last_time = cursor.getLong(cursor.getColumnIndex("last_time"))
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(LogTags.TAG.value, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
        }
        return ad
    }

    /**
     * Builds every stored ad in weight order, highest first, with ties broken by nid descending.
     * Rows with empty data are skipped, and the list is created only when the first ad is parsed,
     * so the result is null rather than empty when no row yields an ad. Exceptions other than
     * SQLiteException are not caught here.
     */
    @JvmStatic
    fun loadAllAdInfos(): ArrayList<AppPromotionInfo>? {
        var cursor: Cursor? = null
        var result: ArrayList<AppPromotionInfo>? = null
        try {
            val sqLiteDatabase: SQLiteDatabase? =
                DatabaseHolder.DbHelper.openDatabase(false)
            cursor = sqLiteDatabase?.rawQuery(
                "select data,show_count,click_count,last_time from table_operation_ad_info ORDER BY weight DESC, nid DESC;",
                arrayOf()
            )
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor?.moveToFirst()
                while (!cursor!!.isAfterLast) {
                    val json = cursor.getString(0)
                    if (!json.isNullOrEmpty()) {
                        val ad = AppPromotionInfo.createAdInfoEntityFromJson(json)
                        ad.show_count = cursor.getInt(cursor.getColumnIndex("show_count"))
                        ad.click_count = cursor.getInt(cursor.getColumnIndex("click_count"))
                        ad.last_time = cursor.getLong(cursor.getColumnIndex("last_time"))
                        if (result == null) {
                            result = ArrayList()
                        }
                        result.add(ad)
                    }
                    // moveToNext must run for skipped rows too, or the loop would never reach
                    // isAfterLast.
                    cursor.moveToNext()
                }
            }
        } catch (e: SQLiteException) {
            WelderexLogApi.exception(LogTags.TAG.value, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return result
    }
}
