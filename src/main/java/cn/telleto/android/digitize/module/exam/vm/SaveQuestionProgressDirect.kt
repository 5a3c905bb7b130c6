/*
 * Writes a learning record from a word id and a phase directly, with status 1 or 0 from result,
 * the book id as the index key, and the configured phase count.
 */
package cn.telleto.android.digitize.module.exam.vm

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb

import com.welderex.log.api.WelderexLogApi

internal suspend fun ExamHomeViewModel.saveQuestionProgressDirect(result: Boolean, uwid: String, phase: Int) {
    WelderexLogApi.error(BaseViewModel.TAG, "保存学习记录：结果：${if (result) true else false},word:${uwid},题型：$phase")
    ReviewLearningDb.addLearningRecord3(
        uwid = uwid,
        status = if (result) 1 else 0,
        type = phase,
        indexKey = bookId.toString(),
        selectPhaseCount = ReviewLearningDb.getExamQuizSetting2(bookId).size
    )
}
