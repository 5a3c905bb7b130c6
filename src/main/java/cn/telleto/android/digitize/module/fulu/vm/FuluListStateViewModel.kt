/*
 * Holds the word index list, the filter values and a loading flag. Only the newest list load is
 * kept in loadJob, and loadJob is cancelled again when the view model is cleared.
 */
package cn.telleto.android.digitize.module.fulu.vm

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.FuluContentInfo
import cn.telleto.android.digitize.pojo.FuluIndexInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FuluListStateViewModel : BaseViewModel() {

    val wordsData = MutableLiveData<List<FuluIndexInfo>>()
    val filterData = MutableLiveData<List<String>>()
    val loading = ObservableBoolean(false)

    internal var loadJob: Job? = null

    fun loadWordsListData(info: FuluContentInfo?, filter: String) {
        // Only the latest launch is kept in loadJob. The earlier launch is cancelled by a new
        // call.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // A null info still cancels the previous load, but the new job does nothing.
            info?.let { loadWordsListData(filter, it) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
    }
}
