/*
 * Builds the exam question list for one dictionary and hands it to the view model. It reads the
 * current review plan, may resize its limits, loads the words and splits them with
 * ReviewLearningDb. It then filters and orders the words, asks which are due today for the quiz
 * type, and wraps them as quiz entries sorted by phase. build must run in a coroutine; the result
 * is appended to pendingQuizInfos and also posted to quizList.
 */
package welderex.hub

import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.pojo.ExamQuizInfo
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import com.welderex.framework.api.WelderexAppLearningApi
import java.util.ArrayList

class ExamQuizBuilder(
    private val dictKey: String,
    private val reviewMode: Boolean,
    private val includeMastered: Boolean,
    private val quizType: Int,
    private val viewModel: ExamQuizViewModel
) {
    private val quizList = arrayListOf<ExamQuizInfo>()

    suspend fun build() {
        val studyPlan = StudyPlanApi
        val currentReviewPlan = studyPlan.getCurrentReviewPlan(dictKey)
        // In review mode, when there is no plan or the plan belongs to another dictionary, the
        // words are counted; only an existing plan gets its limits set to the page count.
        if (reviewMode && dictKey != currentReviewPlan?.indexkey) {
            //1 查出该目录总共有多少个词条
            val words = studyPlan.loadInCoroutineScope(dictKey, false, 0)
            if (!words.isNullOrEmpty()) {
                //2 按每份的词条数计算份数
                val checkInCampRegisterInfo = WelderexAppLearningApi.checkInCampRegisterInfo
                val pageSize = ExamIndexViewModel.getPageSize(checkInCampRegisterInfo)
                // This is ceiling division: 25 words with a page size of 10 give (25 + 9) / 10 = 3
                // pages.
                val nextWordIndex = (words.size + pageSize - 1) / pageSize
                currentReviewPlan?.run {
                    limit = nextWordIndex
                    limitReview = nextWordIndex
                }
            }
        }
        // Order 501 resumes at unitData minus one, clamped at 0, and unparsable unitData counts as
        // 1; every other plan starts at 0.
        val startPosition = if (currentReviewPlan != null && currentReviewPlan.order == 501) {
            ((currentReviewPlan.unitData?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0)
        } else {
            0
        }
        // 取当前目录的所有词条列表
        val words = studyPlan.loadInCoroutineScope(dictKey, !reviewMode, startPosition)
        val splitMap = ReviewLearningDb.getDailyLearningTaskSplit(
            ReviewLearningDb,
            currentReviewPlan?.limit?:1,
            currentReviewPlan?.limitReview?:1, dictKey, words?:ArrayList()
        )

        val allLearnWordList = arrayListOf<String>()
        // Bucket 5 alone is used when mastered words are included. Otherwise bucket 4 is used,
        // plus bucket 5 outside review mode. Every occurrence of any word in bucket 1 is then
        // removed.
        if (includeMastered) {
            allLearnWordList.addAll(splitMap[5])
        } else {
            allLearnWordList.addAll(splitMap[4])
            if (!reviewMode) allLearnWordList.addAll(splitMap[5])
        }
        // 去除已掌握的词条
        allLearnWordList.removeAll(splitMap[1].toList())
        var orderedWordList: List<String> = allLearnWordList
        if (!words.isNullOrEmpty() && allLearnWordList.isNotEmpty()) {
            orderedWordList = if (reviewMode) {
                // 按照词条在全部词条列表中的位置排序
                val wordIndexMap = words.withIndex().associateBy({ it.value }, { it.index })
                // Words missing from the loaded list map to Int.MAX_VALUE and sort last; the sort
                // is stable, so those words keep their relative order.
                orderedWordList.sortedWith(MapOrderComparator(wordIndexMap))
            } else {
                // 乱序排列
                orderedWordList.shuffled()
            }
        }
        val todayNeedLearnWords2 = ReviewLearningDb.getTodayNeedLearnWords2(dictKey, orderedWordList)
        var learnWordList = todayNeedLearnWords2?.get(quizType)

        // 复习模式下题型为0或1时,获取到的题库为空的话使用全部词条
        if (reviewMode && (quizType==1 || quizType==0)
            && orderedWordList.isNotEmpty()) {
            if (learnWordList.isNullOrEmpty()) learnWordList = ArrayList(orderedWordList)
        }
        // Shuffling before the stable phase sort keeps a random order within each phase.
        if (quizType > 1) learnWordList?.shuffle()
        learnWordList?.forEach { quizList.add(ExamQuizInfo(quizType, it)) }
        // 按照题目阶段进行排序
        if (quizList.size>1) quizList.sortWith(PhaseComparator())

        // The blank entry is added after sorting, so it always ends the list.
        quizList.add(ExamQuizInfo())// 添加一道空问题
        viewModel.run {
            pendingQuizInfos.addAll(this@ExamQuizBuilder.quizList)
            quizList.postValue(this@ExamQuizBuilder.quizList)
        }
    }

    class PhaseComparator : Comparator<ExamQuizInfo> {
        override fun compare(o1: ExamQuizInfo, o2: ExamQuizInfo): Int {
            return compareValues(o1.phase, o2.phase)
        }
    }

    class MapOrderComparator(private val map: Map<String, Int>) : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            val c1 = map[o1] ?: Int.MAX_VALUE
            val c2 = map[o2] ?: Int.MAX_VALUE
            return compareValues(c1, c2)
        }
    }
}
