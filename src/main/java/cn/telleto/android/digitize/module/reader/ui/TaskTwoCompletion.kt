package cn.telleto.android.digitize.module.reader.ui

/**
 * Task two check, emits the check result event
 */
class TaskTwoCompletion(
        private val taskTwoFragment: ReadTrainTaskTwoFragment,
) : () -> Unit {

    /**
     * Unlike tasks one and three, this emits the event without reloading data.
     */
    override fun invoke() {
        taskTwoFragment.parentViewModel.emitStatus("event_check_result")
    }
}
