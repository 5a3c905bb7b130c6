/*
 * A process-wide singleton that caches microlesson data per dtype, so each lesson dictionary is
 * read and parsed only once. Both lookups find the dictionary named after the module intro id plus
 * ".lesson". getTabStructures merges structure.json with dtype.json, giving each tab the content
 * items it lists, and caches the merged tabs. getVideosByWordUwid2 parses data/data.json once per
 * dtype and returns the entries stored under one uwid that pass BaseViewModel.isExpired. Null or
 * empty loads are not cached, so the next call tries the load again.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.MicrolessonTabStructureInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonInfo
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * 微课模块专用缓存管理
 * 提供数据缓存以避免重复加载
 *
 */
class MicrolessonCache {

    companion object {
        @Volatile
        private var instance: MicrolessonCache? = null

        fun getInstance(): MicrolessonCache {
            return instance ?: synchronized(this) {
                instance ?: MicrolessonCache().also { instance = it }
            }
        }
    }

    private val gson: Gson by lazy {
        GsonFactory.createGson()
    }

    /**
     * Holds merged tab lists keyed by dtype; a dtype whose load returned null has no entry here.
     */
    private val tabStructureCache = ConcurrentHashMap<String, List<MicrolessonTabStructureInfo>>()

    /**
     * Holds parsed data/data.json objects keyed by dtype; only non-empty content is stored.
     */
    private val contentCache = ConcurrentHashMap<String, JSONObject>()

    /**
     * 获取课程结构（Tab结构）
     * 将structure.json中的tab结构与具体课程内容合并
     *
     * @param dtype 模块类型
     * @return Tab结构列表，每个Tab包含对应的课程内容列表
     */
    fun getTabStructures(dtype: String): List<MicrolessonTabStructureInfo>? = synchronized(this) {
        // The whole body runs while holding this object's lock, so tabs for a given dtype are
        // loaded only once; a null load leaves the cache unchanged, and the next call tries again.
        tabStructureCache[dtype] ?: synchronized(this) {
            tabStructureCache[dtype] ?: loadTabStructures(dtype)?.also {
                tabStructureCache.putIfAbsent(dtype, it)
            }
        }
    }

    /**
     * Returns an empty list when the dtype has no array under uwid, or null when anything throws
     * (the error is logged). The returned objects are the ones held in the cached JSON, so setting
     * display_time to 0 also changes the cache.
     */
    fun getVideosByWordUwid2(dtype: String, uwid: String): List<JSONObject>? {
        return try {
            val resultList = mutableListOf<JSONObject>()

            //如果module的数据内容已经返回则跳过，否则保证加载
            val dataObj = if (contentCache.containsKey(dtype)) {
                contentCache[dtype]
            } else {
                // If the module intro or its id is missing, an empty id is used to build the
                // dictionary name.
                val mb = ModuleInfoRepository.moduleInfoDb
                    .loadModuleIntroInfo(dtype, gson)
                    ?.id ?: ""

                val dict = WelderexAppLexiconApi.getADict("$mb.lesson")
                val summaryContent = dict?.searchByKeyText("data/data.json")
                WelderexLogApi.debug(BaseViewModel.TAG, "getVideosByWordUwid() data/data.json=$summaryContent")

                // Missing or empty content yields null and is not cached, so a later call reads
                // the dictionary again.
                val temp = if (summaryContent.isNullOrEmpty()) {
                    null
                } else {
                    JSONObject(summaryContent)
                }
                if (temp != null) {
                    contentCache[dtype] = temp
                }
                temp
            }

            //没有对应WordUwid的数据就直接返回了
            val jArr = dataObj?.optJSONArray(uwid) ?: return emptyList()

            for (i in 0 until jArr.length()) {
                val s = jArr.optJSONObject(i)
                val p = s?.optLong("display_time")
                // Only entries that BaseViewModel.isExpired accepts for this dtype are returned; a
                // null row passes a null display_time to that check.
                if (BaseViewModel.isExpired(dtype, p, null)) {
                    s.put("display_time", 0)
                    resultList.add(s)
                }
            }

            resultList
        } catch (e: Throwable) {
            WelderexLogApi.exception(BaseViewModel.TAG, e)
            null
        }
    }

    private fun loadTabStructures(dtype: String): List<MicrolessonTabStructureInfo>? {
        val mi = ModuleInfoRepository.moduleInfoDb.loadModuleIntroInfo(dtype, gson)
        val mb = mi?.id ?: ""

        val dict = WelderexAppLexiconApi.getADict("$mb.lesson")

        val structureJson = dict?.searchByKeyText("structure.json")
        val dataJson = dict?.searchByKeyText("$dtype.json")

        // If fromJson yields null for dtype.json, the whole load returns null and nothing is
        // cached.
        val dataObj = WelderexAppJsonApi.fromJson<VideoMicrolessonInfo>(dataJson)
                      ?: return null

        val tempList = (if (structureJson.isNullOrEmpty()) {
            null
        } else {
            WelderexAppJsonApi.fromJson<List<MicrolessonTabStructureInfo>>(structureJson)
        }) ?: return null
        // The copy is a new list, but it holds the same tab objects, and each of them gets its
        // contents set here.
        val resultList = tempList.toList()
        for (tmpTab in resultList) {
            val pvtIds = tmpTab.list ?: emptyList()
            // The content is filtered to the ids the tab lists, then sorted by a PivotIdComparator
            // built from those ids; for example, with a list of [b, a] and content ids a, b, c,
            // item c is dropped.
            val contentList =
                dataObj.content?.toMutableList()?.filter { it.id in pvtIds }
                    ?.sortedWith(PivotIdComparator(pvtIds))
            // A tab with no list, or a dataObj with no content, ends up with an empty contents
            // list.
            tmpTab.contents = contentList ?: emptyList()
        }
        return resultList
    }
}
