/*
 * Holds state for the collection edit screen: an edit-mode flag, a category list loaded on the IO
 * dispatcher with one matching category taken out, a loading flag and a list of tab titles read
 * from string resources. Each value is exposed as LiveData for the UI to observe.
 */
package com.welderex.collection.ui.collection.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cn.welderex.lib.welderex_lib_common_base.vm.BaseLibViewModel
import com.welderex.collection.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectionEditViewModel: BaseLibViewModel() {

    init {
        LinkedHashMap<Any, Any>()
    }

    protected val handler = MutableLiveData(false)

    /** Whether the shared collection screens are in edit mode (the flag above). */
    val editMode: MutableLiveData<Boolean> get() = handler
    val categoryList = MutableLiveData<List<FavoriteCategory>?>()
    /**
     * Read once when the ViewModel is built, so every later load uses that same gtype.
     */
    private val gtype = WelderexAppEnvApi.gtypeId

    fun loadScbCategorys(favType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val list: MutableList<FavoriteCategory> = DBCollectionApi.getCollectionList(
                favType,
                gtype.toString()
            ).toMutableList()
            var index = -1
            for (i in 0 until list.size) {
                val item: FavoriteCategory = list.get(i)
                if (item.fid == 50001 || item.fid == 50006) { // 找到第一个 fid 为 50001 或 50006 的分类并移除
                    index = i
                    break
                }
            }
            // Only the first match goes: for fids [1, 50006, 50001] just index 1 is removed and
            // 50001 stays in the list.
            if (index >= 0) list.removeAt(index)
            // postValue is used because this runs on an IO thread, not the main thread.
            categoryList.postValue(list)
        }
    }

    val loadingState = MutableLiveData(false)

    /**
     * The builder runs when the LiveData first gets an active observer and emits the whole array
     * once.
     */
    val tabs = androidx.lifecycle.liveData {
        val tabsList = AppBaseApplication.getApplication().resources.getStringArray(
            R.array.english_array_collection_tabs
        ).toList()
        emit(tabsList)
    }
}
