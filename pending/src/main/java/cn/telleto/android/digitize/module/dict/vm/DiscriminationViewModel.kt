/*
 * Holds the LiveData and cached state for a discrimination screen and starts its loads on the IO
 * dispatcher in viewModelScope, so that pending work is cancelled when the view model is cleared.
 * The fields are filled by helper calls that run in those coroutines.
 */
package cn.telleto.android.digitize.module.dict.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap

class DiscriminationViewModel : BaseViewModel() {

    /**
     * Backed by SharedPreferenceDelegate under the "040" key, so reads and writes go to
     * preferences and an unset value reads as 0.
     */
    private var dailyBianxiSort by SharedPreferenceDelegate("040", 0)

    /** The daily discrimination words' order setting (the "040" preference). */
    val discriminationOrder: Int get() = dailyBianxiSort

    val infoData = MutableLiveData<Any>()
    var words: ArrayList<String>? = null
    val wordsData = MutableLiveData<Any>()
    var introInfo: HomeModuleInfo.HomeModuleIntroInfo? = null

    var hasData = false
    var wordMap: LinkedHashMap<String, Long>? = null
    var pendingItems: ArrayList<String>? = null
    val stateData = MutableLiveData<Any>()

    fun loadTodayDiscriminationInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchTodayDiscriminationInfo()
        }
    }

    fun loadWordData() {
        val wds = arrayListOf<String>()
        // Resets words to an empty list on the calling thread before the background load starts,
        // so readers never see the previous list while the new one is loading.
        words = arrayListOf()
        viewModelScope.launch(Dispatchers.IO) {
            loadWordData(wds)
        }
    }
}
