/*
 * Opens the training task dialog for the current source and marks the view model completed. The
 * dialog's dismiss callback clears that flag again through ClearCompletedFlagAction.
 */
package cn.telleto.android.digitize.module.listen.ui

import androidx.core.os.bundleOf
import cn.telleto.android.digitize.module.listen.fragment.ListenTrainTasksDialog
import welderex.hub.ReadViewModel

class ShowTrainTasksDialogAction(private val activity: ListenTrainingActivity) : () -> Unit {

    override fun invoke() {
        activity.run {
            trainTasksDialog = ListenTrainTasksDialog()
            // The source goes to the dialog as text under extra_book_id. The dialog is kept in the
            // activity's trainTasksDialog field.
            trainTasksDialog!!.arguments = bundleOf("extra_book_id" to (viewModel as ReadViewModel).source.toString())
            trainTasksDialog!!.show(supportFragmentManager, "ReadTrainTaskOneDialog")
            (viewModel as ReadViewModel).isCompleted.postValue(true)
            trainTasksDialog?.dismissCallback = ClearCompletedFlagAction(this)
        }
    }
}
