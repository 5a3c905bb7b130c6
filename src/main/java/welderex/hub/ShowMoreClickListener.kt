// The app's robot-chat "more" listener: shows further words of a reply.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.robot.adapter.RobotChatListAdapter
import cn.telleto.android.digitize.pojo.ChatRobotInfo
import com.chad.library.adapter.base.BaseViewHolder

/** "More" on a reply: [kind] 0 the format words (chat type 7), 1 the word chain (chat type 8). */
class ShowMoreClickListener(
    private val adapter: RobotChatListAdapter,
    private val entity: ChatRobotInfo,
    private val holder: BaseViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            RobotChatListAdapter.refreshGeshiSearch(adapter, entity, holder)
        } else {
            RobotChatListAdapter.refreshJielong(adapter, entity, holder)
        }
    }
}
