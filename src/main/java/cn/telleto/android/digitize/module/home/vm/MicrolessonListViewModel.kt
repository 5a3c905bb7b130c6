/*
 * Loads a course's microlesson data from a lexicon store and publishes it to the UI as LiveData.
 * loadMicrolessonData reads structure.json and the per-dtype content json, then builds the
 * accessible lesson list with buildContents. It splits that list into tabs by id and posts tabs,
 * titles, content and access flags. loadMicrolessonIndexMap reads index.json into a flat list of
 * header rows and lessons, which filterVideoMicrolessonInfos then searches. Both loaders share
 * currentDtype, microlessonInfo and a lesson cache keyed by dtype, and they change this state from
 * IO coroutines.
 */
package cn.telleto.android.digitize.module.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.MicrolessonTabStructureInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonInfo
import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.Types
import welderex.hub.AccessChecker
import welderex.hub.BannerCoverCache
import welderex.hub.CourseStudyHolder
import welderex.hub.GsonUtils
import welderex.hub.MemberLevelResolver
import welderex.hub.MemberPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * ViewModel for module_home - microlesson list.
 * Handles data loading, course join state, filtering and index map parsing.
 */
class MicrolessonListViewModel : BaseViewModel() {

    val toolbarConfig = MutableLiveData(BaseToolbarConfig())
    val indexKeys = MutableLiveData<List<String>>()
    val busy = MutableLiveData(false)
    val messages = MutableLiveData<String>()

    private var currentDtype: String? = null
    /**
     * Evaluated once, with whatever currentDtype holds at first access, so both loaders set
     * currentDtype before touching lexiconDao; later dtype changes do not re-resolve it.
     */
    private val moduleInfo by lazy {
        GsonUtils.parseModuleIntroInfo(currentDtype, gson)
    }

    /**
     * Depends on moduleInfo, so it is also fixed by the first dtype seen; a null module id gives
     * the key ".lesson".
     */
    private val lexiconDao by lazy {
        WelderexAppLexiconApi.getADict("${moduleInfo?.id ?: ""}.lesson")
    }

    val tabTitles = MutableLiveData<List<String>>(emptyList())
    /**
     * Holds the value returned by BannerCoverCache.resolveBannerDrawable for the current course
     * cover.
     */
    val titleText = MutableLiveData(0)
    var tabStructures: List<MicrolessonTabStructureInfo>? = null

    //课程数据
    var microlessonInfo: VideoMicrolessonInfo? = null

    /**
     * Cache for buildContents: the dtype the cached list was built for, plus the list itself; both
     * are reset to null whenever microlessonInfo is re-parsed.
     */
    private var cachedDtype: String? = null
    private var cachedContents: MutableList<VideoMicrolessonContentInfo>? = null

    val tabsLive = MutableLiveData<List<MicrolessonTabStructureInfo>?>()

    /**
     * Written by both loaders: loadMicrolessonData posts the plain accessible list, while
     * loadMicrolessonIndexMap posts header rows mixed with lessons, so whichever finishes last
     * wins.
     */
    val contentItems = MutableLiveData<List<VideoMicrolessonContentInfo>>()

    // Content item id -> flag from AccessChecker
    val joinFlags = MutableLiveData<Map<String?, Boolean?>?>()

    val filteredItems = MutableLiveData<List<VideoMicrolessonContentInfo>>()

    val loading = MutableLiveData(false)

    val joinState = MutableLiveData(false)

    /**
     * For dtype "abc", this returns "abc_cz.json" when the gtype permission is active and the
     * resolved level is neither ADVANCED nor NONE; otherwise it returns "abc.json".
     */
    private fun resolveJsonFileName(dtype: String): String =
        if (MemberPermissions.isGtypeActive() &&
            MemberLevelResolver.resolveLevel(true) != LwddV7MemberLevel.ADVANCED &&
            MemberLevelResolver.resolveLevel(true) != LwddV7MemberLevel.NONE
        ) {
            "${dtype}_cz.json"
        } else {
            "${dtype}.json"
        }

    /**
     * Check join/leave state for course.
     * @param dtype Course ID
     */
    fun checkJoinState(dtype: String?) {
        // A null or empty dtype, or a logged-out user, posts false without querying the holder.
        if (!dtype.isNullOrEmpty() && WelderexAppAccountApi.isLogin()) {
            viewModelScope.launch(Dispatchers.IO) {
                val isJoined = CourseStudyHolder.instance.hasUnfinishedCourse(
                    WelderexAppAccountApi.getCurrentLoginUserUid(), dtype
                )
                joinState.postValue(isJoined)
            }
        } else {
            joinState.postValue(false)
        }
    }

    /**
     * Filter video microlesson info list based on search key.
     * @param key Search keyword
     */
    fun filterVideoMicrolessonInfos(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Searches the list last posted to contentItems; if nothing has loaded yet, it logs
            // and posts nothing, so filteredItems keeps its old value.
            val list = contentItems.value
            if (list.isNullOrEmpty()) {
                WelderexLogApi.error(TAG, "哪来的数据来搜索啊。")
                return@launch
            }
            // An empty key restores the unfiltered list.
            if (key.isEmpty()) {
                filteredItems.postValue(list)
                return@launch
            }

            // Plain case-sensitive substring match on chn, def or word; header rows from
            // loadMicrolessonIndexMap carry their index key in def, so a header survives when its
            // key contains the search text.
            val intermediate = list.filter {
                (it.chn?.contains(key) == true) || (it.def?.contains(key) == true) || (it.word?.contains(key) == true)
            }

            // Drop duplicates by id + word
            val seen = HashSet<String>()
            // HashSet.add returns false for a key already seen, so only the first item for each
            // id+word pair is kept; two rows with id "7" and word "a" become one.
            val filtered = intermediate.filter { item ->
                val key = "${item.id}${item.word}"
                seen.add(key)
            }

            filteredItems.postValue(filtered.toMutableList())
        }
    }

    /**
     * Load index.json for the given course dtype and build the item list,
     * each index key followed by its matching lesson items.
     * Populates content items, filtered items and index keys.
     *
     * @param dtype Course id
     */
    fun loadMicrolessonIndexMap(dtype: String) {
        viewModelScope.launch(Dispatchers.IO) {
            currentDtype = dtype
            loading.postValue(true)

            // Without index.json, the loader clears the loading flag and posts no lists.
            val content = lexiconDao?.findByKey("index.json")

            if (content == null) {
                loading.postValue(false)
                return@launch
            }

            // Parses the content json only if no load has done so yet; it then drops the cache so
            // buildContents rebuilds against the new info.
            if (microlessonInfo == null) {
                val jsonStr = lexiconDao?.findByKey(resolveJsonFileName(currentDtype ?: ""))
                microlessonInfo = if (!jsonStr.isNullOrEmpty()) {
                    runCatching {
                        WelderexAppJsonApi.getMoshi().adapter(VideoMicrolessonInfo::class.java).nullSafe().fromJson(jsonStr)
                    }.onFailure {
                        WelderexLogApi.exception(
                            "WelderexAppJsonApi", it,
                            "fromJson() jsonStr=${jsonStr} type=${VideoMicrolessonInfo::class.java}"
                        )
                    }.getOrNull()
                } else {
                    null
                }
                cachedContents = null
                cachedDtype = null
            }

            // Lookup of accessible lessons by id; lessons that buildContents dropped cannot appear
            // in any index section.
            val microContents = buildContents(false)
            val contentIdMap = microContents.associateBy { it.id }

            // Build tabs and content
            val tabs = JSONArray(content)
            val indexKeys = mutableListOf<String>()
            var indexedContentItems = mutableListOf<VideoMicrolessonContentInfo>()

            // Each array element is an object such as {"A":[{"id":"1","word":"x"}]}. Its first
            // property name becomes the index key, and its array lists the lessons for that key.
            for (pos in 0 until tabs.length()) {
                val objTemp = tabs.getJSONObject(pos)
                val keys = objTemp.names()
                // An object with no names makes keys null, so the key becomes the text "null" and
                // its section ends up empty.
                val key = keys?.get(0).toString()
                val valueJson = objTemp.optJSONArray(key)?.toString()
                val filterTemp = VideoMicrolessonContentInfo()
                // viewType 0 marks this synthetic row as a section header whose label is held in
                // def.
                filterTemp.viewType = 0
                filterTemp.def = key
                indexKeys.add(key)
                WelderexLogApi.debug(TAG, "loadMicrolessonIndexMap() dtype=$dtype visibleCount=${contentIdMap.size}" +
                        " valueJson=${valueJson}")
                val valueList = if (!valueJson.isNullOrEmpty()) {
                    val itemListType = Types.newParameterizedType(List::class.java, VideoMicrolessonContentInfo::class.java)
                    runCatching {
                        val adapter = WelderexAppJsonApi.getMoshi().adapter<List<VideoMicrolessonContentInfo>>(itemListType).nullSafe()
                        adapter.fromJson(valueJson)
                    }.onFailure {
                        WelderexLogApi.exception(
                            "WelderexAppJsonApi", it,
                            "fromJson() jsonStr=${valueJson} type=${itemListType}"
                        )
                    }.getOrNull()
                } else {
                    null
                }
                // Each entry is replaced by a clone of the accessible lesson with the same id,
                // taking the entry's word. In the example, lesson "1" is cloned with word "x".
                // Unknown or inaccessible ids are skipped.
                val valueTemp = valueList?.mapNotNull {
                    contentIdMap[it.id]?.clone()?.also { c -> c.word = it.word }
                }

                // A header is emitted only when its section has at least one lesson, although its
                // key is still added to indexKeys.
                if (!valueTemp.isNullOrEmpty()) {
                    indexedContentItems.add(filterTemp)
                    indexedContentItems.addAll(valueTemp)
                }
            }

            this@MicrolessonListViewModel.contentItems.postValue(indexedContentItems)
            filteredItems.postValue(indexedContentItems)
            this@MicrolessonListViewModel.indexKeys.postValue(indexKeys)
            loading.postValue(false)
        }
    }

    /**
     * Build the full list of VideoMicrolessonContentInfo for the current detail.
     * Applies authorization filtering and sets the free flag ("1"/"0") by each
     * item's position in the module info's free list.
     *
     * Results are cached by dtype and reused when possible.
     *
     * @param forceRefresh Rebuild even if a cached list for the dtype exists
     * @return List of lesson items (never null)
     */
    fun buildContents(forceRefresh: Boolean): MutableList<VideoMicrolessonContentInfo> {
        // Without parsed info, this returns a fresh empty list that is not cached.
        val info = microlessonInfo ?: return ArrayList()

        // Returns the cached list instance itself, so callers share and can mutate it.
        if (!forceRefresh && cachedDtype == info.dtype) {
            cachedContents?.let { return it }
        }

        val authorized = isAuthorized(info.dtype)
        val all = info.content?.mapNotNull { item ->
            WelderexLogApi.info(TAG, "display_time = " + item.display_time + "  ts = " +
                    WelderexAppEnvApi.getTs().toLong())
            // Items with a null or empty id, or that fail isAccessible for the course
            // authorization computed once above, are dropped.
            val clone = if (item.id.isNullOrEmpty() || !isAccessible(item.dtype.orEmpty(), item.display_time, authorized)) {
                null
            } else{
                item.clone()
            }
            clone
        }?.toMutableList() ?: ArrayList()

        // Free tag injection from moduleInfo
        val free = moduleInfo?.free
        // Indexes count positions in the filtered list, not in info.content. With free =
        // ["0","2"], the first and third surviving lessons get "1", and every other lesson gets
        // "0".
        all.forEachIndexed { index, c ->
            c.free = if (free != null && free.contains(index.toString())) "1" else "0"
        }

        cachedDtype = info.dtype
        cachedContents = all
        return all
    }

    /**
     * Calculate join flags for the given content items.
     *
     * @param dtype   Course dtype
     * @param content Lesson list
     */
    fun buildJoinFlags(dtype: String?, content: List<VideoMicrolessonContentInfo>?) {
        // If either argument is null, nothing is posted and the previous flags remain.
        if (dtype == null || content == null) return

        val flags = HashMap<String?, Boolean?>()
        // When ids are duplicated, the later item's flag overwrites the earlier one.
        content.forEach { item ->
            flags[item.id] = welderex.hub.AccessChecker.check(dtype, item.id)
        }
        joinFlags.postValue(flags)
    }

    /**
     * Toggle course join/leave state.
     * Joins if not yet joined, leaves if joined.
     */
    fun toggleJoinCourse() {
        // Does nothing until a loader has set currentDtype.
        val dtype = currentDtype ?: return
        if (WelderexAppAccountApi.isLogin()) {
            viewModelScope.launch(Dispatchers.IO) {
                val holder = CourseStudyHolder.instance
                // Re-queries the holder instead of trusting joinState, so the toggle acts on the
                // stored state.
                val isJoined = holder.hasUnfinishedCourse(
                    WelderexAppAccountApi.getCurrentLoginUserUid(), dtype
                )
                val success = if (isJoined) {
                    // Leave the course
                    holder.clearCourseProduct(dtype)
                } else {
                    // Join the course
                    holder.recordCourseTime(dtype, WelderexAppEnvApi.getServertime())
                }
                if (success) {
                    // Update join state to the opposite
                    joinState.postValue(!isJoined)
                } else {
                    // On failure, it re-reads the real state through checkJoinState instead of
                    // guessing.
                    checkJoinState(dtype)
                }
            }
        } else{
            joinState.postValue(false)
        }
    }

    /**
     * Load the microlesson list data for the given course dtype.
     * Reads structure.json, then the per-dtype content json.
     * Populates tab titles, tab structures, content items and join flags.
     *
     * @param dtype Course id
     */
    fun loadMicrolessonData(dtype: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Must be set before the first lexiconDao access below, which fixes moduleInfo for
            // this view model.
            currentDtype = dtype
            titleText.postValue(BannerCoverCache.resolveBannerDrawable(BannerCoverCache.getCover(dtype)))

            checkJoinState(dtype)

            val lexiconDao = lexiconDao

            // Phase 1: read structure.json (tab structure)
            val structureStr = lexiconDao?.findByKey("structure.json")
            WelderexLogApi.debug(TAG, "loadMicrolessonData() dtype=$dtype structure.json->$structureStr")

            // A missing or unparsable structure.json leaves tabStructures null, so no tabs or
            // titles are posted from it.
            tabStructures = if (!structureStr.isNullOrEmpty()) {
                val tabListType = Types.newParameterizedType(List::class.java, MicrolessonTabStructureInfo::class.java)
                runCatching {
                    val adapter = WelderexAppJsonApi.getMoshi().adapter<List<MicrolessonTabStructureInfo>>(tabListType).nullSafe()
                    adapter.fromJson(structureStr)
                }.onFailure {
                    WelderexLogApi.exception(
                        "WelderexAppJsonApi", it,
                        "fromJson() jsonStr=${structureStr} type=${tabListType}"
                    )
                }.getOrNull()
            } else {
                null
            }

            // Phase 2: read per-dtype content json
            val jsonStructure = lexiconDao?.findByKey(resolveJsonFileName(dtype))
            WelderexLogApi.debug(TAG, "loadMicrolessonData() dtype=$dtype ${resolveJsonFileName(dtype)}->${jsonStructure}")

            // Always re-parsed here, unlike in loadMicrolessonIndexMap, and followed by a forced
            // rebuild of the lesson list.
            microlessonInfo = if (!jsonStructure.isNullOrEmpty()) {
                runCatching {
                    WelderexAppJsonApi.getMoshi().adapter(VideoMicrolessonInfo::class.java).nullSafe().fromJson(jsonStructure)
                }.onFailure {
                    WelderexLogApi.exception(
                        "WelderexAppJsonApi", it,
                        "fromJson() jsonStr=${jsonStructure} type=${VideoMicrolessonInfo::class.java}"
                    )
                }.getOrNull()
            } else {
                null
            }
            cachedContents = null
            cachedDtype = null

            // Phase 3: build lookup table and convert per-tab ID lists to lesson item objects
            val microContents = buildContents(true)
            val contentIdMap: Map<String?, VideoMicrolessonContentInfo> = microContents.associateBy { it.id }
            tabStructures?.forEach { tab ->
                val filtered = (tab.list ?: emptyList()).mapNotNull { contentIdMap[it]?.clone() }
                tab.setContents(ArrayList(filtered))
                WelderexLogApi.debug(TAG, "loadMicrolessonData() ${tab.title}->${tab.contents}")
            }
            // 过滤空tab，记录警告
            tabStructures = tabStructures?.filter { !it.contents.isNullOrEmpty() }
            if (tabStructures.isNullOrEmpty()) {
                WelderexLogApi.eLog("$TAG loadMicrolessonData() tabs is empty after filter, dtype=$dtype")
            }
            tabsLive.postValue(tabStructures)
            // Phase 4: compute tab titles and join flags
            tabStructures?.let { tabs ->
                val titles: MutableList<String> = ArrayList()
                // Tabs with a null title are skipped, so titles can be shorter than the posted tab
                // list.
                for (tab in tabs) {
                    val title = tab.title
                    if (title != null) {
                        titles.add(title)
                    }
                }
                tabTitles.postValue(titles.toMutableList())
            }

            val flags = HashMap<String?, Boolean?>()
            for (item in microContents) {
                // Flags are keyed by the dtype read from the parsed info, not by the dtype
                // argument.
                flags[item.id] = welderex.hub.AccessChecker.check(microlessonInfo?.dtype, item.id)
            }
            contentItems.postValue(microContents)
            joinFlags.postValue(flags)
        }
    }
}
