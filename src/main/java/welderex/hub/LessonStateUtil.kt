// The app's per-lesson state lookup: the callers ask it for a lesson's state.
package welderex.hub

import android.database.Cursor
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi

object LessonStateUtil {
    /**
     * Whether lesson [id] of [dtype] has a non-zero state in table_video_playing_info, the table the
     * schema keeps per user, source and lesson id for the video lessons' playing state.
     */
    @JvmStatic
    fun getLessonState(dtype: String?, id: String?): Boolean {
        if (dtype == null || id == null) return false
        var cur: Cursor? = null
        var state = false
        try {
            cur = WelderexAppDBApi.getDatabase(false)?.rawQuery(
                "select state from table_video_playing_info where uid=? and source=? and id=?;",
                arrayOf(WelderexAppAccountApi.getCurrentLoginUserUid(), dtype, id))
            if (cur != null && cur.moveToFirst()) state = cur.getInt(0) != 0
        } finally {
            WelderexAppDBApi.closeCursor(cur)
        }
        return state
    }
}
