package welderex.hub

import cn.telleto.android.digitize.module.robot.vm.RobotViewModel

/**
 * The key id the dictionary chat's free-use check takes for a word-based chat type (sendRobotChat):
 * the asked word's dictionary uwid, as the word functions key their free uses by uwid.
 */
object RobotChatKeys {
    /** The uwid of [searchKey] in the dictionary as a number; null when the dictionary has no such word. */
    @JvmStatic
    fun keyId(chatType: Int, searchKey: String?): Int? =
        RobotViewModel.toLinkKey(searchKey)?.takeIf { it != searchKey }?.toIntOrNull()
}
