package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.StudyWordsIndexActivity

/** The review page's word-list tabs that open the study words index, with the index tab each opens. */
enum class StudyTab(val mode: StudyWordsIndexActivity.Companion.TAB_MODE) {
    TAB_LEARNING(StudyWordsIndexActivity.Companion.TAB_MODE.TAB_LEARNING)
}
