/*
 * Reacts to a commit result string for the reading-train task fragment. The value "1" builds the
 * reading key and shows a result dialog, and the saving step waits until that dialog is dismissed.
 * Any other value saves at once.
 */
package cn.telleto.android.digitize.module.reader.ui

import androidx.core.os.bundleOf

internal class CommitResultHandler(private val fragment: ReadTrainTaskFourFragment) : (String) -> Unit {

    override fun invoke(value: String) {
        // Saves whether the value was "1", emits the check-result status to the parent, then posts
        // the value as the saved index; a non-numeric value such as "a" posts 1.
        val jump = {
            fragment.viewModel.saveResult(value == "1")
            fragment.parentViewModel.emitStatus("event_check_result")
            fragment.viewModel.savedIndex.postValue(value.toIntOrNull() ?: 1)
        }
        when (value) {
            "1" -> {
                fragment.viewModel.buildReadingKey()
                val start = 0
                val size = fragment.viewModel.countAnswerBlanks()
                val dialog = ReadTrainResultDialog()
                dialog.arguments = bundleOf(
                    "extra_answer" to "",
                    "extra_result" to true,
                    "extra_star" to start,
                    "extra_star_count" to size
                )
                // Deferring the save to dismissal means the status event fires only after the user
                // closes the dialog.
                dialog.onDismissCallback = { jump() }
                dialog.show(fragment.childFragmentManager, "ReadTrainResultDialog.")
            }
            else -> jump()
        }
    }
}
