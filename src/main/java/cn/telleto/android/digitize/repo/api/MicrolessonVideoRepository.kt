/*
 * Loads microlesson video data from a lesson dictionary, drops entries the user may not access,
 * and builds tab structures whose contents come from the lesson's content JSON. A single instance
 * from invoke holds two maps: built tab lists keyed by lesson number, and parsed data/data.json
 * roots keyed by dtype. getLessonList caches the result of buildLessonList, which runs
 * filterVisibleContents on the parsed content and then fills each tab node by id.
 * getLessonJsonArray works on its own: it reads the cached data root and returns edited per-entry
 * copies. Both paths find the dictionary by the home module config id plus the .lesson suffix.
 */
package cn.telleto.android.digitize.repo.api

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.MicrolessonTabStructureInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonInfo
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.GsonUtils
import welderex.hub.MemberPermissions
import welderex.hub.MoshiTypes
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import unnamed.ComposeLayoutHelpers

/**
 * 微课视频 JSON 仓库，负责课目资源的读取与构建。
 *
 * 数据流：
 * 1. 通过 [WelderexAppLexiconApi] 读取 lesson 词典中的 JSON 资源。
 * 2. 过滤不可访问的内容，映射为 [VideoMicrolessonContentInfo] 列表。
 * 3. 按目录结构 JSON 组装出 [MicrolessonTabStructureInfo] 列表，并填充每项的 [MicrolessonTabStructureInfo.contents]。
 *
 * 缓存：
 * - [listCache]：构建好的课目结构列表。
 * - [jsonCache]：lesson 词典中 data/data.json 的根对象。
 *
 * 注意：
 * - 该仓库只负责读取与构建，不处理 UI、跳转、播放逻辑。
 *
 * - 单实例提供方式：对外统一通过 [invoke] 获取，任意模块调用都将得到同一实例。
 *
 * @see VideoMicrolessonInfo
 * @see VideoMicrolessonContentInfo
 * @see MicrolessonTabStructureInfo
 */
class MicrolessonVideoRepository private constructor() {

    companion object {

        /**
         * Volatile so that a thread reading instance outside the lock sees the fully constructed
         * repository.
         */
        @Volatile
        private var instance: MicrolessonVideoRepository? = null

        @JvmStatic
        @JvmName("getInstance")
        @Synchronized
        operator fun invoke(): MicrolessonVideoRepository {
            // Double-checked creation: the first call constructs the repository, and every later
            // call returns the stored one.
            return instance ?: synchronized(this) {
                instance ?: MicrolessonVideoRepository().also { instance = it }
            }
        }

        /**
         * 根据当前用户权限过滤内容列表，并按索引设置 [VideoMicrolessonContentInfo.free]。
         *
         * @param dtype 内容未指定 dtype 时使用的默认值。
         * @param free 免费内容的索引列表，索引以字符串表示。
         */
        private fun filterVisibleContents(
            dtype: String, info: VideoMicrolessonInfo, free: List<String>?,
        ): MutableList<VideoMicrolessonContentInfo> {
            val isPlus = BaseViewModel.isPremium(info.dtype)
            val contents =
                info.content?.mapNotNull { item ->
                    val iid = item.id
                    // Items with a null or empty id are dropped, because buildLessonList indexes
                    // contents by id.
                    if (iid.isNullOrEmpty()) {
                        null
                    } else {
                        // An item's own dtype takes precedence, and the dtype argument is only the
                        // fallback.
                        val type = item.dtype ?: dtype
                        val display = item.display_time
                        val accessible = BaseViewModel.isAccessible(type, display, isPlus)
                        // Inaccessible items map to null and disappear. Kept items are clone()
                        // results, so the free flag below is written on those and not on the
                        // objects in info.content.
                        item.takeIf { accessible }?.clone()
                    }
                }?.toMutableList() ?: ArrayList()
            // Indexes are positions in the filtered list, not in info.content. With free =
            // ["0","2"] and four kept items, items 0 and 2 get "1" and items 1 and 3 get "0". A
            // null free marks every item "0".
            contents.forEachIndexed { i, item ->
                item.free = if (free != null && free.contains(i.toString())) "1" else "0"
            }
            return contents
        }

    }

    /** listCache：以 lessonNo 为 key，缓存由 structure.json 构建的 MicrolessonTabStructureInfo 列表。 */
    private val listCache = ConcurrentHashMap<String, List<MicrolessonTabStructureInfo>>()

    /** jsonCache：以 dtype 为 key，缓存 lesson 词典中 data/data.json 的根对象。 */
    private val jsonCache = ConcurrentHashMap<String, JSONObject>()

    /**
     * The Gson instance is created on first use and is only used to read the home module config.
     */
    private val gson: Lazy<Gson> = lazy { ComposeLayoutHelpers.gson() }

    /**
     * 获取完整的课目结构列表。
     *
     * 加锁后检查缓存，确保同一个 lesson 只会构建一次。
     *
     * @param lessonNo 课目的 dtype。
     */
    fun getLessonList(lessonNo: String): List<MicrolessonTabStructureInfo>? =
        synchronized(this@MicrolessonVideoRepository) { // 第一次检查（有锁）
            // On a cache miss the build runs while the repository lock is held, so concurrent
            // calls wait, even for different lessons. A null build result is not cached, and the
            // next call builds again.
            listCache[lessonNo] ?: synchronized(this@MicrolessonVideoRepository) { // 第二次检查（有锁，确保唯一性）
                listCache[lessonNo] ?: buildLessonList(lessonNo)?.also {
                    listCache.putIfAbsent(lessonNo, it)
                }
            }
        }

    /**
     * 获取课目 JSON 数组中可访问的条目副本。
     *
     * @param dtype 课目的 dtype。
     * @param uwid 课目 JSON 根对象 [JSONObject] 中的数组键。
     */
    fun getLessonJsonArray(dtype: String, uwid: String): List<JSONObject>? = runCatching {
        val lessonArray = mutableListOf<JSONObject>()
        // Only a successfully parsed root is cached. A missing or empty data/data.json gives null
        // and is read again on the next call.
        val lessonJson = if (jsonCache.containsKey(dtype)) {
            jsonCache[dtype]
        } else {
            val config = GsonUtils.getHomeModuleIntroInfo(dtype, gson.value)
            // For a config id of abc the dictionary is abc.lesson. With no config it is just
            // .lesson.
            val lesson = "${config?.id.orEmpty()}.lesson"
            val json = WelderexAppLexiconApi.getADict(lesson)?.findByKey("data/data.json")
            (if (!json.isNullOrEmpty()) JSONObject(json) else null)
                ?.also { jsonCache.put(dtype, it) } // 缓存原始课文 JSON
        }
        // A missing root or no array under uwid gives an empty list. Any exception in this block
        // is logged and yields null instead.
        val array = lessonJson?.optJSONArray(uwid) ?: return@runCatching emptyList()
        // 用户权限
        val userRole = MemberPermissions.getVideoPermission(dtype)
        for (j in 0 until array.length()) {
            val jsonObject = array.optJSONObject(j) ?: continue
            // 过滤不可访问的内容
            val audio = jsonObject.optLong("display_time")
            // Accessibility is checked against the lesson dtype and the entry's display_time, with
            // null as the third argument.
            if (!BaseViewModel.isAccessible(dtype, audio, null)) continue
            // The copy is made by reparsing the entry's text, so the edits below never touch the
            // cached root. display_time is set to zero, and video_permission is added only when a
            // role was found.
            val objectClone = JSONObject(jsonObject.toString())
            objectClone.put("display_time", 0)
            if (userRole != null) { objectClone.put("video_permission", userRole) }
            lessonArray.add(objectClone)
        }
        lessonArray
    }.onFailure { WelderexLogApi.exception(BaseViewModel.TAG, it) }.getOrNull()

    /**
     * 实际加载资源并组装目录树。
     */
    private fun buildLessonList(lessonNo: String): List<MicrolessonTabStructureInfo>? {
        val config = GsonUtils.getHomeModuleIntroInfo(lessonNo, gson.value)
        val lesson = "${config?.id.orEmpty()}.lesson"
        val dict = WelderexAppLexiconApi.getADict(lesson)
        // structure.json gives the tab tree and <lessonNo>.json gives the content; for example,
        // lessonNo 12 reads 12.json.
        val list = dict?.findByKey("structure.json")
        val opti = dict?.findByKey("${lessonNo}.json")
        val infor: VideoMicrolessonInfo? = if (!opti.isNullOrEmpty()) {
            runCatching {
                WelderexAppJsonApi.moshi.adapter(VideoMicrolessonInfo::class.java).nullSafe().fromJson(opti)
            }.onFailure {
                WelderexLogApi.exception(
                    "WelderexAppJsonApi", it, "fromJson() jsonStr=$opti type=${VideoMicrolessonInfo::class.java}"
                )
            }.getOrNull()
        } else {
            null
        }
        // Without parsable content there is nothing to place in tabs, so the build returns null
        // and nothing is cached.
        if (infor == null) return null
        // 过滤掉用户无权限的内容
        val content = filterVisibleContents(lessonNo, infor, config?.free)
        // 以 id 为键建立内容索引
        val contentMap = content.associateBy { it.id }
        // 根据（目录结构 JSON）资源获取目录树
        val tree: List<MicrolessonTabStructureInfo>? = if (!list.isNullOrEmpty()) {
            val type = MoshiTypes.newParameterizedType(List::class.java, MicrolessonTabStructureInfo::class.java)
            runCatching {
                WelderexAppJsonApi.moshi.adapter<List<MicrolessonTabStructureInfo>>(type).nullSafe().fromJson(list)
            }.onFailure {
                WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$list type=$type")
            }.getOrNull()
        } else {
            null
        }
        // A missing or unparsable structure.json returns null. Each node's contents follow the
        // order of its id list. Ids missing from the filtered content are skipped, and each match
        // is taken through clone().
        return tree?.mapTo(mutableListOf()) { node ->
            node.contents = node.list.orEmpty().mapNotNull { id -> contentMap[id]?.clone() }
            node
        }
    }

}
