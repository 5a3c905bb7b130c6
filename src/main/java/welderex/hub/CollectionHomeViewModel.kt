/*
 * Holds state for the favorites home screen: lists of FavoriteCategory keyed by category id, a
 * Loading/Idle flag and the last sync time as text. loadAllCollections2 sets Loading and then
 * works on an IO coroutine. It syncs remote data at most once per ViewModel, reads each category's
 * list from the database, sorts it by weight with the highest first, marks the default entry and
 * publishes the merged map. computeWeight derives a weight for entries that have none. onCleared
 * cancels a load that is still running.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welderex.collection.api.CollectionRequestApi
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.pow
import kotlin.math.sign

class CollectionHomeViewModel : WordDisplayUtil() {
    private val logTag = "CollectionHomeVIewModel"
    abstract class UiState {
        object Idle : UiState()
        object Loading : UiState()
    }

    /**
     * Starting weight that computeWeight halves once per index step when no earlier entry has a
     * weight.
     */
    private val defaultWeight = 1000.0
    private val mutableUiState = MutableStateFlow<UiState>(UiState.Idle)
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
    private var syncJob: Job? = null
    /**
     * Set after the first sync, so later loads only read the local database.
     */
    private var dataSynced = false
    val lastSyncTime = MutableLiveData<String>()

    companion object {
        @JvmStatic
        fun typeToCategoryId(type: String): Int {
            return when (type) {
                "单词" -> 1
                "其他" -> 5
                else -> 0
            }
        }
    }

    private val mutableCategories: MutableStateFlow<Map<Int, List<FavoriteCategory>>> =
        MutableStateFlow(emptyMap())
    val categories = mutableCategories.asStateFlow()

    /*
    * 未设置权重时，取前面最近一个有权重项的值按距离逐级减半；前面都没有权重时，以默认权重按下标减半
    * */
    fun computeWeight(index: Int, categories: ArrayList<FavoriteCategory>): Double {
        var weight = 0.0
        var hasWeight = false
        var startIndex = index
        var offset = 0
        // An index outside the list gives 0.0. Weights at or below 0.001 count as unset.
        if (index < 0 || index >= categories.size) return weight
        weight = categories[index].weight
        if (weight > 0.001) {
            hasWeight = true
            return weight
        }
        // Walks back to the nearest earlier set weight and counts the steps; e.g. weights [800, 0,
        // 0] at index 2 find 800 two steps back and return 800 / 4 = 200.
        while (startIndex - 1 >= 0) {
            offset += 1
            --startIndex
            val temp = categories[startIndex].weight
            if (temp > 0.001) {
                weight = categories[startIndex].weight
                hasWeight = true
                break
            }
        }
        // With no earlier weight the result depends only on the index: index 3 gives 1000 / 8 =
        // 125.
        weight = if (hasWeight) weight / 2.0.pow(offset.toDouble())
        else defaultWeight / 2.0.pow(index.toDouble())
        return weight
    }

    fun loadAllCollections2() {
        WelderexLogApi.error(logTag, "[scb]-[bdc] loadAllCollections() dataSyncState=$dataSynced")
        // Read through PreferenceDelegate with a default of 0; below it is multiplied by 1000
        // before formatting as a date.
        val lastSyncTs: Long by PreferenceDelegate("last_sync_ts", 0L)
        mutableUiState.value = UiState.Loading
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            if (!dataSynced) {
                CollectionRequestApi.syncAllCollectionData()
                dataSynced = true
            }
            for (type in listOf("单词", "其他")) {
                val categoryId = typeToCategoryId(type)
                val defaultFid = DBCollectionApi.getDefaultCollectionFid(categoryId)
                val mList = DBCollectionApi.getCollectionList(
                    categoryId,
                    WelderexAppEnvApi.gtypeId.toString()
                )
                // The negated sign of the weight difference sorts from highest to lowest weight.
                // Equal weights keep their database order because sortedWith is stable.
                val sortedList = mList.sortedWith(Comparator<FavoriteCategory> { o1, o2 -> -(o1.weight - o2.weight).sign.toInt() })
                val default = sortedList.find { it.fid == defaultFid }
                default?.default = true
                // Merges into the current map so the other category's list is kept; each type is
                // published as soon as it is ready.
                val lastMap = mutableCategories.value + (categoryId to sortedList)
                mutableCategories.value = lastMap
                lastSyncTime.postValue(DateFormatUtil.format(lastSyncTs * 1000, "yyyy-MM-dd HH:mm:ss"))
            }
            // Set from the IO dispatcher, which MutableStateFlow allows from any thread.
            mutableUiState.value = UiState.Idle
        }
    }

    override fun onCleared() {
        super.onCleared()
        WelderexLogApi.error(logTag, "[scb]-[bdc] onCleared()")
        syncJob?.cancel()
        syncJob = null
    }
}
