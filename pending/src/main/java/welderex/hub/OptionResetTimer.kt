/*
 * Resets an exam question two seconds after it is started. It unchecks every option, refreshes the
 * option list, and hides the master and detail-arrow views.
 */
package welderex.hub

import android.os.CountDownTimer
import cn.telleto.android.digitize.module.exam.fragment.ExamTestSelectionFragment
import com.welderex.log.api.WelderexLogApi

class OptionResetTimer(
    private val fragment: ExamTestSelectionFragment
) : CountDownTimer(2000L, 1000L) {
    /**
     * The 1000 ms tick interval is unused; only onFinish does work.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        with(fragment) {
            // The flag is set before the options are cleared, so the refreshed list is drawn with
            // the flag already true.
            isRightAnswer = true
            optionAdapter().options?.forEach { it.isChecked = false }
            WelderexLogApi.error(logTag, "notifyDataSetChanged() resetOptionColorState()")
            optionAdapter().notifyDataSetChanged()

            // postValue lets these LiveData updates be posted from any thread.
            questionViewModel().showMaster.postValue(false)
            (questionViewModel() as ExamQuestionViewModel).showDetailArrow.postValue(false)
        }
    }
}
