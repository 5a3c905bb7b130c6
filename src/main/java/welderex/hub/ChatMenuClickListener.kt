// The app's robot-chat row menu listener: the chosen menu entry acts on the row.
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.robot.adapter.RobotChatListAdapter

/** Entry [which] of a row's menu (0 copy, 1 delete) acts on the row at [position] with its [textContent]. */
class ChatMenuClickListener(
    private val adapter: RobotChatListAdapter,
    private val position: Int,
    private val textContent: String?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        RobotChatListAdapter.handleMenuAction(adapter, position, textContent, which)
    }
}
