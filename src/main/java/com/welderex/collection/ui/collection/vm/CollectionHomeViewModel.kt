/*
 * Keeps the collection home page's categories grouped by tab type and ordered by descending
 * weight, reading them from DBCollectionApi and publishing each grouping to both
 * collectionMapState and collectionLiveData. loadAllCollections and refreshLocalCollections
 * rebuild the grouping through groupCollectionsByType after the store calls back, and a second
 * load while one is running falls back to a local refresh. moveCategory reorders one group inside
 * an atomic StateFlow update and picks a new weight from the neighbours with computeWeight. It
 * then queues the database writes on moveJob so they run one after another, and pending jobs are
 * cancelled in onCleared.
 */
package com.welderex.collection.ui.collection.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.welderex.lib.welderex_lib_common_base.vm.BaseLibViewModel
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CategoryInitialState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.pow

/**
 * 收藏夹主页面 ViewModel
 * 负责管理收藏夹数据，处理分类和句子收藏，以及挪移操作
 */
open class CollectionHomeViewModel : BaseLibViewModel() {

    internal val logTag = "CollectionHomeVIewModel"

    /** The current gtype, whose collections this page shows. */
    val gtype get() = com.welderex.framework.api.WelderexAppEnvApi.gtypeId

    /**
     * 获取tab类型列表
     */
    open fun tabTypes(): List<String> {
        return listOf("单词", "其他")
    }

    companion object {
        /**
         * Maps a tab label to the group key used in collectionMapState and by the store calls; any
         * other label gives 0, so several unknown labels from an overriding tabTypes would share
         * key 0 and the last one would win.
         */
        fun typeToFid(type: String): Int {
            return when (type) {
                "单词" -> 1
                "其他" -> 5
                else -> 0
            }
        }

        private const val INITIAL_STATE = 0

        /**
         * 将集合数据按type进行重新组织，并按照weight进行降序排列
         * @return 按type分组的集合数据，每个组内按照weight降序排列
         */
        internal fun CollectionHomeViewModel.groupCollectionsByType(): Map<Int, List<FavoriteCategory>> {
            val groupedCollections = mutableMapOf<Int, List<FavoriteCategory>>()
            // Each tab is read fresh from the store, so the returned map reflects the current
            // database contents rather than the previous collectionMapState.
            tabTypes().orEmpty().forEach {
                val type = typeToFid(it)
                val defaultCollectFid =
                    DBCollectionApi.getDefaultCollectionFid(type)

                // 筛选当前type的集合，并按weight降序排列
                val filteredAndSorted = DBCollectionApi.getCollectionList(
                    type, this.gtype.toString()
                )
                    .sortedWith(compareByDescending<FavoriteCategory> { it.weight }.thenBy { it.isNewCollect })
                filteredAndSorted.forEach {
                    // Set on every item, true or false, so no stale flag survives on the objects
                    // the store returns.
                    it.isDefault = it.fid == defaultCollectFid
                }
                groupedCollections[type] = filteredAndSorted
            }
            return groupedCollections
        }

        /**
         * 计算位置的权重值
         * @param position 移动后的位置
         * @param categories 分类列表
         * @return 计算得到的权重值
         */
        private fun computeWeight(
            position: Int,
            categories: List<FavoriteCategory>,
        ): Double {
            // An index outside the list yields 0.0.
            if (position < 0 || position >= categories.size) return 0.0

            val current = categories[position]
            // Weights at or below 0.001 count as unset, so the code falls back to the nearest
            // earlier weight that is set.
            if (current.weight > 0.001) {
                return current.weight
            }

            // 找到之前一个有效 weight
            var prevWeight: Double? = null
            var distance = 0
            for (i in position - 1 downTo 0) {
                distance++
                if (categories[i].weight > 0.001) {
                    prevWeight = categories[i].weight
                    break
                }
            }

            // Example: weights [800, 0, 0] at position 2 find 800 two steps back and give 800 / 4
            // = 200; with no set weight before it, position 3 gives 1000 / 8 = 125.
            return if (prevWeight != null) {
                // 如果找到有效的 prevWeight，用 prevWeight / 2^distance
                prevWeight / 2.0.pow(distance)
            } else {
                // 如果没找到，用 1000 / 2^position
                1000.0 / 2.0.pow(position)
            }
        }
    }

    // 分类数据
    internal val categoryState: MutableStateFlow<Any> = MutableStateFlow(CategoryInitialState)
    private val categories = categoryState.asStateFlow()

    open fun getCategories() = categories

    /**
     * 收藏数据集合，使用LinkedHashMap保持插入顺序
     */
    val collectionLiveData = MutableLiveData<Any?>()
    /**
     * Maps a group key from typeToFid to that group's categories in descending weight order; the
     * whole map is replaced on each load or move.
     */
    internal val collectionMapState = MutableStateFlow<Map<Int, List<FavoriteCategory>>>(emptyMap())
    val collectionMap = collectionMapState.asStateFlow()

    /**
     * 控制加载状态
     */
    internal val syncing: AtomicBoolean = AtomicBoolean(false)

    /**
     * 加载任务的Job
     */
    var loadJob: Job? = null
    var moveJob: Job? = null

    /**
     * 加载计数器
     */
    var loadCount: Int = 0

    // 同步状态
    val syncingState = MutableStateFlow(false)
    val syncingFlow: StateFlow<Boolean> = syncingState.asStateFlow()

    // 编辑状态, kept in step with the home screen's own edit flag
    val editMode = MutableStateFlow(false)


    fun loadAllCollections2() = loadAllCollections()

    /**
     * 加载所有 scb 收藏句子集合
     */
    fun loadAllCollections() {
        WelderexLogApi.error(logTag, "[scb]-[bdc] loadAllCollections() dataSyncState=${syncing.get()}")

        // A load that is still running is not restarted; the call instead re-reads the local table
        // so the caller still gets fresh data.
        loadJob?.let {
            if (it.isActive) {
                WelderexLogApi.error(logTag, "[scb]-[bdc] loadAllCollections() 任务正在执行中，跳过")
                refreshLocalCollections()
                return
            }
        }

        loadJob =
            this@CollectionHomeViewModel.viewModelScope.launch(Dispatchers.IO) {
                //scb 去从本地数据表中加载所有数据, 并  放到到内存数据中
                DBCollectionApi.loadAllCollects { rs ->
                    WelderexLogApi.error(
                        logTag,
                        "[scb]-[bdc] loadAllCollections(), loadAllCollects()回调被执行. 这里判断如果不是第一次就是 加载中, 并没有完成"
                    )

                    // A null result from loadAllCollects leaves the current state untouched, and
                    // so does an empty one below.
                    rs?.let { serverResult ->
                        val totalUpgradeCount = serverResult.size //下发句子的总数量
                        WelderexLogApi.error(
                            logTag,
                            "[scb]-[bdc]-refreshServerCollections() \n" +
                                    "            totalUpgradeCount=${totalUpgradeCount}\n" +
                                    "            serverResult=${serverResult}\n" +
                                    "            "
                        )

                        //data syn from server 后, 再从本地获取所有句子数据, 并同步到    内存数据中
                        WelderexLogApi.error(
                            logTag,
                            "[scb]-[bdc]-refreshServerCollections() 下发后的本地数据已经保存, 现在去从本地数据中加载数据了"
                        )

                        //第二步: 更新本地数据    到内存数据中
                        if (serverResult.isNotEmpty()) {
                            // The grouping is read back from the store rather than built from
                            // serverResult, which only serves as the trigger and for logging.
                            val groupedCollections =
                                this@CollectionHomeViewModel.groupCollectionsByType()

                            //更新 collectionMapState
                            collectionMapState.update { groupedCollections }
                            WelderexLogApi.error(
                                logTag,
                                "[scb]-[bdc]-refreshServerCollections() 更新内存数据为 groupedCollections=${groupedCollections}"
                            )

                            WelderexLogApi.error(
                                logTag,
                                "[scb]-[bdc]-refreshServerCollections() collectionLiveData.postValue()执行后"
                            )
                            // Posted as well as stored in the StateFlow so LiveData observers see
                            // the same grouping.
                            collectionLiveData.postValue(groupedCollections)
                        }
                    }


                }
            }
    }

    /**
     * 挪移分类请求
     * @param fromFid 分组类型（collectionMap 的键）
     * @param fromIndex 移动前的位置
     * @param toIndex 移动后的位置
     */
    fun moveCategory(
        fromFid: Int,
        fromIndex: Int,
        toIndex: Int
    ) {
        // Moving to the same index changes nothing and writes nothing.
        if (fromIndex == toIndex) return

        // Database writes are collected as lambdas and run after the update, because
        // MutableStateFlow.update may run its block more than once under contention; only the last
        // run's list is kept.
        var updatedItemsToDb: List<() -> Unit> = emptyList()

        // 原子更新 StateFlow
        collectionMapState.update { map ->
            val originalList = map[fromFid] ?: return@update map

            val list = originalList.toMutableList()

            // 越界检查
            if (fromIndex !in list.indices || toIndex !in list.indices) return@update map

            // 移动
            val movedItem = list.removeAt(fromIndex)
            // After this the moved item sits at toIndex and its neighbours are at toIndex - 1 and
            // toIndex + 1, which the weight branches below rely on.
            list.add(toIndex, movedItem)

            // 计算新权重
            val newWeight = if (toIndex == 0) {
                // 移到最前
                computeWeight(1, list) + 1000.0
            } else if (toIndex >= list.size - 1) {
                // 移到最后
                val pre = computeWeight(toIndex - 1, list)
                // Moving to the end halves the predecessor's weight, e.g. 1000 gives 500; moving
                // to the front adds 1000 to the old head's weight, e.g. 3000 gives 4000.
                pre / 2.0
            } else {
                // 移到中间
                val pre = computeWeight(toIndex - 1, list)
                // Between neighbours weighing 3000 and 2000 the item gets their mean, 2500, which
                // keeps the list in descending order.
                val next = computeWeight(toIndex + 1, list)
                (pre + next) / 2.0
            }

            // Repeated halving eventually falls under the threshold, and then every item is
            // renumbered to (size - index) * 1000, e.g. four items get 4000, 3000, 2000, 1000;
            // only items whose weight actually changed are written.
            if (newWeight < 0.001) {
                // 浮点数精度不足以区别相邻元素了，强制更改weight，此处之后相邻weight相差1000
                val updatedList = mutableListOf<() -> Unit>()
                for ((index, item) in list.withIndex()) {
                    val new = item.weight
                    val old = (list.size - index) * 1000.0
                    if (abs(new - old) > 0.001) {
                        item.weight = old
                        updatedList.add { DBCollectionApi.updateCollectWeight(item, old) }
                        list[index] = item
                    }
                }
                updatedItemsToDb = updatedList
            } else {
                // Only the moved item changes in this branch, so a single write is queued.
                movedItem.weight = newWeight
                list[toIndex] = movedItem
                updatedItemsToDb = listOf<() -> Unit>({ DBCollectionApi.updateCollectWeight(movedItem, newWeight) })
            }
            // 返回新的 Map
            map.toMutableMap().apply {
                this[fromFid] = list
            }
        }

        // 在IO线程更新数据库，先等待上一次的更新任务
        val previousJob = moveJob
        // Each write job waits for the previous one, so weight writes reach the database in the
        // order of the moves.
        moveJob = viewModelScope.launch(Dispatchers.IO) {
            previousJob?.join()
            updatedItemsToDb.forEach { it() }
        }
    }

    /**
     * 获取本地收藏集合的数据，并更新 collectionMapState
     */
    fun refreshLocalCollections() {
        viewModelScope.launch(Dispatchers.IO) {
            // The callback result is only checked for null and logged; the grouping itself comes
            // from fresh store reads.
            DBCollectionApi.loadLocalFavCollections {
                it?.let { localResult ->
                    WelderexLogApi.error(
                        logTag,
                        "[scb]-[bdc] refreshLocalCollections(), localResult=${localResult}"
                    )

                    val groupedCollections =
                        this@CollectionHomeViewModel.groupCollectionsByType()
                    collectionMapState.update { HashMap(groupedCollections) }

                    WelderexLogApi.error(
                        logTag,
                        "[scb]-[bdc] refreshLocalCollections(), groupedCollections=${groupedCollections}"
                    )

                    collectionLiveData.postValue(groupedCollections)
                }
            }
        }
    }

    /**
     * 调用collectionApi中的方法收藏句子
     * @param typeId 收藏分组id
     * @param afterSync 同步回调
     */
    fun syncCollectionThen(typeId: Int, afterSync: ((String?) -> Unit)?) {
        // Unlike the other launches, this runs on viewModelScope's default dispatcher, the main
        // thread, so classify is called from there.
        viewModelScope.launch {
            DBCollectionApi.classify(typeId, afterSync)
        }
    }

    /**
     * 调用collectionApi中的方法同步收藏句子集合
     * @param category 收藏分组
     * @param action 同步回调
     */
    fun syncThenAction(category: FavoriteCategory?, action: (String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            DBCollectionApi.syncCollection(category, action)
        }
    }

    override fun onCleared() {
        super.onCleared()
        WelderexLogApi.error(logTag, "[scb]-[bdc] onCleared()")

        loadJob?.cancel()
        loadJob = null

        // Cancelling moveJob stops any queued weight writes it had not yet run.
        moveJob?.cancel()
        moveJob = null
    }
}
