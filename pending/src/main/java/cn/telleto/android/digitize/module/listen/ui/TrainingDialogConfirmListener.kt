/*
 * Dismisses the dialog, clears reading histories through the view model, and reloads listen
 * training data in that call's callback.
 */
package cn.telleto.android.digitize.module.listen.ui

class TrainingDialogConfirmListener(private val activity: ListenTrainingActivity) :
    (android.content.DialogInterface?) -> Unit {
    override fun invoke(dialog: android.content.DialogInterface?) {
        dialog?.dismiss()
        activity.viewModel.clearReadingHistories {
            // Skipped when taskId is null; a missing extra_task_all list becomes empty.
            activity.viewModel.taskId?.let { taskId ->
                activity.viewModel.loadListenTrainData(
                    taskId,
                    activity.intent.getStringArrayListExtra("extra_task_all") ?: arrayListOf()
                )
            }
        }
    }
}
