/*
 * Starts the dictionary load of a TranslateRepository in its viewModelScope on the IO dispatcher;
 * run returns without waiting for it.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// ViewModel 启动任务
class ViewModelLaunchTask(private val viewModel: TranslateRepository) {
    fun run() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadDict()
        }
    }
}
