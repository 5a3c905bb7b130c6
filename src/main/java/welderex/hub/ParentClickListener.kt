package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectModelActivity

/**
 * The parents' mode of the dictation picker: starts the dictation in mode 102, where a parent
 * reads the words from the word list (101 is word playback, 103 handwriting).
 */
class ParentClickListener(private val activity: DictationSelectModelActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startDictation(102)
    }
}
