// The review page's quiz-setting dismiss callback: as SplitReviewClickListener does, the page refreshes its exam setting when the dialog closes.
package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit

class ExamSettingCallback(private val fragment: StudyReviewFragmentSplit) : () -> Unit {
    override fun invoke() {
        fragment.refreshExamSetting()
    }
}
