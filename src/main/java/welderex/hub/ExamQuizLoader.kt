/*
 * Builds an exam's quiz queue in one suspend call. The current review plan picks a start index,
 * and the words to learn are split into daily task groups. One group is shuffled and mapped to
 * per-type word data, and each configured quiz type's uwids become ExamQuizInfo entries. The list
 * is appended to the view model's pendingQuizInfos, which is never cleared here, and posted to
 * quizList.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.ExamQuizInfo
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi

class ExamQuizLoader(
    private val viewModel: ExamQuizViewModel,
    private val categoryKey: String,
    private val isDailyTask: Boolean
) {
    suspend fun load() {
        // 1. Get review plan (to determine historySelectedWordIndex)
        val reviewPlan = StudyPlanApi.getCurrentReviewPlan(categoryKey)
        var historySelectedWordIndex = 0
        // For plan order 501, unitData is a 1-based index: "5" gives 4, while missing,
        // non-numeric, "0" or negative values give 0.
        if (reviewPlan != null && reviewPlan.order == 501) {
            val userSetWordIndex = reviewPlan.unitData?.toIntOrNull() ?: 1
            historySelectedWordIndex = userSetWordIndex - 1
            if (historySelectedWordIndex < 0) {
                historySelectedWordIndex = 0
            }
        }

        // 2. Get word list
        val needLearnWords = StudyPlanApi.loadInCoroutineScope(
            categoryKey,
            true,
            historySelectedWordIndex
        )

        // 3. Daily learning task split
        val dst = ReviewLearningDb.getDailyLearningTaskSplit(
            ReviewLearningDb,
            reviewPlan?.limit ?: 1,
            reviewPlan?.limitReview ?: 1,
            reviewPlan?.indexkey?.toString() ?: categoryKey,
            needLearnWords ?: arrayListOf()
        )

        // 4. Prepare quiz list
        val wordList = ArrayList(if (isDailyTask) dst.get(7) else dst.get(8))
        wordList.shuffle()

        val wordDataList = ReviewLearningDb.getTodayNeedLearnWords2(categoryKey, wordList)

        // 5. Exam quiz setting list
        val examQuizSettingList = ReviewLearningDb.getExamQuizSetting2(categoryKey)

        val quizList = mutableListOf<ExamQuizInfo>()
        for (v in examQuizSettingList) {
            val type = v
            val data = wordDataList?.get(type) as? ArrayList<String>
            // Types 1 and below keep their stored order; only higher types are shuffled.
            if (type > 1 && data != null) {
                data.shuffle()
            }
            data?.forEach { uwid ->
                quizList.add(ExamQuizInfo(type, uwid))
            }
        }
        if (quizList.size > 1) {
            quizList.sortBy { it.phase }
        }
        // The default entry is added after sorting, so it always ends the list.
        quizList.add(ExamQuizInfo())

        viewModel.pendingQuizInfos.addAll(quizList)
        viewModel.quizList.postValue(quizList)
    }
}
