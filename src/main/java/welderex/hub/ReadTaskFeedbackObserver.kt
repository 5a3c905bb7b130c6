package welderex.hub

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskOneFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** After a reading answer is saved, shows whether it was right and the answer (LiveDataDispatchObserver kind 25). */
class ReadTaskFeedbackObserver(private val fragment: ReadTrainTaskOneFragment) : Observer<Int> {

    override fun onChanged(value: Int) {
        fragment.run {
            // Negative results are ignored.
            if (value < 0) return@run
            val readViewModel = viewModel
            // A result of "1" means correct.
            val isWordCorrect = readViewModel.historyEntity?.result == "1"
            val rightWordZh = if (isWordCorrect) getString(R.string.task_result_right)
            else getString(R.string.task_result_wrong)
            val userAnswer = getString(R.string.task_showing_answer_format, readViewModel.question.value?.getAnswerContentString() ?: "")
            readViewModel.feedback.postValue(rightWordZh + userAnswer)
        }
    }
}
