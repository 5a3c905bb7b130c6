// The app's robot-chat list job holder: the chat tab a list adapter belongs to.
package welderex.hub

import androidx.fragment.app.Fragment

/** The chat tab (RobotChatListFragment) whose list the adapter shows; its links and sends go there. */
class ChatTask(val fragment: Fragment)
