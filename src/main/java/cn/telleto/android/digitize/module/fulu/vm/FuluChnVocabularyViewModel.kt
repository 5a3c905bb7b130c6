/*
 * Keeps a module's intro info and a Compose state list of content structures. loadFuluStructures
 * starts a coroutine on the IO dispatcher that calls the base class's loadFuluStructures with the
 * fixed argument "254".
 */
package cn.telleto.android.digitize.module.fulu.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.FuluContentInfo
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FuluChnVocabularyViewModel : BaseViewModel() {

    var introInfo : HomeModuleInfo.HomeModuleIntroInfo? = null   // 模块的介绍信息

    val structures = mutableStateOf<List<FuluContentInfo>>(emptyList())

    fun loadFuluStructures() {
        viewModelScope.launch(Dispatchers.IO){
            this@FuluChnVocabularyViewModel.loadFuluStructures("254")
        }
    }
}
