/*
 * Fetches one page of a category's collected entries on the IO dispatcher and hands the result's
 * data to resultLiveData, while sortType reads and writes a stored value through sortPreference.
 */
package com.welderex.collection.ui.collection.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pref.PreferenceDelegate
import com.welderex.collection.vm.CollectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectionReviewViewModel: CollectionViewModel() {
    val resultLiveData = MutableLiveData<Any?>()
    var loading = false
    val sortPreference = PreferenceDelegate("050_1", "10012")
    var sortType: String by sortPreference
    fun getCollectData(fid: Int, offset: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null response posts null, so observers of resultLiveData must handle that case.
            DBCollectionApi.getCollectData(fid, offset, 20, 3, "") { res ->
                resultLiveData.postValue(res?.data)
            }
        }
    }
}
