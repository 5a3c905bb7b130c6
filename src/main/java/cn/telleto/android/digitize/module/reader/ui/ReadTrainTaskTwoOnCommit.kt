/*
 * A no-argument callback that always raises the check-result status on the fragment's parent view
 * model.
 */
package cn.telleto.android.digitize.module.reader.ui

internal class ReadTrainTaskTwoOnCommit(private val fragment: ReadTrainTaskTwoFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.parentViewModel.emitStatus("event_check_result")
    }

}
