package cn.telleto.android.digitize.module.listen.ui

import welderex.hub.ReadViewModel

/**
 * Clears the isCompleted flag that ShowTrainTasksDialogAction sets. postValue allows any thread.
 */
class ClearCompletedFlagAction(private val activity: ListenTrainingActivity) : () -> Unit {
    override fun invoke() {
        activity.run {
            (viewModel as ReadViewModel).isCompleted.postValue(false)
        }
    }
}
