package welderex.hub

import cn.telleto.android.digitize.module.base.FloatingSearchActivity
import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment

/**
 * Puts the handwritten word into the floating search's input panel; both calls do nothing while
 * the panel is null.
 */
class FloatingSearchHandWritingListener(
    private val activity: FloatingSearchActivity
) : HandWritingFragment.Listener {

    override fun onWordSelected(word: String) {
        activity.inputPanelFragment?.setInputText(word)
    }

    override fun onClear() {
        activity.inputPanelFragment?.clearInput()
    }
}
