/*
 * Forwards handwriting events to the activity's input panel fragment: a clear clears its input,
 * and a chosen word goes to inputResult. Nothing happens while that fragment is null.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity

class HandWritingCallback(@JvmField val activity: WordSearchV5Activity) : HandWritingFragment.Listener {

    override fun onClear() {
        activity.inputPanelFragment?.clearInput()
    }

    override fun onWordSelected(result: String) {
        activity.inputPanelFragment?.inputResult(result)
    }
}
