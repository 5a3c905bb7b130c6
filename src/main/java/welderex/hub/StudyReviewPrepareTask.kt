package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit

/** The split twin of [StudyReviewTagBuilder]: builds the user-label tag from the fragment's current book. */
class StudyReviewPrepareTask(
    private val fragment: StudyReviewFragmentSplit
) : (String) -> String {
    override fun invoke(moduleId: String): String {
        val book = fragment.indexViewModel.memorizeUnitInfo.value
            ?.bookInfo
        // A missing unit or book gives an empty title, as in StudyReviewTagBuilder.
        val bookId = book?.title ?: ""
        return "app_30_${bookId}_$moduleId"
    }
}
