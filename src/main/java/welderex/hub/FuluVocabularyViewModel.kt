/*
 * Holds the vocabulary screen's intro info, which stays null until assigned, and a Compose state
 * list of content entries that starts empty, so observers recompose when it is replaced.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.FuluContentInfo
import cn.telleto.android.digitize.pojo.HomeModuleInfo

class FuluVocabularyViewModel : BaseViewModel() {
    var introInfo: HomeModuleInfo.HomeModuleIntroInfo? = null
    val contentsState: MutableState<List<FuluContentInfo>> = mutableStateOf(emptyList())
}
