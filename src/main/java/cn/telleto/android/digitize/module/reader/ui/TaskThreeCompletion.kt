/*
 * Reloads task three's data and then emits the check-result event, so listeners react after the
 * reload has been started.
 */
package cn.telleto.android.digitize.module.reader.ui

/**
 * Task three check, subsequent actions
 */
class TaskThreeCompletion(
        private val taskThreeFragment: ReadTrainTaskThreeFragment,
) : () -> Unit {

    override fun invoke() {
        taskThreeFragment.loadData()
        taskThreeFragment.sharedModel.emitStatusEvent("event_check_result")
    }
}
