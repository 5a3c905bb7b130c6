// The app's offline-package version lookup: reads localver from table_offline_package_info.
package welderex.hub

import android.database.Cursor
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

object OfflinePackageStore {
    /** localver of the row for (id, packagename); null when there is no database, no row, or an error. */
    @JvmStatic
    fun getLocalVersion(id: String, packagename: String): String? {
        var cursor: Cursor? = null
        return try {
            cursor = DatabaseHelper.getDatabase(false)?.rawQuery(
                "select localver from table_offline_package_info where id=? and packagename=?;",
                arrayOf(id, packagename)
            )
            if (cursor != null && cursor.moveToFirst()) cursor.getString(0) else null
        } catch (e: Exception) {
            WelderexLogApi.exception(OfflinePackageDao.getLogTag(), e)
            null
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
    }
}
