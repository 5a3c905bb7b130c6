package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectModelActivity

/**
 * The students' mode of the dictation picker: starts the dictation in mode 101, where the words
 * are played back for the student to write (102 is the parents' mode, 103 handwriting).
 */
class StudentsClickListener(private val activity: DictationSelectModelActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startDictation(101)
    }
}
