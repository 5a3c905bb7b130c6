/*
 * Finishes a task-four answer: it saves whether the answer was "1", emits the check-result event,
 * then posts the answer as a number, falling back to 1 for non-numeric text.
 */
package cn.telleto.android.digitize.module.reader.ui

/**
 * 任务四保存答题结果并通知检查结果
 */
class FourTaskResultPoster(
        private val taskFourFragment: ReadTrainTaskFourFragment, private val answer: String,
) : () -> Unit {

    override fun invoke() {
        taskFourFragment.viewModel.saveResult(answer == "1")
        taskFourFragment.parentViewModel.emitStatus("event_check_result")
        taskFourFragment.viewModel.savedIndex.postValue(answer.toIntOrNull() ?: 1)
    }
}
