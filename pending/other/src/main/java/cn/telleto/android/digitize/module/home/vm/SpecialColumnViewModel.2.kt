/*
 * Keeps a Compose-observable module list and, on creation or any later loadModules call, runs
 * loadModulesData with this view model inside viewModelScope.
 */
package cn.telleto.android.digitize.module.home.vm

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import kotlinx.coroutines.launch

class SpecialColumnViewModel : BaseViewModel() {

    val modules = mutableStateListOf<Any>()

    init {
        loadModules()
    }

    fun loadModules() {
        viewModelScope.launch {
            loadModulesData(this@SpecialColumnViewModel)
        }
    }
}
