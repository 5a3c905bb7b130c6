/*
 * Clears the logged-in user's local data on an IO thread and then starts a full data sync through
 * the network repository. clear() only switches to Dispatchers.IO and calls the private task,
 * which reads the current uid and runs a fixed sequence of per-user migrations and clears. The
 * clearing steps all run while holding the monitor of TagHolder2, so other code that synchronizes
 * on the same object cannot run in between them.
 */
package cn.telleto.android.digitize.module.home.ui

import android.text.TextUtils
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.database.impl.CollectionDao
import cn.telleto.android.digitize.repo.database.impl.WordLearningRepository
import cn.telleto.android.digitize.repo.network.NetworkRepository
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CollectionSync
import welderex.hub.DatabaseLogTag
import welderex.hub.DbUtils
import welderex.hub.HistorySync
import welderex.hub.ListenHistorySync
import welderex.hub.LocalStorageSync
import welderex.hub.ProductSyncStore
import welderex.hub.ReadDataSync
import welderex.hub.ReadRecordSync
import welderex.hub.TagHolder2
import welderex.hub.TransactionLog
import welderex.hub.UnderlineSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程清理当前登录用户的本地数据。
 */
object LogoutCleaner {
    /**
     * Callers must be in a coroutine; the calling thread is not blocked, and clear returns only
     * after run() has returned.
     */
    suspend fun clear() = withContext(Dispatchers.IO) {
        UserDataClearTask.run()
    }

    // 用户数据清除
    private object UserDataClearTask {
        fun run() {
            val currentUser = WelderexAppAccountApi.getCurrentLoginUserUid()
            synchronized(TagHolder2) {
                // A null or empty uid skips every clearing step, but the sync call below still
                // runs.
                if (!TextUtils.isEmpty(currentUser)) {
                    // Categories are migrated before words, and both run before any of the clear
                    // calls.
                    CollectionDao.CollectionQuery.migrateCategories(currentUser)
                    CollectionDao.CollectionQuery.migrateWords(currentUser)
                    UnderlineSync.clearForUser(currentUser)
                    ReadRecordSync.clearForUser(currentUser)
                    ProductSyncStore.clearForUser(currentUser)
                    HistorySync.clearForUser(currentUser)
                    CollectionSync.clearForUser(currentUser)
                    LocalStorageSync.clearForUser(currentUser)
                    DatabaseLogTag.clearForUser(currentUser)
                    DatabaseLogTag.clearCache(currentUser)
                    WordLearningRepository.clearForUser(currentUser)

                    // If opening the database or the delete throws, the exception is logged and
                    // the migrations after this block still run; a null database skips the delete.
                    try {
                        val context = BaseApplication.instance.context
                        val dbFile =
                            DbUtils.DbHelper.openDatabase(true)
                        dbFile?.execSQL("DELETE FROM table_user_tag WHERE uid=?;", arrayOf(0))
                    } catch (e: Exception) {
                        WelderexLogApi.exception(TransactionLog.tag, e)
                    }

                    ReadDataSync.migrateUnderlines(currentUser)
                    ReadDataSync.migrateReadRecords(currentUser)
                    ListenHistorySync.clearForUser(currentUser)
                }
            }
            // This runs outside the synchronized block, so the network call does not hold the
            // lock.
            NetworkRepository.Requests.syncAllData()
        }
    }
}
