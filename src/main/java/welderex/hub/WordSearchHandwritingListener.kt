/*
 * Forwards handwriting events to the activity's inputPanelFragment: onClear clears its input and
 * onWordSelected inserts the chosen result. When inputPanelFragment is null, both calls do
 * nothing.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity

/**
 * Handwriting listener that delegates to the input panel fragment.
 */
class WordSearchHandwritingListener(private val activity: WordSearchActivity) : HandWritingFragment.Listener {
        override fun onClear() {
                activity.inputPanelFragment?.clearInput()
        }

        override fun onWordSelected(result: String) {
                activity.inputPanelFragment?.inputWord(result)
        }
}
