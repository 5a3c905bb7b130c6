/*
 * Forwards voice input to the activity's input panel, setting sent text or clearing it; both calls
 * do nothing while the panel is null.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.FloatingSearchActivity
import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment

class FloatingSearchVoiceInputListener(
    private val activity: FloatingSearchActivity
) : VoiceInputFragment.InputCallback {

    override fun onSend(result: String) {
        activity.inputPanelFragment?.setInputText(result)
    }

    override fun onClear() {
        activity.inputPanelFragment?.clearInput()
    }
}
