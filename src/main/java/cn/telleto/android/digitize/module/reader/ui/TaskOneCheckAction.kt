package cn.telleto.android.digitize.module.reader.ui

/**
 * Review answer, subsequent actions
 */
class TaskOneCheckAction(
        private val taskOneFragment: ReadTrainTaskOneFragment, private val correct: Boolean,
        /** The answer chosen when the result was shown; null reads the view model's current one. */
        private val chosenIndex: Int? = null,
) : () -> Unit {

    override fun invoke() {
        // Data is reloaded before the history is saved and the check event is emitted.
        taskOneFragment.loadData()
        // This may be null; the history then stores the text "null" and null is posted.
        val index = chosenIndex ?: taskOneFragment.viewModel.answerIndex.value
        taskOneFragment.viewModel.saveHistory(if (correct) "1" else "0", index.toString())
        taskOneFragment.viewModel.savedIndex.postValue(index)
        taskOneFragment.parentViewModel.emitStatus("event_check_result")
    }
}
