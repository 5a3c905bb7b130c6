/*
 * A no-argument callback that raises the check-result event on the parent view model when the
 * material has tasks, otherwise on the listen view model.
 */
package cn.telleto.android.digitize.module.reader.ui

internal class ReadTrainTaskThreeOnCommit(private val fragment: ReadTrainTaskThreeFragment) :
    Function0<Unit> {
    override fun invoke() {
        if (fragment.parentViewModel.materialData.value?.tasks != null) {
            fragment.parentViewModel.emitStatus("event_check_result")
        } else {
            fragment.listenViewModel.emitEvent("event_check_result")
        }
    }

}
