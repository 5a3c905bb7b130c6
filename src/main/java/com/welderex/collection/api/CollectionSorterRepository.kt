/*
 * Loads display data for a list of word entries by uwid on several coroutines and publishes a
 * sorted snapshot through itemsFlow. initialize builds one IInsideWord per uwid, indexes it in
 * itemMap and queues the uwid. startLoading then starts workers that take uwids from the queue and
 * call loadItem. Each load fills fields in place and bumps dirtyCount. triggerMerge then re-sorts
 * allItems and posts a copy on the main dispatcher. Call initialize before startLoading; release
 * cancels every launched coroutine.
 */
package com.welderex.collection.api

import androidx.annotation.WorkerThread
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import welderex.hub.WordDisplayUtil
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 流式词条加载仓库
 * 功能：
 * 1. 并发加载词条信息并流式返回
 * 2. 实时排序（按collectHead和词）
 * 3. 自动合并更新（减少UI刷新）
 */
class CollectionSorterRepository(
    // IO调度器，默认使用IO线程池
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
    // 触发合并的阈值：累计X个词条更新后执行一次合并排序
    private val mergeThreshold: Int = 100,
    // 最大并发加载数，默认64个并发任务
    private val maxConcurrency: Int = 64,

    private val viewModel: WordDisplayUtil
) : CoroutineScope {

    // 父协程作用域，使用SupervisorJob防止子协程失败影响整个作用域
    private val scope = CoroutineScope(SupervisorJob())

    // 线程安全的待处理uwid队列（用于存储待加载的词条uwid）
    private val pendingQueue = ConcurrentLinkedQueue<String>()

    // 所有已加载的数据集合（通过初始化注入）
    private val allItems = Collections.synchronizedList(mutableListOf<IInsideWord>())

    // uwid到数据项的映射表，用于快速查找和更新对应的数据项
    private val itemMap = ConcurrentHashMap<String, IInsideWord>()

    // 脏数据计数器，记录自上次合并后有多少词条完成加载
    private val dirtyCount = AtomicInteger(0)

    // 对外暴露的可观察数据流，UI层可以订阅此Flow获取最新数据
    private val _itemsFlow = MutableStateFlow<List<IInsideWord>>(emptyList())
    val itemsFlow: StateFlow<List<IInsideWord>> = _itemsFlow

    /**
     * allItems is still empty here, so the flow starts as an empty list until the first merge.
     */
    init {
        // 初始化时自动从allItems同步初始数据
        _itemsFlow.value = allItems.toList()
    }

    // 实现CoroutineScope接口的coroutineContext属性
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // 标记为WorkerThread，这是一个耗时的阻塞操作
    @WorkerThread
    private suspend fun loadItem(item: IInsideWord) {

        // The ".example" lookup runs only when ".dict" returns null; if both are null, both fields
        // become null and the item sorts by uwid.
        val word: IInsideWord? = withContext(ioDispatcher) {

            WordDisplayUtil.loadWordFromLexicon(viewModel, item.uwid.toString(), ".dict") ?:
            WordDisplayUtil.loadWordFromLexicon(viewModel, item.uwid.toString(), ".example")
        }

        // Writes under the allItems lock so sortItems never compares an item while it is half
        // updated.
        synchronized(allItems) {
            item.collectHead = word?.collectHead
            item.word = word?.word
        }

            // 增加脏数据计数并检查是否达到合并阈值
            if(dirtyCount.incrementAndGet() >= mergeThreshold || pendingQueue.isEmpty()) {
                // With 250 uwids and a threshold of 100, merges fire at the 100th and 200th load.
                // Every load that finishes after the queue has drained also triggers one, so the
                // last entries are published even below the threshold.
                triggerMerge()
            }
    }

    // 合并所有已加载数据并执行排序
    private suspend fun mergeUpdates() {

        // 0xFFFF is the largest Char value, so entries with no collectHead go last; ties are
        // ordered by word, or by uwid while word is null.
        sortItems(compareBy(
            {
                it.collectHead ?: 0xFFFF.toChar() // 没有collectHead按0xFFFF排序
            },
            {
                it.word ?: it.uwid
            }
        ))

        // 切换到主线程更新StateFlow
        withContext(Dispatchers.Main) {
            // Publishes a copy so collectors are not affected by later in-place sorts of allItems.
            _itemsFlow.value = allItems.toList()
        }
    }

    /**
     * Builds a sorted copy, then clears and refills allItems, so the same list object stays in
     * use.
     */
    private fun sortItems(selector: Comparator<IInsideWord>){

        // 排序后替换原列表内容
        synchronized(allItems) { allItems.sortedWith(selector) }.let {
            synchronized(allItems) {
                allItems.clear()
                allItems.addAll(it)
            }
        }

    }

    // 触发合并操作（检查脏数据计数后决定是否执行合并）
    private fun triggerMerge() {
        // getAndSet(0) means that when several triggers race, only one merges a given batch; the
        // rest read 0 and skip.
        launch(ioDispatcher) {
            // 原子性地获取并重置计数器，如果计数>0则执行合并
            if (dirtyCount.getAndSet(0) > 0) {
                mergeUpdates()
            }
        }
    }

    // 初始化/重置数据源，用新的uwid列表替换旧数据
    fun initialize(uwids: Collection<String>) {
        // 清空所有待处理队列和数据集合
        pendingQueue.clear()
        allItems.clear()
        itemMap.clear()
        dirtyCount.set(0)

        // 批量创建数据项并建立索引映射
        uwids.forEach { uwid ->
            IInsideWord(uwid).also {
                allItems.add(it)
                itemMap[uwid] = it
            }
        }

        // Entries start in uwid order until loads supply collectHead and word; the queue is filled
        // only after indexing, so workers always find their item.
        sortItems(compareBy { it.uwid })

        // 将所有uwid添加到待处理队列
        pendingQueue.addAll(uwids)
    }

    // 释放资源，取消所有协程任务
    fun release() {
        // 取消父协程作用域，会自动取消所有子协程
        this.coroutineContext.cancel()
    }

    // 开始加载流程
    fun startLoading() {
        // 根据最大并发数启动对应数量的工作协程
        repeat(maxConcurrency) {
            // Each worker ends once poll returns null, so calling this before initialize, or after
            // the queue drains, starts workers that exit at once.
            launch(ioDispatcher) {
                while (true) {
                    // 非阻塞方式从队列中获取uwid，如果队列为空则立即返回null并退出循环
                    val uwid = pendingQueue.poll() ?: break
                    // 根据uwid查找对应的数据项
                    val item = itemMap[uwid] ?: continue

                    try {
                        loadItem(item)

                    } catch (e: CancellationException) {
                        // Rethrowing cancellation lets release stop the workers instead of
                        // requeueing their uwids.
                        throw e
                    } catch (e: Exception) {

                        // The failed uwid goes to the tail of the queue, so it is retried after
                        // the others; a uwid that keeps failing is retried for as long as workers
                        // run.
                        pendingQueue.offer(uwid) // 重新入队
                    }

                }
            }
        }
    }
}
