package welderex.hub

import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel

/** Source checks of the learning records: a check-in camp book is read by its own source only. */
object SourceTypeUtils {
    /** True for a check-in camp book (as WordLearningRepository's isCamp test). */
    @JvmStatic
    fun isReviewSource(source: String?): Boolean = ExamIndexViewModel.isInCampBookList(source)
}
