/*
 * Passes voice input results to the search activity's input panel, which sends or clears the text;
 * nothing happens while that panel is null.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity

class VoiceInputBridge(@JvmField val searchActivity: WordSearchActivity) : VoiceInputFragment.InputCallback {
    override fun onSend(result: String) {
        searchActivity.inputPanelFragment?.sendText(result)
    }

    override fun onClear() {
        searchActivity.inputPanelFragment?.clearText()
    }
}
