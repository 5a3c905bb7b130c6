/*
 * Keeps the study-mission screen's selection, page, loading flag and count as Compose state, with
 * delegated vars that read and write each state's value. The selected parent lesson id is
 * persisted through a shared-preference delegate, and loadDictationHomeInfos runs its task on the
 * IO dispatcher within viewModelScope.
 */
package cn.telleto.android.digitize.module.home.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeStudyMissionViewModel : BaseViewModel() {
    val selectedIndexState = mutableStateOf(0)
    var selectedIndex by selectedIndexState
    val pageIndexState = mutableStateOf(0)
    var pageIndex by pageIndexState
    val isLoadingState = mutableStateOf(false)
    var isLoading by isLoadingState
    val countState = mutableStateOf(0)
    var parentLessonId: String by SharedPreferenceDelegate(
        "dictation_select_book_id",
        ""
    )
    val dictationLiveData: MutableLiveData<DictationHomeInfoResponse> = MutableLiveData()

    fun loadDictationHomeInfos() {
        viewModelScope.launch(Dispatchers.IO) {
            loadDictationHomeInfosTask(this@HomeStudyMissionViewModel)
        }
    }
}
