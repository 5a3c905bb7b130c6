/*
 * Checks, for the currently logged-in user, whether a uwid has a row in table_discrimination_info
 * whose state is not 3, logging any failure under TAG.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * 判别信息存储
 */
object DiscriminationInfoStore{
  private val TAG by lazy { DiscriminationInfoStore::class.java.simpleName }   // 日志tag
  /** The log tag under the name the discrimination page uses. */
  val tag: String get() = TAG
  const val DEFAULT_INT = 0
  
  
  object DiscriminationQuery {
    /**
     * 查询给出的uwid是否已经被判别
     * @param uwid 要查询的uwid
     * @return true: 已判别，false: 未判别
     */
    fun isDiscriminated(uwid: String?): Boolean {
      // A null uwid counts as not discriminated, and the database is never touched.
      if (null == uwid ) return false
      
      val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
      var cursor: Cursor? = null
      try {
        BaseApplication.application
        val db: SQLiteDatabase? = AppDatabaseHelper.getDatabase(false)
        // Without a database the cursor stays null and is passed on unchanged.
        if (db != null) {
          cursor = db.rawQuery(
            "select * from table_discrimination_info where uid=? and uwid=? and state!=?",
            arrayOf(uid, uwid, "3"))
        }
        return WelderexAppDBApi.isCursorNotEmpty(cursor)
      } catch (e: Exception) {
        WelderexLogApi.exception(TAG, e)
        return false
      } finally {
        WelderexAppDBApi.closeCursor(cursor)
      }
    }
  }
}
