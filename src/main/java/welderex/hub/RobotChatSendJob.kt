/*
 * Sends one robot chat query from the chat list fragment: the typed text is shown at once as a
 * chat item, non-members pass a free-use check, the query is recorded in the local chat table, and
 * the reply from queryChatList is appended to the list, which is then scrolled to the end. When
 * the free-use check fails the function returns right after scrolling, so no record is written and
 * no reply is fetched.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.robot.ui.RobotChatListFragment
import cn.telleto.android.digitize.module.robot.vm.RobotViewModel
import cn.telleto.android.digitize.pojo.ChatUserInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.sqlite.database.sqlite.SQLiteDatabase

suspend fun sendRobotChat(fragment: RobotChatListFragment, searchKey: String, inputType: Int) {
    // The pojo carries the text both as display content and as the search key, plus the fragment's
    // current chat type.
    val searchKeyPojo = ChatUserInfo().apply { this.chatTextContent = searchKey }.apply {
        this.chatType = fragment.chatType
        this.searchKey = searchKey
        this.inputType = inputType
    }
    // Without an adapter the user's text is not shown, but the rest of the flow still runs.
    val adapter = fragment.adapter
    if (adapter != null) {
        fragment.getViewModel()
        val chatTempTitle = RobotViewModel.toChatItem(searchKeyPojo)
        adapter.addData(chatTempTitle)
    }

    // non-members must pass the free-use check of the chat type
    if (!WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.Companion.appMembershipGrant, true)) {
        val chatType = fragment.chatType
        var keyId: Int? = null
        // Only chat types 2, 3, 4, 6, 8 and 9 map to a function code; types 3, 4, 6 and 9 also
        // derive a key id from the query. Any other type gets null and skips the free-use check.
        val functionCode: Int? = when (chatType) {
            2 -> 202
            3 -> {
                keyId = RobotChatKeys.keyId(chatType, searchKey)
                112
            }
            4 -> {
                keyId = RobotChatKeys.keyId(chatType, searchKey)
                113
            }
            6 -> {
                keyId = RobotChatKeys.keyId(chatType, searchKey)
                109
            }
            8 -> 11
            9 -> {
                keyId = RobotChatKeys.keyId(chatType, searchKey)
                108
            }
            else -> null
        }
        if (functionCode != null) {
            if (!fragment.getViewModel().canFreeUse((fragment.activity as BaseActivity), functionCode, "", keyId)) {
                fragment.adapter?.let {
                    val count = it.itemCount
                    // Scrolling to itemCount brings the just-added user item into view even though
                    // no reply follows.
                    fragment.requireView().findViewById<RecyclerView>(R.id.rv_robot_chat_list).smoothScrollToPosition(count)
                }
                return
            }
        }
    }

    //chat record
    fragment.getViewModel()
    val chatType = fragment.chatType

    // An empty query writes no record, but its reply is still fetched and shown.
    if (!searchKey.isNullOrEmpty()) {
        val currentLoginUserUid = WelderexAppAccountApi.currentLoginUserUid
        // Record writes are serialized on the chat table lock (DbLocks). A failed write is
        // only logged, and the reply is still fetched.
        synchronized(DbLocks) {
            var db: SQLiteDatabase? = null
            try {
                db = BaseApplication.getInstance().let { DbUtils.openDatabase(true) }
                // replace into overwrites a row that collides on the table's unique key instead of
                // failing; modify_time comes from the environment timestamp and state is written
                // as 2.
                db?.execSQL(
                    "replace into table_robot_chat_info(uid,searchKey,chatType,inputType,modify_time,state) values (?,?,?,?,?,?);",
                    arrayOf<Any?>(
                        currentLoginUserUid,
                        searchKey,
                        chatType.toString(),
                        inputType.toString(),
                        WelderexAppEnvApi.Companion.ts,
                        2
                    )
                )
            } catch (e: Exception) {
                WelderexLogApi.exception(DbLocks.getTag(), e)
            }
        }
    }

    // queryChatList runs on the IO dispatcher; the call resumes on the caller's context before the
    // adapter and views are touched.
    val searchKeyTitle = withContext(Dispatchers.IO) {
        fragment.getViewModel().queryChatList(
            fragment.chatType,
            inputType,
            searchKey
        )
    }
    fragment.adapter?.addData(searchKeyTitle)

    val currentAdapter = fragment.adapter
    if (currentAdapter != null) {
        val count = currentAdapter.itemCount
        fragment.requireView().findViewById<RecyclerView>(R.id.rv_robot_chat_list).smoothScrollToPosition(count)
    }
}
