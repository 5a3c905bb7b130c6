// The robot-chat row text's tag handler: tags Html.fromHtml doesn't know.
package welderex.hub

import android.text.Editable
import android.text.Html
import cn.telleto.android.digitize.module.robot.adapter.RobotChatListAdapter
import com.welderex.log.api.WelderexLogApi
import org.xml.sax.XMLReader

/**
 * Gets the tags of a chat text that Html.fromHtml doesn't know itself; the texts the robot
 * module writes use only a, br and font, which Html handles. Any other tag (from a server reply)
 * keeps its text unstyled, as Html does without a handler, and is logged under the adapter's tag.
 */
class ChatTextHtmlHandler(private val adapter: RobotChatListAdapter) : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (opening) {
            WelderexLogApi.info(RobotChatListAdapter.TAG, "chat text tag <$tag> shown as plain text")
        }
    }
}
