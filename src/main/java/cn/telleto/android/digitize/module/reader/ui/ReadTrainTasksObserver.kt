/*
 * Forwards each task-index change, including null, to the dialog's onTaskIndexChanged inside a
 * coroutine on the dialog's lifecycle scope.
 */
package cn.telleto.android.digitize.module.reader.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ReadTrainTasksObserver(private val activity: ReadTrainTasksDialog) :
    Observer<Int?> {
    override fun onChanged(index: Int?) {
        activity.lifecycleScope.launch {
            activity.onTaskIndexChanged(index)
        }
    }

}
