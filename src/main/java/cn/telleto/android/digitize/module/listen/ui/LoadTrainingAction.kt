/*
 * Starts loading the training material for the view model's source on its coroutine scope. It
 * passes every task id the caller put under extra_task_all.
 */
package cn.telleto.android.digitize.module.listen.ui

import androidx.lifecycle.viewModelScope
import welderex.hub.ReadViewModel
import welderex.hub.ReadMaterialLoader
import kotlinx.coroutines.launch

class LoadTrainingAction(private val activity: ListenTrainingActivity) : () -> Unit {
    override fun invoke() {
        activity.run {
            ((viewModel as ReadViewModel).run {
                // Nothing loads while source is null. A missing extra becomes an empty list, so
                // the loader always gets a list.
                source?.let { id ->
                    viewModelScope.launch(
                        block = { ReadMaterialLoader(this@run, id,
                            intent.getStringArrayListExtra("extra_task_all") ?: arrayListOf()
                        ).load() }
                    )
                }
            })
        }
    }
}
