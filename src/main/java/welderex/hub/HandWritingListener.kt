/*
 * Forwards handwriting events to the activity's input panel: a chosen word is entered as text and
 * a clear empties the input. Both do nothing when there is no panel.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment
import cn.telleto.android.digitize.module.dict.ui.JyccSuggestionActivity

// HandWriting 回调
class HandWritingListener(private val activity: JyccSuggestionActivity) :
    HandWritingFragment.Listener {
    override fun onWordSelected(result: String) {
        val fragment = activity.inputPanelFragment
        fragment?.inputText(result)
    }

    override fun onClear() {
        val fragment = activity.inputPanelFragment
        fragment?.clearInput()
    }

}
