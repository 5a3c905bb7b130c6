/*
 * Forwards voice input to the activity's input panel fragment: onSend passes the recognized text,
 * onClear clears the text, and both do nothing while the fragment is null.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity

/** 语音输入完成回调 */
class VoiceInputCallback(private val activity: WordSearchV5Activity) : VoiceInputFragment.InputCallback {

    override fun onSend(result: String) {
        activity.inputPanelFragment?.sendText(result)
    }

    override fun onClear() {
        activity.inputPanelFragment?.clearText()
    }
}
