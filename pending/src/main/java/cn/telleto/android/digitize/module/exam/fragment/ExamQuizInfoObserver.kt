/*
 * One observer class serves three LiveData sources and picks its behaviour by type. Type 0 takes a
 * Boolean answer result, type 1 takes an ExamQuizInfo for the selection fragment, and any other
 * type takes an ExamQuizInfo for the word detail fragment. Both the fragment and the value are
 * cast to match the type, so a wrong pairing throws ClassCastException. Types 1 and other keep
 * their launched job in the fragment's pendingJob.
 */
package cn.telleto.android.digitize.module.exam.fragment

import androidx.lifecycle.Observer

import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel
import cn.telleto.android.digitize.pojo.ExamQuizInfo

import kotlinx.coroutines.launch

class ExamQuizInfoObserver(
    val fragment: BaseVmDbFragment<*, *>,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val fr = fragment as ExamTestSelectionFragment
                val isRight = t as Boolean
                // A false result does nothing; a true one records the pair of word id string and
                // question type in the parent's correctWords, for example ("42", type), then runs
                // the follow-up body.
                if (isRight) {
                    val quiz = fr.getViewModel().currentQuestion.value
                    if (quiz != null) {
                        fr.getParentViewModel<ExamTestViewModel>().correctWords.add(
                            quiz.uwid.toString() to quiz.type
                        )
                    }
                    fr.launch { fr.createObserverBody2(isRight) }
                }
            }

            1 -> {
                val fr = fragment as ExamTestSelectionFragment
                val quizInfo = t as ExamQuizInfo

                // New quiz info is handled only while no answer is selected: audio is stopped
                // first so playback does not overlap.
                if (fr.getViewModel().selectedAnswer.value.isNullOrEmpty()) {
                    fr.getViewModel().stopAudioListPlay()
                    fr.pendingJob = fr.launch { fr.createObserverBody4(quizInfo) }
                }
            }

            else -> {
                val fr = fragment as ExamWordDetailFragment
                val quizInfo = t as ExamQuizInfo
                // The detail page plays audio only when the exam settings enable autoSound.
                if (fr.getParentViewModel<ExamTestViewModel>().examSettings().autoSound) {
                    fr.getViewModel().stopAudioListPlay()
                    fr.pendingJob = fr.launch { fr.createObserverBody2Detail(quizInfo) }
                }
            }
        }
    }
}
