/*
 * Holds observable values for a listening-result screen: score, counts, summary, duration and
 * title, each starting at zero or empty. loadResultDatas posts the given book id, unchanged, to
 * resultListLiveData from an IO coroutine, and listenRootKey is read through a preference
 * delegate.
 */
package cn.telleto.android.digitize.module.listen.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import welderex.hub.IntPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListenResultViewModel : BaseViewModel() {
    val scoreLiveData = MutableLiveData(0)
    val totalLiveData = MutableLiveData(0)
    val correctLiveData = MutableLiveData(0)
    val wrongLiveData = MutableLiveData(0)
    val summaryLiveData = MutableLiveData("")
    val durationLiveData = MutableLiveData(0L)
    val titleLiveData = MutableLiveData("")

    val countLiveData = MutableLiveData(0)
    val resultListLiveData = MutableLiveData<Any>()
    val detailLiveData = MutableLiveData<Any>()

    val listenRootKey by IntPreference("listen_root_id", "")

    fun loadResultDatas(bookId: String) {
        // postValue is needed here because the block runs on an IO thread, where setValue is not
        // allowed.
        viewModelScope.launch(Dispatchers.IO) { resultListLiveData.postValue(bookId) }
    }
}
