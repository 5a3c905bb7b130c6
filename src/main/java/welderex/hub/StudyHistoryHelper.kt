package welderex.hub

import android.database.Cursor
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import java.util.Calendar

/** The study history of the daily columns: the words studied per source (dtype), in table_learning_info. */
object StudyHistoryHelper {

    /** The uwids studied under source by the current user, or null when none could be read. */
    @JvmStatic
    fun getStudyHistoryList(source: String?): List<String>? {
        if (source == null) return null
        var cursor: Cursor? = null
        return try {
            cursor = DatabaseHelper.getDatabase(false)?.rawQuery(
                "select distinct uwid from table_learning_info where uid=? and source=?;",
                arrayOf(WelderexAppAccountApi.getCurrentLoginUserUid(), source)
            ) ?: return null
            val list = ArrayList<String>()
            while (cursor.moveToNext()) {
                cursor.getString(0)?.let { list.add(it) }
            }
            list
        } catch (e: Exception) {
            WelderexLogApi.exception(LearningInfoTable.TAG, e)
            null
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
    }

    /** Records that the current user studied uwid under source today. */
    @JvmStatic
    fun addStudyHistory(source: String, uwid: String) {
        try {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            DatabaseHelper.getDatabase(true)?.execSQL(
                "replace into table_learning_info(uid,source,uwid,type,status,zero_time,state,modify_time) VALUES(?,?,?,?,?,?,?,?);",
                arrayOf<Any?>(
                    WelderexAppAccountApi.getCurrentLoginUserUid(), source, uwid, 0, 1,
                    calendar.timeInMillis / 1000, 1, System.currentTimeMillis()
                )
            )
        } catch (e: Exception) {
            WelderexLogApi.exception(LearningInfoTable.TAG, e)
        }
    }
}
