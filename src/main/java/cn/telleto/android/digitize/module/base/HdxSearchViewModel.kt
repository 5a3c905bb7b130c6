/*
 * ViewModel behind a search screen. Typed queries are debounced into searchTrigger. That trigger,
 * combined with the dtype filter and purchased flag, is mapped to searchResultState, whose tabs
 * keep selectedTypeFlow pointing at an available tab. Per-tab paging flows are built from local
 * lexicon dictionaries and cached per type. dictVectorSearch normalizes text, encodes it with a
 * model held by the shared HdxSearchManager, searches a loaded index, caches hits under a
 * per-query key and keeps scores of 60 or more; releaseVectorResources closes those models and
 * indexes and clears the manager's caches.
 */
package cn.telleto.android.digitize.module.base

import android.os.Build
import android.text.Html
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.base.AppBaseApplication
import welderex.hub.LexiconDict
import com.welderex.log.api.WelderexLogApi
import com.welderex.vector.hdx.HdxSearchBridge
import com.welderex.vector.pojo.AppLLMType
import com.welderex.vector.pojo.AppSearchWordItem
import welderex.hub.AppListWordModel
import welderex.hub.AppSearchResultState
import welderex.hub.HdxSearchManager
import welderex.hub.TextNormalizer
import java.text.Normalizer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Opt-in is needed because searchResultState uses flatMapLatest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
open class HdxSearchViewModel : BaseViewModel() {

    companion object {
        /**
         * Computed once on first use; every log call in this class passes it.
         */
        private val TAG: String by lazy {
            HdxSearchViewModel::class.java.simpleName
        }

        /** The log tag, handed to AppHolder.tagOf by the search flow. */
        val logTagProvider: String get() = TAG
    }

    /**
     * gtype is read only on first access, so later changes to gtype do not switch the dictionary
     * this property returns.
     */
    private val dictLocalDict by lazy {
        val dictTypeStr = "wys_lwddgjyycd_${gtype}.dict"
        WelderexAppLexiconApi.getADict(dictTypeStr)
    }

    /**
     * Loaded once per instance from the resource loader, for the current gtype.
     */
    private val suggLocalDict by lazy {
        DictResourceLoader.instance.getLocalDict(gtype.toString(), ".sugg", false)
    }

    /**
     * Kept as a Lazy object, not a delegate, so callers read exampleLocalDict.value, as
     * buildSearchParams does for sentence searches.
     */
    val exampleLocalDict = lazy {
        DictResourceLoader.instance.getLocalDict(gtype.toString(), ".example", false)
    }

    private val archetypeLocalDict by lazy {
        DictResourceLoader.instance.getLocalDict(gtype.toString(), ".archetype", false)
    }

    /**
     * This very list is returned by getSuggPurchasedDtypes when the purchased filter is on, so
     * whatever fills it changes that filter.
     */
    val broughtDtypes by lazy {
        arrayListOf<String>()
    }

    /**
     * Zero means no query yet, which makes the next onQueryChanged emit at once.
     */
    private var lastQueryTime = 0L          // 上次查询时间戳
    var lastEmitTime  = 0L
    /**
     * Holds the pending delayed emission; each onQueryChanged cancels it before deciding again.
     */
    private var debounceJob: Job? = null

    private val suggWordList = listOf(AppWordListType.WORD_TYPE_SUGG_WORD)
    private val defaultWordList = listOf(AppWordListType.WORD_TYPE_SUGG_WORD)

    /**
     * Set on every keystroke, even when the search emission is delayed; queryText is this same
     * object typed read-only.
     */
    val queryState : MutableStateFlow<String> = MutableStateFlow("")
    val queryText: StateFlow<String> = queryState

    // SharedFlow 用于触发每次的新搜索请求
    val searchTrigger = MutableSharedFlow<String>(replay = 1)

    /**
     * Persisted through SharedPreferenceDelegate; filterDtypeFlow is seeded from the stored value
     * only once, at construction.
     */
    private var filterDtype: String by SharedPreferenceDelegate("164", "8027")
    val filterDtypeFlow : MutableStateFlow<String> = MutableStateFlow(filterDtype)

    /**
     * The key contains the logged-in user's uid, so each user keeps a separate purchased-filter
     * setting, read when the ViewModel is built.
     */
    private var filterPurchased: Boolean by SharedPreferenceDelegate("160_${WelderexAppAccountApi.getCurrentLoginUserUid()}", false)
    val purchasedFlow: MutableStateFlow<Boolean> = MutableStateFlow(filterPurchased)

    private val busyFlow : MutableStateFlow<Boolean> = MutableStateFlow(false)
    val busyState: StateFlow<Boolean> = busyFlow

    /**
     * Written by searchResultState's onEach whenever a result brings tabs.
     */
    val selectedTypeFlow: MutableStateFlow<AppWordListType?> = MutableStateFlow(null)
    val selectedTypeState: StateFlow<AppWordListType?> = selectedTypeFlow

    private val briefInterpretation: Int by SharedPreferenceDelegate("072", 1)
    /**
     * One paging flow per tab type, stored as Flow<*> so getPagingData must cast on the way out.
     */
    val pagingDataCache = ConcurrentHashMap<AppWordListType, Flow<*>>()

    // ===== 原生 StateFlow.stateIn 处理搜索结果 =====
    val searchResultState : StateFlow<AppSearchResultState> = combine(
        searchTrigger.distinctUntilChanged(),
        filterDtypeFlow,
        purchasedFlow
    ) { query, _, _ -> query }
        .flatMapLatest { flowOf(AppSearchResultState()) }
        .onEach { searchResult ->
            val currentSelected: AppWordListType? = selectedTypeFlow.value
            // This step runs only while searchResultState has a collector, and for 5 seconds after
            // the last one leaves, because of WhileSubscribed(5000).
            @Suppress("UNCHECKED_CAST")
            val tabs = searchResult.availableTabs as List<AppWordListType>
            // An empty tab list leaves the selection as it was.
            if (tabs.isNotEmpty()){
                // The current tab survives only if still offered; e.g. selected PHRASE with tabs
                // [WORD, SENTENCE] moves the selection to WORD.
                if (currentSelected != null && tabs.contains(currentSelected)){
                    selectedTypeFlow.value = currentSelected
                }else{
                    selectedTypeFlow.value = tabs.firstOrNull()
                }
            }
        }
        .stateIn(
            scope       = viewModelScope,
            started     = SharingStarted.WhileSubscribed(5000),
            initialValue = AppSearchResultState()
        )

    /**
     * Completed elsewhere; releaseVectorResources frees nothing until it is.
     */
    val initDeferred = CompletableDeferred<Unit>()
    /**
     * Flipped to true by initFstModule on the IO dispatcher.
     */
    val fstLoadedFlow : MutableStateFlow<Boolean> = MutableStateFlow(false)
    val fstLoadedState: StateFlow<Boolean> = fstLoadedFlow.asStateFlow()

    /**
     * Process-wide manager; its caches, locks and loaded models are shared by every ViewModel
     * instance.
     */
    val vectorSearchManager = HdxSearchManager.getInstance(AppBaseApplication.instance)

    /**
     * z picks the Chinese model, index language and normalization; otherwise the English ones are
     * used.
     */
    fun dictVectorSearch(text:String, z:Boolean,type: AppWordListType): List<AppSearchWordItem> {
        val modelType = if (z)  AppLLMType.BGE_ZH  else AppLLMType.BGE_EN
        val lang  = if (z) "zh" else "en"

        // Stays null when the type has no index, which makes the method return an empty list.
        var filteredResults = null as ArrayList<AppSearchWordItem>?
        val indexFileName = when(type) {
            AppWordListType.WORD_TYPE_SUGG_WORD,AppWordListType.WORD_TYPE_SUGG_DICT_FILTER   -> "wys_lwddgjyycd_8221_words_${lang}_index.bin"
            AppWordListType.WORD_TYPE_SUGG_PHRASE   -> "wys_lwddgjyycd_8221_phrases_${lang}_index.bin"
            AppWordListType.WORD_TYPE_SUGG_ZH_EN    -> "wys_lwddgjyycd_8221_entries_${lang}_index.bin"
            AppWordListType.WORD_TYPE_SUGG_SENTENCE ->  "wys_lwddgjyycd_8221_example_${lang}_index.bin"
            else -> null
        }

        // The block runs only for the four index-backed types.
        indexFileName?.let { filename ->
            val queryText = if(z){
                // Chinese path: normalize, trim, collapse whitespace to one space, then delete
                // bracketed segments.
                val normalized = TextNormalizer.normalizationInput(text).orEmpty().trim()
                normalized.replace(TextNormalizer.WHITESPACE,  " ")
                    .replace(TextNormalizer.BRACKETED,   "")
            }else {
                // Other path: decompose to NFD and delete whatever COMBINING_MARKS matches.
                TextNormalizer.COMBINING_MARKS.matcher(
                    Normalizer.normalize(TextNormalizer.normalizationInput(text).orEmpty(), Normalizer.Form.NFD)
                ).replaceAll("")
            }

            val manager = vectorSearchManager
            // The key joins model, index file, cleaned text and the constant 20, so the same text
            // in two tabs is cached twice.
            val cacheKey = "vector:${modelType.name}:$filename:$queryText:20"
            val vectorCache = manager.vectorCache
            // 每个 key 只由一个线程计算，其余线程等待后直接读缓存
            val results = vectorCache[cacheKey] ?: run {
                val keyLock = manager.keyLocks.getOrPut(cacheKey) { Any() }
                synchronized(keyLock) {
                    val existing = vectorCache[cacheKey]
                    if (existing != null) {
                        // The lock object is removed once a result exists, so keyLocks does not
                        // keep one entry per past query.
                        manager.keyLocks.remove(cacheKey, keyLock)
                        existing
                    } else {
                        try {
                            // Index loading is guarded by the manager-wide indexLock and rechecked
                            // inside it, so a file is loaded by one thread while others wait.
                            var index = manager.faissIndexCache[filename]
                            if (index == null) {
                                index = synchronized(manager.indexLock) {
                                    manager.faissIndexCache[filename] ?: manager.loadIndex(filename)
                                }
                            }
                            // Load and encoding failures yield an empty list, and that empty list
                            // is cached under the key like a real result, until the caches are
                            // cleared.
                            val found: List<AppSearchWordItem> = if (index == null) {
                                WelderexLogApi.eLog("[HdxSearchManager] searchVector: failed to load index=$filename")
                                emptyList()
                            } else {
                                val model = manager.getModel(modelType)
                                val cleaned = manager.cleanQuery(queryText, modelType)
                                WelderexLogApi.nLog("[HdxSearchManager] searchVector: raw='$queryText', cleaned='$cleaned'")
                                val vector = model.encode(cleaned)
                                if (vector == null) {
                                    WelderexLogApi.eLog("[HdxSearchManager] searchVector: vector encoding failed for query=$cleaned")
                                    emptyList()
                                } else {
                                    val hits = index.search(manager.appContext, filename, vector)
                                    WelderexLogApi.nLog("[HdxSearchManager] searchVector: query=$queryText, indexName=$filename, results=${hits.size}")
                                    hits
                                }
                            }
                            vectorCache[cacheKey] = found
                            found
                        } finally {
                            // Runs even when encoding or searching throws; in that case nothing is
                            // cached and the exception reaches the caller.
                            manager.keyLocks.remove(cacheKey, keyLock)
                        }
                    }
                }
            }

            // The score filter keeps 60 and above; hits scoring 75, 60 and 59 keep the first two.
            filteredResults = arrayListOf()
            for (item in results) {
                if (item.score >= 60) {
                    filteredResults!!.add(item)
                }
            }
        }

        val tsCount = filteredResults?.size ?: 0
        WelderexLogApi.debug(TAG,"[sugg] dictVectorSearch() $type $modelType $indexFileName text=$text count=$tsCount")
        // Returns an empty list both for unsupported types and for no qualifying hits.
        return filteredResults ?: listOf()
    }

    fun getLocalDict(): LexiconDict? = dictLocalDict

    /** The dictionary entry (JSON) of uwid in the current gtype's dictionary, or null. */
    fun getDictStringByUwid(uwid: String?): String? = getCikuDataByUwid(uwid, ".dict")

    open fun getSuggWordList():List<AppWordListType> = suggWordList

    /**
     * searchByKeyText returns tab-separated uwids; "a\tb" becomes ["a", "b"]. With no dictionary
     * or no match, the list is empty.
     */
    fun dictCommonSearch(word:String): ArrayList<String> {
        val uwids = ArrayList<String>()
        getLocalDict()?.let { dict ->
            dict.searchByKeyText(word)?.let {
                val bs = it.split("\t")
                uwids.addAll(bs)
            }
        }
        WelderexLogApi.debug(TAG,"[sugg]-[base] dictCommonSearch() word=$word uwid=$uwids")
        return uwids
    }

    /**
     * Sentence tabs search the example dictionary and all others the main one; only DICT_FILTER
     * sorts by the stored filterDtype, and purchased dtypes restrict results only while the
     * purchased filter is on.
     */
    open fun buildSearchParams(type: AppWordListType,  wordList: List<AppListWordModel>): SearchParams {
        val searchDict = if(type == AppWordListType.WORD_TYPE_SUGG_SENTENCE) exampleLocalDict.value else getLocalDict()
        val filterDtypes = getSuggPurchasedDtypes()
        val sortDtypes = if (type==AppWordListType.WORD_TYPE_SUGG_DICT_FILTER) listOf(filterDtype) else null
        return SearchParams( dict = searchDict, filterDtypes = filterDtypes, sortDtypes = sortDtypes)
    }

    fun initFstModule() {
        WelderexLogApi.error(TAG,"[fst] load() start")
        viewModelScope.launch(Dispatchers.IO) {
            fstLoadedFlow.value = true
        }
    }

    /**
     * Null means no dtype restriction.
     */
    fun getSuggPurchasedDtypes(): List<String>? {
        if (filterPurchased){
            WelderexLogApi.dLog("[sugg] getSuggPurchasedDtypes() broughtDtypes=${broughtDtypes}")
            return broughtDtypes
        }
        return null
    }

    /**
     * The gap is measured between calls, not between emissions, so steady typing keeps deferring
     * the search.
     */
    fun onQueryChanged(query: String) {
        val now      = System.currentTimeMillis()
        val lastTime = lastQueryTime
        lastQueryTime = now
        // The first call, or one coming more than 1000 ms after the previous call, searches at
        // once. E.g. calls at t=1000 and t=1100 give interval 100 and a 450 ms delay.
        val takeNow  = lastTime == 0L || now - lastTime > 1000L   // >1s 立即查询
        val interval = if (takeNow) 0L else now - lastTime

        // Html.fromHtml strips markup and decodes entities, so "&amp;" becomes "&"; empty input
        // skips it.
        val text = if (query.isEmpty()) query
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(query, Html.FROM_HTML_MODE_LEGACY).toString().trim()
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(query).toString().trim()
        }
        val lastQuery = queryState.value
        WelderexLogApi.dLog("[sugg] interval=$interval lastQuery=$lastQuery query=$query trim text=$text")
        queryState.value = text

        // Cancelling here means only the last query of a burst reaches searchTrigger.
        debounceJob?.cancel()

        if (takeNow) {
            // ① 立即查询
            lastEmitTime = System.currentTimeMillis()
            // searchResultState applies distinctUntilChanged to the trigger, so emitting the same
            // text again starts no new search.
            searchTrigger.tryEmit(text.trim())
            return
        }

        // ② 防抖：根据 interval 决定延迟
        val delayMs = when {
            interval < 120L  -> 450L    // 极速输入
            interval < 300L  -> 350L    // 较快输入
            else             -> 150L    // 正常输入
        }

        // After the delay, the text captured by this call is emitted, not the latest queryState.
        debounceJob = viewModelScope.launch {
            delay(delayMs)
            lastEmitTime = System.currentTimeMillis()
            searchTrigger.tryEmit(text.trim())
        }
    }

    /**
     * Params are rebuilt and logged on every call, but only the first call per type builds the
     * Pager. Later calls return the cached flow, so a new wordList or changed filters apply only
     * after the entry is removed. cachedIn keeps pages alive for the ViewModel's lifetime.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPagingData(type: AppWordListType, wordList: List<AppListWordModel>): Flow<PagingData<Any>> {
        val operation = buildSearchParams(type,wordList)
        val size = wordList.size
        WelderexLogApi.debug(TAG, "[sugg] getPagingData() type=$type size=$size filterDtypes=${operation.filterDtypes} sortDtypes=${operation.sortDtypes}")
        return pagingDataCache.getOrPut(type) {
            Pager(
                config = PagingConfig(pageSize = 20, prefetchDistance = 5, enablePlaceholders = false),
                pagingSourceFactory = PagingSourceFactory(wordList, operation)
            ).flow
                .cachedIn(viewModelScope)
        } as Flow<PagingData<Any>>
    }

    /** The word model a suggestion row shows: the one the row holds (a subclass looks it up when the row holds none). */
    open fun getSuggestionItemWordModel(item: AppListWordModel): Flow<AppWordModel?> = flowOf(item.wordModel)

    /**
     * Subclasses may supply a starting query; the base has none.
     */
    open fun getDefaultQuery(): String? = null

    open fun getDefaultWordList(): List<AppWordListType> = defaultWordList

    /**
     * Hook for subclasses to drop or reorder tabs; the base returns the map unchanged.
     */
    open fun filterResults(results: Map<AppWordListType, List<AppListWordModel>>): Map<AppWordListType, List<AppListWordModel>> {
        return results
    }

    /**
     * Skipped entirely until initDeferred completes; the elapsed time is logged either way.
     */
    fun releaseVectorResources() {
        val startTime = System.currentTimeMillis()

        if (initDeferred.isCompleted) {
            val manager = vectorSearchManager
            // Cancels the manager's scheduled release task so it cannot run against resources
            // being torn down here.
            manager.handler.removeCallbacks(manager.releaseTask)
            manager.lastAccessTime = -1L
            HdxSearchBridge.releaseAll()
            val faissIndexCache = manager.faissIndexCache
            val modelCache = manager.modelCache
            for (model in modelCache.values) {
                // Each model session closes in its own try, so one failing close is logged and the
                // remaining models are still closed.
                try {
                    val session = model.session
                    session?.close()
                    model.session = null
                    WelderexLogApi.nLog("[llm] onnx model=${model.modelType.modelFileName} close() successfully")
                } catch (e: Exception) {
                    WelderexLogApi.exception(model.tag, e, "[llm] close() failed")
                }
            }
            // Clearing the model and index maps makes the next vector search load them again.
            modelCache.clear()
            for (index in faissIndexCache.values) {
                index.close()
            }
            faissIndexCache.clear()
            System.gc()
            WelderexLogApi.nLog("[HdxSearchManager] releaseVectorResources: faiss & models released")
            // Result caches are cleared too, so cached hits, including cached empty failures, are
            // dropped.
            manager.searchCache.clear()
            manager.vectorCache.clear()
            manager.lookupCache.clear()
            manager.suggCache.clear()
            WelderexLogApi.nLog("[HdxSearchManager] clearCache: cache cleared")
            WelderexLogApi.nLog("[HdxSearchManager] releaseAll: all resources released")
        }

        val timeTaken = System.currentTimeMillis() - startTime
        WelderexLogApi.nLog("[fst] release success ts=$timeTaken")
    }
}
