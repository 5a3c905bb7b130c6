/*
 * Writes state 3 and the server time for each selected book of the current user in one
 * transaction. It then clears the selection, reloads the shelf and toggles edit mode.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

internal class ClearReadingDataJob(
    private val owner: ReadingViewModel,
) {
    suspend fun run() {
        // Snapshot taken before locking; an empty selection still opens and commits an empty
        // transaction.
        val selectedBooks = owner.selectedBookIds.value.toList()
        val state = 3
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // Locks on the SyncHelper class object, so this block cannot interleave with other code
        // holding the same lock.
        synchronized(ReadDataSync.SyncHelper::class.java) {
            val database = BaseApplication.application.getDatabase(true)
            try {
                database?.beginTransaction()
                for (selectedBook in selectedBooks) {
                    database?.execSQL(
                        "update table_book_collection_info set modify_time=?,state=? where uid=? and bookId=?;",
                        arrayOf<Any?>(
                            WelderexAppEnvApi.servertime, state, uid, selectedBook
                        )
                    )
                }
                // Reached only if every update succeeded. A failure is logged and not rethrown, so
                // the selection is still cleared below.
                database?.setTransactionSuccessful()
            } catch (error: Exception) {
                WelderexLogApi.exception(ReadDataSync.SyncHelper().getTag(), error)
            } finally {
                WelderexAppDBApi.commitTransaction(database)
            }
        }

        owner.selectedBookIds.value = emptySet()
        owner.loadBookShelf()
        owner.toggleEditMode()
    }
}
