/*
 * Handles an answer string for the fragment. A result of "1" is reported and shows a result
 * dialog, and the shared bookkeeping waits until that dialog is dismissed. Any other result runs
 * the bookkeeping at once.
 */
package cn.telleto.android.digitize.module.reader.ui

import androidx.core.os.bundleOf

internal class ReadTrainTaskFiveCommitResult(private val fragment: ReadTrainTaskFiveFragment) :
    (String) -> Unit {
    override fun invoke(result: String) {
        // Saves whether the result was "1", emits the check event and posts the result as an
        // index. A non-numeric result such as "x" posts 1, and "0" posts 0.
        val checkResult = {
            fragment.viewModel.saveResult(result == "1")
            fragment.taskViewModel.emitStatusEvent("event_check_result")
            val r = result.toIntOrNull() ?: 1
            fragment.viewModel.lastIndexLiveData.postValue(r)
        }
        val that = fragment
        if (result == "1") {
            fragment.viewModel.reportKey()

            val finishStatus = 0

            val starCount = fragment.viewModel.getBlankCount()
            ReadTrainResultDialog().apply {
                arguments = bundleOf(
                    "extra_answer" to "",
                    "extra_result" to true,
                    "extra_star" to finishStatus,
                    "extra_star_count" to starCount,
                )
                // Deferring this until dismissal keeps the check event from firing while the
                // dialog is still shown.
                onDismissCallback = {
                    checkResult()
                }
            }.show(that.childFragmentManager, "ReadTrainResultDialog.")
        } else {
            checkResult()
        }
    }

}
