package welderex.hub

import android.os.Bundle
import android.view.View
import cn.telleto.android.digitize.module.robot.ui.RobotChatActivity
import cn.telleto.android.digitize.module.robot.ui.RobotChatListFragment
import cn.telleto.android.digitize.pojo.ChatRobotInfo
import cn.telleto.android.digitize.widgets.dialog.DialogBianxiShow
import cn.telleto.android.digitize.widgets.dialog.DialogFactory

/**
 * A tap on a robot chat entry (DispatchClickListener's kind 17): hides the chat input, then, for the
 * entry's [ChatRobotInfo] in the view's tag, opens the discrimination dialog (chat type 9, with a
 * search key) or the search-key dialog (chat type 2).
 */
class RobotChatItemClickListener(private val fragment: RobotChatListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The input is hidden on every click, even when the tag carries no ChatRobotInfo and no
        // dialog follows.
        if (fragment.activity != null && fragment.activity is RobotChatActivity) {
            val chatActivity = fragment.activity as RobotChatActivity
            chatActivity.inputFragment?.hideInput()
        }
        val info = view.tag as? ChatRobotInfo ?: return
        val chatType = fragment.chatType
        if (chatType == 9) {
            val searchKey = info.searchKey
            if (!searchKey.isNullOrEmpty()) {
                val show = DialogBianxiShow()
                val bundle = Bundle()
                bundle.putString("extra_key", searchKey)
                show.arguments = bundle
                show.show(fragment.childFragmentManager, "DialogBianxiShow")
            }
        } else if (chatType == 2) {
            DialogFactory.showSearchKeyDialog(DialogProvider.factory, fragment, info.searchKey)
        }
    }
}
