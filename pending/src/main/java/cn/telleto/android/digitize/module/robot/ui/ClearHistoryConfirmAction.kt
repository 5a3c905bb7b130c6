/*
 * Sets state "3" on every table_robot_chat_info row with the current login uid and the chat type
 * of the pager's current page, then clears that page's list fragment and dismisses the dialog. The
 * update runs under a lock on RobotChatDao.instance. An exception is only logged, so the on-screen
 * clear still runs afterwards.
 */
package cn.telleto.android.digitize.module.robot.ui

import android.content.DialogInterface
import cn.telleto.android.digitize.repo.database.impl.RobotChatDao
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.DatabaseHelper
import welderex.hub.RobotChatStore
import org.sqlite.database.sqlite.SQLiteDatabase

class ClearHistoryConfirmAction(private val activity: RobotChatActivity) : (DialogInterface?) -> Unit {

    override fun invoke(di: DialogInterface?) {
        // The pager position indexes both chatTypes and the adapter's fragmentList, so the two
        // must stay in the same order.
        val chatType: Int = activity.chatTypes[activity.viewPager.currentItem]
        val currentLoginUserUid: String = WelderexAppAccountApi.getCurrentLoginUserUid()
        synchronized(RobotChatDao.instance) {
            try {
                ApplicationHolder.getApplication()
                // When this returns null, the update is skipped silently.
                val database: SQLiteDatabase? = DatabaseHelper.getDatabase(true)
                database?.execSQL(
                    "update table_robot_chat_info set state=? where uid=? and chatType=?",
                    arrayOf<Any>("3", currentLoginUserUid, chatType)
                )
            } catch (e: Exception) {
                WelderexLogApi.exception(RobotChatStore.getLogTag(), e)
            }
        }

        // Yields null when no adapter is set. The cast throws if that page is not a
        // RobotChatListFragment.
        val fragment: RobotChatListFragment? = activity.chatPagerAdapter?.let {
            it.fragmentList[activity.viewPager.currentItem] as RobotChatListFragment
        }
        fragment?.clearHistory()

        di?.dismiss()
    }
}
