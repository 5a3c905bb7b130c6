/*
 * Handles a tap on an answer option in the exam selection fragment. It checks that the question is
 * still open, sends tracking events for phases 4 and 7, and records the answer on the question
 * view model. It then marks options as checked and refreshes their adapter rows. Finally it
 * branches on the exam setting's retry flag: it either saves the result and advances, or it blocks
 * clicks behind a reset timer. All state it reads and writes belongs to the fragment and its two
 * view models.
 */
package cn.telleto.android.digitize.module.exam.fragment

import android.transition.TransitionManager
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.ExamOptionEntity
import cn.telleto.android.digitize.pojo.ExamSettingInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CameraSizeHelper
import welderex.hub.EventTracker
import welderex.hub.ListAdapterHelper
import welderex.hub.OptionResetTimer
import welderex.hub.WordFamiliarCheckCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 作答选项点击响应
 *
 * 每一种题型，用户点击做出选择时，都会触发相同的 Listener 回调。
 */
internal class OptionClickListener(private val fragment: ExamTestSelectionFragment) :
    ListAdapterHelper.ItemClickListener {
    /**
     * Acts only while passed is exactly false (a null value also blocks), the position is not
     * negative and isClickable is set; the upper bound of position is not checked.
     */
    override fun onItemClick(position: Int, view: View) {
        fragment.apply {
            if (
                questionViewModel.passed.value == false && position >= 0 && isClickable
            ) {
                val mOptionItems = optionAdapter.items ?: return
                val answeredItem: ExamOptionEntity = mOptionItems[position]

                // 获取试题练习相关配置条目：
                val examSetting: ExamSettingInfo = quizViewModel.loadExamSetting()

                // 做了选择，要修改 UI：
                TransitionManager.beginDelayedTransition(binding.llExamScrollRoot)
                // The option's answer field marks the right choice with the value 1.
                val isItemCorrect = (answeredItem.answer == 1)

                when (questionPhase) {
                    // For these phases timeCost is rounded up to whole seconds, so 1001 ms gives
                    // (1001 + 999) / 1000 = 2 and exactly 1000 ms gives 1.
                    4, 7 -> {
                        // 作答耗时，向上取整到秒
                        val timeCost =
                            (System.currentTimeMillis() - startTime + 999) / 1000

                        // 题目
                        val wd = questionViewModel.question.value?.word?.replace("_", " ")
                            ?: ""
                        // Underscores in the word become spaces, but underscores in the chosen
                        // definition are removed; a missing definition is logged as a single
                        // space.
                        val cdef = answeredItem.chdef?.replace("_", "") ?: " "

                        // 年级
                        val grade = WelderexAppLearningApi.getCheckInCampRegisterInfo()
                            ?.getString("grade")
                            ?: ""

                        // 练习名称
                        val examName = getString(
                            if (questionPhase == 4) R.string.exam_name_four else R.string.exam_name_seven
                        )

                        // 答对事件
                        val isRight = isItemCorrect
                        // The app_83 event is sent only for a right answer, while app_84 below
                        // carries the result either way.
                        if (isRight) {
                            with(EventTracker) {
                                mainTKR.track("app_83_${grade}_${examName}_${wd}_${timeCost}")
                            }
                        }

                        // Since isLogging is set to false right after this block, later clicks
                        // skip logging and bookkeeping until something sets it true again.
                        if (isLogging) {
                            with(EventTracker) {
                                mainTKR.track("app_84_${grade}_${examName}_${wd}_${cdef}_${if (isRight) getString(R.string.correct) else getString(R.string.result_wrong)}")
                            }
                            // 自动跳过正确事件
                            examSetting.let {
                                // A right answer with autoSkip clears the saved position (-1, -1,
                                // null). Otherwise the current index (0 if null), the time and the
                                // word are stored.
                                if (it.autoSkip && isRight) {
                                    quizViewModel.selectedIndex = -1
                                    quizViewModel.lastSavedTime = -1
                                    quizViewModel.unitName = null

                                    with(EventTracker) {
                                        mainTKR.track("app_85_${grade}_${examName}_${wd}_0")
                                    }
                                } else {
                                    quizViewModel.selectedIndex = quizViewModel.currentIndex.value ?: 0
                                    quizViewModel.lastSavedTime = System.currentTimeMillis()
                                    quizViewModel.unitName = wd
                                }
                            }
                        }
                    }
                }
                isLogging = false

                val questionModel = questionViewModel
                // A wrong pick clears firstRight and stores that option's id in attemptCounter,
                // which later steps use to find the wrongly chosen option.
                if (isItemCorrect) {
                    questionModel.result.postValue(true)
                    questionModel.passed.postValue(true)
                } else {
                    questionModel.firstRight = false
                    val wrongAnswer = answeredItem.id
                    questionModel.attemptCounter.set(wrongAnswer)
                    wrongAnswer.toString()
                }

                // Without retry, every option that is right or matches the stored wrong id is
                // checked before its row is refreshed, and passed is posted true for each one.
                if (!examSetting.retry) {
                    // 高亮显示正确答案（如果没有正确答案则不显示）
                    // 在notifyDataSetChanged执行之前修改数据源
                    mOptionItems
                        .filterIndexed { index, item ->
                            (item.answer == 1 || item.id == questionModel.attemptCounter.get())
                                .also { show ->
                                    if (show) {
                                        item.checked = true
                                        questionModel.passed.postValue(true)
                                        WelderexLogApi.error(logTag, "notifyDataSetChanged() position=$index")
                                        optionAdapter.notifyItemChanged(index)
                                    }
                                }
                        }
                }

                // 选中状态控件，单选
                answeredItem.checked = true
                WelderexLogApi.error(logTag, "notifyDataSetChanged() pos=$position")
                // The tapped option is always checked here, after the highlighting above.
                optionAdapter.notifyItemChanged(position)

                // The answer is shown only for a right pick when autoSkip is off.
                val nsd = isItemCorrect && !examSetting.autoSkip
                questionModel.showAnswer.postValue(nsd)

                // 在 IO 线程中执行，无需等待
                questionModel.viewModelScope.launch(Dispatchers.IO) { WordFamiliarCheckCoroutine(questionModel) }

                when (examSetting.retry) {
                    true -> {
                        // On a right answer this re-checks the option whose id is in
                        // attemptCounter, that is the last wrong pick, if there was one.
                        if (isItemCorrect) {
                            // 若正确，置check状态为true
                            mOptionItems.firstOrNull {
                                (it.id == questionModel.attemptCounter.get())
                            }?.also {
                                it.checked = true
                                optionAdapter.notifyItemChanged(mOptionItems.indexOf(it))
                            }
                            // Advancing is enabled only if an earlier try was wrong; a first-try
                            // success instead shows the detail arrow.
                            setAdvanceEnabled(!questionModel.firstRight)
                            when (questionModel.firstRight) {
                                true -> {
                                    questionModel.showDetailArrow.postValue(true)
                                    questionModel.question.value?.also { dfr ->
                                        quizViewModel.saveAndAdvance(true, dfr)
                                    }
                                }
                                else -> {
                                    questionModel.question.value?.also { dfr ->
                                        quizViewModel.saveAndAdvance(false, dfr)
                                    }
                                }
                            }
                        } else {
                            // A wrong pick under retry disables advancing and clicks, then
                            // restarts a single shared timer, creating it on first use.
                            setAdvanceEnabled(false)

                            // 答错，禁用点击并启动倒计时
                            isClickable = false
                            if (countDownTimer != null) {
                                countDownTimer?.cancel()
                            } else {
                                countDownTimer = OptionResetTimer(fragment = fragment)
                            }
                            countDownTimer?.start()
                        }
                        // Under retry, passed follows correctness, so after a wrong pick the
                        // question stays open.
                        questionModel.passed.postValue(isItemCorrect)
                    }
                    else -> {
                        // Without retry, any pick ends the question, and advancing is enabled only
                        // after a wrong one.
                        setAdvanceEnabled(!isItemCorrect)

                        questionModel.passed.postValue(true)
                        when (questionModel.firstRight == isItemCorrect) {
                            true -> {
                                questionModel.question.value?.also { dfr ->
                                    quizViewModel.saveAndAdvance(isItemCorrect, dfr)
                                }
                            }
                            else -> {
                                // This is reached when the pick is right but an earlier try was
                                // wrong. The true result posted earlier is overwritten by false,
                                // and false is saved.
                                if (!questionModel.firstRight) {
                                    questionModel.result.postValue(false)
                                    questionModel.question.value?.also { dfr ->
                                        quizViewModel.saveAndAdvance(false, dfr)
                                    }
                                }
                            }
                        }
                    }
                }
                // Only a first-try success with autoSkip moves straight to the next question,
                // after marking the quiz as not ready.
                if (questionModel.firstRight && examSetting.autoSkip) {
                    // 若是第一次答对，且配置页开启了自动跳转
                    quizViewModel.isReady.postValue(false)
                    quizViewModel.advanceIndex()
                }
                CameraSizeHelper.get()
            }
        }
    }
}
