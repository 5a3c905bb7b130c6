package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectModelActivity

/**
 * The on-screen mode of the dictation picker: starts the dictation in mode 103, where the words
 * are written by hand on the screen (101 is word playback, 102 the parents' mode).
 */
class ScreenClickListener(private val activity: DictationSelectModelActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startDictation(103)
    }
}
