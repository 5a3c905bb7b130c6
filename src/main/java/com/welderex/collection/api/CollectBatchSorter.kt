/*
 * Loads each uwid's word and collect head in parallel, then either groups the uwids by head or
 * returns them sorted. Both public methods follow the same path. They prefill a synchronized list
 * with one IInsideWord per uwid in input order and split the uwids into shards sized by
 * calculateChunkSize. One async job per shard on ioDispatcher fills the entries, all jobs are
 * awaited, and only then is the list read. Jobs write into entries shared through that list, so
 * the reading step must come after awaitAll.
 */
package com.welderex.collection.api

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import cn.welderex.lib.welderex_lib_common_base.vm.BaseLibViewModel
import welderex.hub.LazyKey
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * 集合批量排序器 - MapReduce模式批量加载排序
 *
 * 采用MapReduce思想的分组并行模式：
 *
 * Map阶段（并行加载）：
 * - 将uwids分成多个shard（子集合）
 * - 每个shard在独立的IO线程中并行调用viewModel.getCikuDataByUwid()
 * - 加载word和collectHead字段
 *
 * Reduce阶段（聚合排序）：
 * - 收集所有shard加载的Word数据到aggregatedWords（线程安全）
 * - 使用Java Comparator进行稳定排序
 * - 返回排序后的uwids列表
 *
 * 动态分组：根据数据量自动调整分组大小
 */
class CollectBatchSorter(
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
) {
    /**
     * Created once per sorter and shared by every shard job, so getCikuDataByUwid is called
     * concurrently from several IO threads.
     */
    val viewModel = BaseLibViewModel()

    /**
     * 批量获取uid列表的分组CollectHead映射
     * 使用MapReduce并行模式加载数据
     *
     * @param uwids uwid列表
     * @return CollectHead -> uwid列表的映射（按首次出现顺序）
     */
    suspend fun groupedHeadBatch(uwids: List<String>): Map<String, List<String>> = coroutineScope {
        // mutableMapOf keeps insertion order and groupBy meets heads in list order, so keys come
        // out in the order each head first appears among the uwids.
        val result = mutableMapOf<String, List<String>>()

        // Reduce：创建目标列表（线程安全）
        val aggregatedWords = Collections.synchronizedList(mutableListOf<IInsideWord>())
        // Entries exist before any job starts, so jobs only look them up and mutate them, and the
        // list's size and order never change while loading.
        uwids.forEach { uid ->
            aggregatedWords.add(IInsideWord(uid))
        }

        // Map：第一阶段 - 并行加载（根据数据量动态调整分组大小）
        val chunkSize = calculateChunkSize(uwids.size)
        // Example: 5,000 uwids give a chunk size of 50, so 100 shards, each run as one job.
        val shardedUids = uwids.chunked(chunkSize)
        val loadJobs =
            shardedUids.map { shard ->
                async(ioDispatcher) {
                    // 每个shard独立加载；找不到对应条目时结束该shard
                    for (uid in shard) {
                        try {
                            // find scans the shared list from the start and returns the first
                            // entry with this uwid; since every uid was added above, the break
                            // runs only if no entry matches.
                            val item = aggregatedWords.find { it.uwid == uid } ?: break
                            // 优先加载.dict，不存在时加载.example
                            val cikuData = viewModel.getCikuDataByUwid(
                                IInsideWord::class.java,
                                item.uwid.toString(),
                                ".dict",
                            ) ?: viewModel.getCikuDataByUwid(
                                IInsideWord::class.java,
                                item.uwid.toString(),
                                ".example",
                            )
                            // If both lookups return null, word becomes null and the head below
                            // falls back to "#".
                            item.word = cikuData?.word
                            // 使用collectHead字段优先，不存在时再用单词首字母
                            val defaultHead = LazyKey.normalize(cikuData?.word)
                                ?.firstOrNull()
                                ?.toString()
                                ?.uppercase() ?: "#"
                            // A stored collectHead wins; otherwise, for example, a word
                            // normalizing to "apple" yields "A".
                            item.collectHead = cikuData?.collectHead ?: defaultHead
                        } catch (e: Exception) {
                            // 失败时保守处理
                            val item = aggregatedWords.find { it.uwid == uid }
                            // An exception is absorbed per uid, so the shard moves on to its next
                            // uid and awaitAll does not fail; the entry gets an empty word and
                            // head "#".
                            if (item != null) {
                                item.word = ""
                                item.collectHead = "#"
                            }
                        }
                    }
                }
            }

        // 等待所有分组加载完成
        loadJobs.awaitAll()

        // 第二阶段 - 按collectHead分组
        aggregatedWords
            .groupBy { it.collectHead ?: "#" }
            .forEach { (collectHead, items) ->
                result[collectHead] = items.mapNotNull { it.uwid }
            }

        // Entries whose uwid is null are dropped from their group by mapNotNull.
        result
    }

    /**
     * 批量获取并按collectHead排序
     * 使用MapReduce分组并行模式
     *
     * 流程：
     * 1. 分组：将uids分成shard子集合
     * 2. 并行加载：每个shard独立调用viewModel加载数据
     * 3. 聚合：Reduce阶段排序
     *
     * @param uwids 获取采用的uwid集合
     * @param asc 是否升序，默认升序
     * @return 排序后的uwid列表
     */
    suspend fun sortBatch(uwids: List<String>, asc: Boolean = true): List<String> = coroutineScope {
        // Reduce：创建目标列表（线程安全）
        val aggregatedWords = Collections.synchronizedList(mutableListOf<IInsideWord>())
        uwids.forEach { uid ->
            aggregatedWords.add(IInsideWord(uid))
        }

        // Map：并行加载分组数据（根据数据量动态调整分组大小）
        val chunkSize = calculateChunkSize(uwids.size)
        val shardedUids = uwids.chunked(chunkSize)
        val loadJobs =
            shardedUids.map { shard ->
                async(ioDispatcher) {
                    // 每个shard独立加载；找不到对应条目时结束该shard
                    for (uid in shard) {
                        try {
                            val item = aggregatedWords.find { it.uwid == uid } ?: break
                            // 优先加载.dict，不存在时加载.example
                            val cikuData = viewModel.getCikuDataByUwid(
                                IInsideWord::class.java,
                                item.uwid.toString(),
                                ".dict",
                            ) ?: viewModel.getCikuDataByUwid(
                                IInsideWord::class.java,
                                item.uwid.toString(),
                                ".example",
                            )
                            item.word = cikuData?.word
                            // Unlike groupedHeadBatch there is no "#" fallback here, so an entry
                            // with neither collectHead nor word keeps a null head, which the
                            // comparator places last.
                            item.collectHead =
                                cikuData?.collectHead
                                    ?: cikuData?.word
                                        ?.firstOrNull()
                                        ?.toString()
                                        ?.uppercase()
                        } catch (e: Exception) {
                            // 失败时设置默认值
                            val item = aggregatedWords.find { it.uwid == uid }
                            if (item != null) {
                                item.word = ""
                                item.collectHead = "#"
                            }
                        }
                    }
                }
            }

        // 等待所有加载完成
        loadJobs.awaitAll()

        // Sorting runs only after awaitAll, when no job still writes to the entries.
        aggregatedWords.sortItemsCompat()

        if (asc.not()) {
            // Reversing the ascending order also moves entries with null heads or words from the
            // end to the front.
            aggregatedWords.reverse()
        }

        aggregatedWords.mapNotNull { item -> item.uwid }
    }

    /**
     * 根据数据总量动态计算分组大小
     */
    private fun calculateChunkSize(totalSize: Int): Int = when {
        // Up to 1,000 uwids, every uwid gets its own job, so 800 uwids start 800 jobs. Above that,
        // shards grow per tier, so 60,000 uwids at 200 per shard give 300 jobs.
        totalSize <= 1_000 -> 1 // 小数据量：每条一shard
        totalSize <= 10_000 -> 50 // 中等数据量：50条一shard
        totalSize <= 50_000 -> 100 // 大数据量：100条一shard
        else -> 200 // 超大数据量：200条一shard
    }

    /**
     * 按collectHead、word、uwid排序（Java Comparator实现）
     * 排序规则：大小写敏感，null排在最后
     * 1. 按collectHead排序（A-Z < a-z，大写字母优先）
     * 2. 按word排序（大小写敏感，A < B < a < b）
     * 3. 按uwid兜底防不稳定性（仅在word相同时使用）
     * 时间复杂度：O(n log n) | 空间复杂度：O(n)
     */
    private fun MutableList<IInsideWord>.sortItemsCompat() {
        // sortWith on a list is stable, so entries the comparator rates equal keep their input
        // order.
        this.sortWith(
            Comparator { a, b ->
                // 按collectHead排序（大小写敏感）
                when {
                    // Keys are compared in turn: head, then word, then uwid. At the head and word
                    // levels a null key sorts after any non-null one.
                    a.collectHead == null && b.collectHead == null -> 0
                    a.collectHead == null -> 1
                    b.collectHead == null -> -1
                    else -> {
                        // String.compareTo orders by UTF-16 code units, so uppercase ASCII letters
                        // precede lowercase ones and "B" sorts ahead of "a".
                        val headResult = a.collectHead!!.compareTo(b.collectHead!!)
                        if (headResult != 0) {
                            headResult
                        } else {
                            // 按word排序（大小写敏感 A < B < a < b）
                            when {
                                a.word == null && b.word == null -> 0
                                a.word == null -> 1
                                b.word == null -> -1
                                else -> {
                                    val wordResult = a.word!!.compareTo(b.word!!)
                                    // On equal words the uwids break the tie. A null uwid on the
                                    // left yields 0, while a null uwid on the right is compared as
                                    // an empty string, which puts that entry first.
                                    if (wordResult != 0) {
                                        wordResult
                                    } else {
                                        // 按uwid兜底防不稳定性（仅在word相同时使用）
                                        a.uwid?.compareTo(b.uwid ?: "") ?: 0
                                    }
                                }
                            }
                        }
                    }
                }
            },
        )
    }
}
