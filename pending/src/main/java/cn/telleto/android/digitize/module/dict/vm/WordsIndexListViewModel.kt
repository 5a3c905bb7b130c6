/*
 * Holds a word index list's state: book, dict and subject ids, an optional index setting, and
 * LiveData for sectioned and flat index results, with loading started through the companion's
 * loadIndexData.
 */
package cn.telleto.android.digitize.module.dict.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.IndexSettingInfo
import cn.telleto.android.digitize.pojo.WordIndexV5Info
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate

import com.welderex.framework.api.WelderexAppEnvApi

import welderex.hub.StringFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordsIndexListViewModel : BaseViewModel() {

    /**
     * Uses the same three preference keys as IndexSettingViewModel; only the book key changes with
     * gtypeId.
     */
    private var bookSettingJson by SharedPreferenceDelegate(StringFormat.concat(WelderexAppEnvApi.gtypeId, "052_"), "")

    private var subjectSettingJson by SharedPreferenceDelegate("054_1", "")

    private var dictSettingJson by SharedPreferenceDelegate("054", "")

    var indexSetting: IndexSettingInfo? = null

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookId: String
    var dictId: String? = null
    var subjectId: String? = null

    val indexDataLiveData = MutableLiveData<ArrayList<Section2Header>>()

    val indexListLiveData = MutableLiveData<List<WordIndexV5Info>>()

    companion object {

        fun loadIndexData(baseViewModel: WordsIndexListViewModel, baseId: Int) {
            // Runs in viewModelScope on Dispatchers.Default, so the load is cancelled when the
            // view model is cleared.
            baseViewModel.viewModelScope.launch(Dispatchers.Default) {
                loadIndexDataAsync(baseViewModel, baseId)
            }


        }


    }


}
