// The app's check-in day count: distinct study days of the current user in table_page_during_info.
package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

object CheckInStatistics {
    /** Days with any page time of the given types (0 = any type); soft-deleted rows (state 3) are left out. */
    @JvmStatic
    fun countDays(vararg types: Int): Int {
        var days = 0
        try {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            val db = DatabaseHelper.getDatabase(false) ?: return 0
            val typeList = types.filter { it != 0 }
            val cursor = if (typeList.isEmpty() || types.contains(0)) {
                db.rawQuery(
                    "select count(distinct zero_time) from table_page_during_info where uid=? and state!=?;",
                    arrayOf(uid, "3")
                )
            } else {
                db.rawQuery(
                    "select count(distinct zero_time) from table_page_during_info where uid=? and state!=? and type in (" +
                        typeList.joinToString(",") + ");",
                    arrayOf(uid, "3")
                )
            }
            WelderexAppDBApi.safeQuery(cursor) { c ->
                if (c.moveToFirst()) days = c.getInt(0)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception("CheckInStatistics", e)
        }
        return days
    }
}
