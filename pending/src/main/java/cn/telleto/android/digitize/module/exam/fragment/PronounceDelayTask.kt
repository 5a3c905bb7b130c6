/*
 * Waits 300 ms and then plays the pronunciation for the quiz word, if the fragment is still in a
 * state where playing makes sense.
 */
package cn.telleto.android.digitize.module.exam.fragment

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.ExamQuizInfo
import kotlinx.coroutines.delay

/**
 * 延迟 300ms 后播放读音
 *
 * @param fragment
 * @param quizInfo
 */
internal class PronounceDelayTask(
    private val fragment: ExamWordDetailFragment,
    private val quizInfo: ExamQuizInfo
) {
    suspend fun play() {
        delay(300L)
        fragment.run {
            // Fragment 已移除或读音协程已取消时不播放
            if (isAdded && pronounceJob?.isActive == true) {
                // The task stays silent if the view model has moved to another word or if the
                // phase is not 1.
                if (
                    quizInfo.uwid == questionViewModel.uwid &&
                    quizInfo.phase == 1
                ) {
                    // Nothing plays when the question or its pronunciation is null.
                    questionViewModel.question?.value?.pron?.apply {
                        questionViewModel.playSound(
                            activity as BaseActivity?,
                            quizInfo.uwid.toString(),
                            this
                        )
                    }
                }
            }
        }
    }
}
