/*
 * Dispatches clicks on the clipboard web screen by kind. Kinds 0 and 4 switch the activity to
 * states 70013 and 70012, and kinds 1 and 2 both close the page. Kind 3 copies clipText and opens
 * the browser-history screen with request code 201. Any other kind switches to 70013 and copies
 * the input area's text.
 */
package welderex.hub

import android.content.ClipData
import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.set.ui.ClipBoardWebActivity
import cn.telleto.android.digitize.module.set.ui.WebBrowserHistoryActivity
import com.welderex.framework.api.WelderexAppStringApi

class ClipBoardClickListener(private val activity: ClipBoardWebActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> run {
                activity.switchState(70013)
            }
            1 -> run {
                activity.closePage()
            }
            2 -> run {
                activity.closePage()
            }
            3 -> run {
                // The clip carries text2Html output as its HTML form and the raw text as its plain
                // form. A null clipboardManager skips the copy, but the history screen still
                // opens.
                activity.clipboardManager?.setPrimaryClip(ClipData.newHtmlText("text", WelderexAppStringApi.text2Html(activity.clipText), activity.clipText))
                activity.startActivityForResult(Intent(activity, WebBrowserHistoryActivity::class.java), 201)
            }
            4 -> run {
                activity.switchState(70012)
            }
            else -> {
                activity.apply {
                    switchState(70013)
                    val text = inputArea().text.toString()
                    clipboardManager?.setPrimaryClip(ClipData.newHtmlText("text", WelderexAppStringApi.text2Html(text), text))
                    // The entry saved is clipText, not the input text just copied. A null clipText
                    // saves nothing.
                    clipText?.also { ClipboardUtil.saveClipboardEntry(it) }
                }
            }
        }
    }
}
