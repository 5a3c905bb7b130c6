/*
 * Run as a no-argument callback, it saves the answer as "1" or "0" together with the chosen index,
 * republishes that index, and then signals that the result should be checked.
 */
package cn.telleto.android.digitize.module.reader.ui

internal class ReadTrainTaskOneCommitAction(
    private val fragment: ReadTrainTaskOneFragment,
    private val result: Boolean,
    private val userCheck: Int?
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.saveHistory(
            if (result) "1" else "0",
            "$userCheck"
        )
        fragment.viewModel.savedIndex.postValue(userCheck)
        // This is the same test that loadData uses, so the event goes to the view model that
        // supplied the task.
        if (fragment.parentViewModel.materialData.value?.tasks != null) {
            fragment.parentViewModel.emitStatus("event_check_result")
        } else {
            fragment.listenViewModel.emitEvent("event_check_result")
        }
    }
}
