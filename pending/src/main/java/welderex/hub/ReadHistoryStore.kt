// The app's writer of listening/reading answers: the members its callers use.
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.log.api.WelderexLogApi

/** Saves answer records into table_listen_history ([ReadHistoryHelper]). */
object ReadHistoryStore {
    @JvmStatic
    fun save(entity: ReadHistoryEntity) = ReadHistoryHelper.saveReadHistory(entity)

    /** Deletes the current user's answer records of [source] (a book or task id). */
    @JvmStatic
    fun clear(source: String) {
        try {
            BaseApplication.databaseManager.getDatabase(true)?.execSQL(
                "DELETE FROM table_listen_history where uid=? and source=?;",
                arrayOf(WelderexAppAccountApi.currentLoginUserUid, source)
            )
        } catch (e: Exception) {
            WelderexLogApi.exception("ReadHistoryStore", e)
        }
    }
}
