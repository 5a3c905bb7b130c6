// The app's robot-chat row long-press listener: opens the row's copy/delete menu.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.robot.adapter.RobotChatListAdapter
import cn.telleto.android.digitize.pojo.RobotChatEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi

/**
 * A long press on a chat row ([kind] 0 the user's, 1 the reply) opens its menu with the row's plain
 * text; a word-chain reply (chat type 8) offers copy only.
 */
class ChatItemLongClickListener(
    private val entity: RobotChatEntity,
    private val adapter: RobotChatListAdapter,
    private val holder: BaseViewHolder,
    private val kind: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val text = WelderexAppStringApi.text2Html(entity.chatTextContent).toString()
        adapter.showMenuDialog(holder.layoutPosition, text, kind == 1 && entity.chatType == 8)
        return true
    }
}
