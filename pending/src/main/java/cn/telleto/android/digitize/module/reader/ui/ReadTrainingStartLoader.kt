/*
 * Launches a background IO coroutine that loads read tasks for the view model's last text, using
 * the activity's read-material view model, and does nothing when no last text is set.
 */
package cn.telleto.android.digitize.module.reader.ui

import androidx.lifecycle.viewModelScope

import welderex.hub.ReadMaterialViewModel
import welderex.hub.loadReadTasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadTrainingStartLoader(private val activity: ReadTrainingActivity) : () -> Unit {

    override fun invoke() {
        val lastText = (activity.getViewModel() as ReadMaterialViewModel).lastText ?: return
        val viewModel = activity.getViewModel() as ReadMaterialViewModel
        // Runs on the view model's scope, so the load is cancelled when that view model is
        // cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            loadReadTasks(viewModel, lastText)
        }
    }

}
