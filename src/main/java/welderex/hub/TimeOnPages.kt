// The app's missing top-level functions (recordPageDuration): Time spent on pages, per user, day (zero_time in seconds) and page type, in table_page_during_info. Rows with state 1 wait for the next upload, which sets them to 0.
package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

fun recordPageDuration(pageType: Int, durationMillis: Long) {
    if (durationMillis <= 0L) return
    try {
        val db = getDatabase(true) ?: return
        val uid = WelderexAppAccountApi.currentLoginUserUid
        val zeroTime = WelderexAppEnvApi.zeroTime / 1000
        val now = System.currentTimeMillis() / 1000
        val args = arrayOf(uid, zeroTime.toString(), pageType.toString())
        val exists = db.rawQuery(
            "select duration from table_page_during_info where uid=? and zero_time=? and type=?;", args
        ).use { it.moveToFirst() }
        if (exists) {
            db.execSQL(
                "update table_page_during_info set duration=duration+?,state=?,modify_time=? where uid=? and zero_time=? and type=?;",
                arrayOf<Any>(durationMillis, 1, now, uid, zeroTime, pageType)
            )
        } else {
            db.execSQL(
                "insert into table_page_during_info(uid,duration,zero_time,type,state,modify_time) values (?,?,?,?,?,?);",
                arrayOf<Any>(uid, durationMillis, zeroTime, pageType, 1, now)
            )
        }
    } catch (e: Exception) {
        WelderexLogApi.exception("PageDurations", e)
    }
}
