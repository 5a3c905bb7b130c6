// The app's study-plan API (class missing from the tree): the members its callers use, done by StudyPlanApi.
package cn.telleto.android.digitize.repo.database.api

import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.pojo.PracticeOptions

/** Review-plan reads for one word book, answered by [StudyPlanApi]. */
object StudyPlanApi2 {

    /** How a book is practised: its learning mode and the question kinds. */
    data class ExamPhaseSettings(val learningMode: LearningMode, val practiceOptions: PracticeOptions)

    @JvmStatic
    fun getExamPhaseSettings(bookId: String?): ExamPhaseSettings {
        val (mode, options) = StudyPlanApi.getExamPhaseSettings(bookId)
        return ExamPhaseSettings(mode, options)
    }

    suspend fun loadMemorizeUnitInfo(bookId: String): MemorizeUnitInfo = StudyPlanApi.loadMemorizeUnitInfo(bookId)

    suspend fun loadMemorizeUnitInfoSplit(bookId: String): MemorizeUnitInfo = StudyPlanApi.loadMemorizeUnitInfoSplit(bookId)
}
