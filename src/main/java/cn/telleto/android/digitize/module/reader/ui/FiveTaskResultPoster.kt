/*
 * Finishes a task-five answer: it saves whether the answer was "1", emits the check-result event,
 * then posts the answer as a number, or 1 if it isn't numeric.
 */
package cn.telleto.android.digitize.module.reader.ui

/**
 * 任务五保存答题结果并通知检查结果
 */
class FiveTaskResultPoster(
        private val taskFiveFragment: ReadTrainTaskFiveFragment, private val answer: String,
) : () -> Unit {

    override fun invoke() {
        taskFiveFragment.vm.saveResult(answer == "1")
        taskFiveFragment.taskViewModel.emitStatusEvent("event_check_result")
        taskFiveFragment.vm.lastIndexLiveData.postValue(answer.toIntOrNull() ?: 1)
    }
}
