/*
 * Records one answered question for the current book, with status 1 if correct and 0 if wrong, the
 * question's type, and the number of configured exam phases.
 */
package cn.telleto.android.digitize.module.exam.vm

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ExamQuestionEntity
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb

import com.welderex.log.api.WelderexLogApi

suspend fun ExamHomeViewModel.saveQuestionProgress(curQuestion: ExamQuestionEntity, result: Boolean) {
    // Questions without a uwid are not recorded.
    val word = curQuestion.uwid ?: return
    val type = curQuestion.type
    WelderexLogApi.error(BaseViewModel.TAG, "保存学习记录：结果：${if (result) true else false},word:${curQuestion.word},题型：$type")
    ReviewLearningDb.addLearningRecord3(
        uwid = word,
        status = if (result) 1 else 0,
        type = type,
        indexKey = bookId.toString(),
        selectPhaseCount = ReviewLearningDb.getExamQuizSetting2(bookId).size
    )
}
