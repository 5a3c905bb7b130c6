/*
 * Reads and writes three index settings, for dict, book and subject, each kept in shared
 * preferences as an IndexSettingInfo serialized with Gson under its own key. getIndexSetting picks
 * the store by index type and builds a fresh IndexSettingInfo when nothing is stored or the JSON
 * does not parse. saveIndexSetting writes back to the store chosen by the same type. The class
 * also starts an IO coroutine that loads study categories for studyCategoryDatas, and it looks up
 * a study book by unit id.
 */
package cn.telleto.android.digitize.module.dict.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.IndexSettingInfo
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppEnvApi

import welderex.hub.AppContextProvider
import welderex.hub.BookRepoHolder
import welderex.hub.StringFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IndexSettingViewModel : BaseViewModel() {

    /**
     * The book key is built from gtypeId, so book settings can differ by that value, while the
     * dict and subject keys are fixed strings.
     */
    private var bookSettingJson by SharedPreferenceDelegate(
        StringFormat.concat(
            WelderexAppEnvApi.gtypeId, "052_"
        ), ""
    )

    private var dictSettingJson by SharedPreferenceDelegate("054", "")

    private var subjectSettingJson by SharedPreferenceDelegate("054_1", "")

    val bookSettingLiveData = MutableLiveData<Any>()

    val dictSettingLiveData = MutableLiveData<Any>()

    val subjectSettingLiveData = MutableLiveData<Any>()

    var studyCategoryDatas: ArrayList<Any>? = null

    fun loadStudyCategoryData(
        optionName: String,
        dictId: Int,
        indexType: Int,
        loadData: Boolean
    ) {
        // Reset on the calling thread before the launch, so while the loader runs
        // studyCategoryDatas is an empty list rather than null or earlier data.
        studyCategoryDatas = arrayListOf()
        viewModelScope.launch(Dispatchers.IO) {
            // The arguments go in a different order from this method's parameters: dictId,
            // loadData, indexType, optionName.
            loadStudyCategoryMultiDatas(this@IndexSettingViewModel, dictId, loadData, indexType, optionName)
        }
    }


    /**
     * A null or blank stored string, or JSON that Gson cannot parse, gives a new IndexSettingInfo
     * built from indexType.
     */
    private fun getBookIndexSetting(indexType: Int): IndexSettingInfo {
        var indexSettingInfo: IndexSettingInfo
        if (bookSettingJson.isNullOrBlank()) {
            indexSettingInfo = IndexSettingInfo(indexType)
        } else {
            try {
                indexSettingInfo =
                    gson.fromJson<IndexSettingInfo>(
                        bookSettingJson,
                        IndexSettingInfo::class.java
                    )
            } catch (e: Exception) {
                indexSettingInfo = IndexSettingInfo(indexType)
            }
        }

        return indexSettingInfo
    }

    /**
     * Same fallback rules as the book reader, applied to the dict key.
     */
    private fun getDictIndexSetting(indexType: Int): IndexSettingInfo {
        var indexSettingInfo: IndexSettingInfo
        if (dictSettingJson.isNullOrBlank()) {
            indexSettingInfo = IndexSettingInfo(indexType)
        } else {
            try {
                indexSettingInfo =
                    gson.fromJson<IndexSettingInfo>(
                        dictSettingJson,
                        IndexSettingInfo::class.java
                    )
            } catch (e: Exception) {
                indexSettingInfo = IndexSettingInfo(indexType)
            }
        }
        return indexSettingInfo
    }

    /**
     * Same fallback rules as the book reader, applied to the subject key.
     */
    private fun getSubjectIndexSetting(indexType: Int): IndexSettingInfo {
        var indexSettingInfo: IndexSettingInfo
        if (subjectSettingJson.isNullOrBlank()) {
            indexSettingInfo = IndexSettingInfo(indexType)
        } else {
            try {
                indexSettingInfo =
                    gson.fromJson<IndexSettingInfo>(
                        subjectSettingJson,
                        IndexSettingInfo::class.java
                    )
            } catch (e: Exception) {
                indexSettingInfo = IndexSettingInfo(indexType)
            }
        }
        return indexSettingInfo
    }

    // index types: 301 dict, 302 book, 303 subject
    fun getIndexSetting(indexType: Int): IndexSettingInfo {
        // 302 reads the book store and 303 the subject store, and every other value reads the dict
        // store, 301 and 0 included. For example, indexType 0 with nothing stored returns
        // IndexSettingInfo(0).
        var indexSettingInfo: IndexSettingInfo = if (indexType == 302) {
            getBookIndexSetting(indexType)
        } else if (indexType == 303) {
            getSubjectIndexSetting(indexType)
        } else {
            getDictIndexSetting(indexType)
        }
        // Only the returned object gets the application_name string as its indexname. The stored
        // JSON keeps its own value until the object is saved again.
        if (indexSettingInfo.indexKey == "8207") {
            indexSettingInfo.indexname =
                AppContextProvider.getApplication2().getString(R.string.application_name)
        }
        return indexSettingInfo
    }


    /**
     * Maps a zero-based position to an index type. Position 2 gives 302, which getIndexSetting
     * reads from the book store, and position 0 gives 0, which falls to the dict store.
     */
    val arr = mapOf(
        Pair(0, 0),
        Pair(1, 301),
        Pair(2, 302),
        Pair(3, 303)
    )

    fun saveIndexSetting(indexSettingInfo: IndexSettingInfo) {
        // Only types 301, 302 and 303 are written. Any other type leaves all three stored strings
        // unchanged.
        if (indexSettingInfo.indexType == 302) {
            bookSettingJson = gson.toJson(indexSettingInfo)
        } else if (indexSettingInfo.indexType == 303) {
            subjectSettingJson = gson.toJson(indexSettingInfo)
        } else if (indexSettingInfo.indexType == 301) {
            dictSettingJson = gson.toJson(indexSettingInfo)
        }
    }


    fun findStudyBooks(unitId: String): StudyBookEntity? {
        // The result is nullable, so callers must handle a missing book.
        return BookRepoHolder.instance.getStudyBook(null, unitId)
    }
}
