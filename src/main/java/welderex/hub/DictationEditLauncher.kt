/*
 * Opens the lesson edit screen for a result under request code 4098, which the dictation
 * activity's result handling must match; the clicked view is ignored.
 */
package welderex.hub

import cn.telleto.android.digitize.module.common.dictation.ui.DictationEditLessonActivity
import cn.telleto.android.digitize.module.common.dictation.ui.DictationMainActivity

class DictationEditLauncher(
    private val activity: DictationMainActivity,
) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) {
        val intent = android.content.Intent(activity, DictationEditLessonActivity::class.java)
        activity.startActivityForResult(
            intent,
            4098
        )
    }
}
