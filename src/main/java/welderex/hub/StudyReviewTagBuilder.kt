/*
 * Builds "app_30_<title>_<moduleId>" from the fragment's current book title; a missing unit, book
 * or title leaves the title empty.
 */
package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragment

class StudyReviewTagBuilder(
    private val fragment: StudyReviewFragment
) : (String) -> String {
    override fun invoke(moduleId: String): String {
        val book = fragment.studyViewModel().memorizeUnitInfo.value
            ?.bookInfo
        val bookId = book?.title ?: ""
        return "app_30_${bookId}_$moduleId"
    }
}
