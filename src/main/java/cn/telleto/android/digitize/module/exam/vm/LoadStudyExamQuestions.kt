/*
 * Builds study-mode questions for a book. A unit index is derived and the plan's words are split
 * into daily task buckets, with bucket 7 used for new study and bucket 8 otherwise. Each
 * configured exam phase then adds its words as ExamQuizInfo entries, which are sorted, ended with
 * an empty entry, cached and posted.
 */
package cn.telleto.android.digitize.module.exam.vm

import cn.telleto.android.digitize.pojo.ExamQuizInfo
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb

import welderex.hub.DatabaseHolder
import welderex.hub.SortComparator

import java.util.Collections

suspend fun ExamHomeViewModel.loadStudyExamQuestions(bookId: String, studyNew: Boolean) {
    val infos = mutableListOf<ExamQuizInfo>()
    val child = ReviewLearningDb.getReviewCategoryChild(bookId)
    var unitIndex = 0
    // Order 501 uses unitData minus one, floored at 0, as the unit index; any other order uses 0.
    if (child != null && child.order == 501) {
        val unitStr = child.unitData?.toIntOrNull() ?: 1
        val unit = if (unitStr - 1 < 0) 0 else unitStr - 1
        unitIndex = unit
    }

    val list = DatabaseHolder.database.getPlanSourceUwidListAsync(bookId, true, unitIndex)
    val todayTasks =
        ReviewLearningDb.getDailyLearningTaskSplit(DatabaseHolder.database, child?.limit ?: 1, child?.limitReview ?: 1, child?.indexkey.toString(), list ?: mutableListOf())
    val todayTasksStudy = mutableListOf<String>()
    if(studyNew) {
        todayTasksStudy.addAll(todayTasks[7])
    } else{
        todayTasksStudy.addAll(todayTasks[8])
    }

    todayTasksStudy.shuffled()
    val testhasLearnStudy = ReviewLearningDb.getTodayNeedLearnWords2(bookId, todayTasksStudy)
    val test = ReviewLearningDb.getExamQuizSetting2(bookId)
    test.forEach {
        val list: MutableList<String>? = testhasLearnStudy?.get(it)
        // Word lists for phases above 1 are shuffled in place before being added.
        if (it > 1 && list != null) Collections.shuffle(list)

        list?.forEach { word ->
            infos.add(ExamQuizInfo(it, word))
        }
    }
    if (infos.size > 1) {
        infos.sortWith(SortComparator(15))
    }

    infos.add(ExamQuizInfo())
    cachedQuestions.addAll(infos)
    questionList.postValue(infos)
}
