/*
 * Holds the query page's view state in LiveData and tracks its navigation. Search history is read
 * from SearchHistoryStore five rows per page: refreshHistoryData loads a page and
 * checkNextPageExist probes the next one. updateUwidList keeps a back/forward list of visited
 * uwids with a cursor. It is driven by navDirection, which callers set beforehand and which is
 * reset to 0 after web navigation.
 */
package cn.telleto.android.digitize.module.dict.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.log.api.WelderexLogApi
import welderex.hub.SearchHistoryStore
import welderex.hub.ViewHolderCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 控制查询页面的代码
 */
class PageCallbackV5ViewModel: BaseViewModel() {
    companion object {
        val TAG: String by lazy { PageCallbackV5ViewModel::class.java.simpleName}
    }


    //导航方向
    var navDirection: Int = 0 //0-新页面 1-后退 2-前进

    val titleLiveData = MutableLiveData<Any>()

    //加载框的状态控制
    val loadingLiveData = MutableLiveData<Any>()

    val errorLiveData = MutableLiveData<Any>()

    //查询历史的状态控制
    val historyLiveData = ViewHolderCache()

    //上一个的按钮状态控制
    val hasPrevious = MutableLiveData(false)

    //下一个的按钮状态控制
    val hasNext = MutableLiveData(false)

    //刷新的按钮状态控制
    val canRefresh = MutableLiveData(true)

    // 关键字
    val keywordLiveData = MutableLiveData("")

    val historyItems = arrayListOf<Any>()

    private var historyIndex = -1
    private var uwidHistory = mutableListOf<String>()

    var detailType = "detail_type_web"

    /**
     * Queries the page after page (offset 5 for page 0) and passes true if it is empty; the
     * callback runs on an IO thread.
     */
    fun checkNextPageExist (page: Int, callback: (historyIsEmpty: Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            callback.invoke(SearchHistoryStore.queryHistory(((page + 1) * 5), 5, "8027").isEmpty())
        }
    }

    fun refreshHistoryData (page: Int) {
        viewModelScope.launch {
            // Offset is page * 5. Page 0 clears the list first and later pages append to it, so
            // pages must be requested in order. Only the query runs on IO: the list, which the
            // history adapter holds, is changed and handed on on the main thread.
            val items = withContext(Dispatchers.IO) { SearchHistoryStore.queryHistory(((page) * 5), 5, "8027") }
            if (page == 0) {//首页
                historyItems.clear()
            }
            //填充数据
            historyItems.addAll(items)
            historyLiveData.value = historyItems
        }
    }

    /**
     * 页面跳转
     */
    fun updateUwidList(uwid: String) {
        // An empty uwid only resets the direction; no button state is posted.
        if (uwid.isEmpty()) {
            navDirection = 0
            return
        }
        if (detailType == "detail_type_web") {
            when (navDirection) {
                0 -> {
                    // A new page drops entries after the cursor before appending: [a, b, c] at
                    // index 1 plus d gives [a, b, d] at index 2.
                    when (historyIndex) {
                        -1 -> {
                            // A first visit gives [uwid] at index 0, so the check below adds
                            // nothing more.
                            uwidHistory.add(uwid)
                            ++historyIndex
                        }
                        0 -> {
                            if (uwidHistory.size > 1) {
                                uwidHistory = uwidHistory.subList(0,1)
                                historyIndex = 0
                            }
                        }
                        else -> {
                            uwidHistory = uwidHistory.subList(0, historyIndex + 1)
                        }
                    }
                    // A repeat of the last entry is not added again.
                    if (uwidHistory[uwidHistory.size - 1] != uwid) {
                        uwidHistory.add(uwid)
                        historyIndex++
                    }
                }
                // Back and forward only move the cursor and keep the list.
                1 -> { historyIndex-- }
                2 -> { historyIndex++ }
            }
            navDirection = 0
        } else {
            // Other detail types only move the cursor to an uwid already listed.
            if (uwidHistory.contains(uwid)) {
                historyIndex = uwidHistory.indexOf(element = uwid)
            }
        }

        viewModelScope.launch {
            // After 600 ms the buttons are posted; index 0 of a one-item list sets both to false.
            delay(600)
            hasPrevious.postValue(historyIndex in 1..Int.MAX_VALUE)
            hasNext.postValue(historyIndex < uwidHistory.size - 1)
        }

    }

    override fun onCleared() {
        super.onCleared()
        WelderexLogApi.info(TAG,"WordSearchViewModel cache onCleared()")
    }
}
