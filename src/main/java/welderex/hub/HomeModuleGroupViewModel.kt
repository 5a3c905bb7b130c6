/*
 * Builds the home page's ordered map of module types to module intro entries, and picks the
 * fragment for a given dtype. loadModulesData reads, on the IO dispatcher, the preset "lesson"
 * JSON and the user's "user_lesson" dtype list, keeps for each module type the user's dtypes that
 * belong to it, and parses each one's own entry into a HomeModuleIntroInfo. The result is posted
 * and indexed in introByDtype only when its keys or per-module dtype sequences differ from the
 * cached copy. For dtypes outside its fixed codes, createFragmentByType2 looks up the category in
 * introByDtype, so those dtypes need an earlier load to resolve.
 */
package welderex.hub

import androidx.fragment.app.Fragment
import welderex.hub.JsonArrayUtils.toStringList
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.fragment.DailyDiscriminationFragment
import cn.telleto.android.digitize.module.home.fragment.DailyImageFragment
import cn.telleto.android.digitize.module.home.fragment.DailyUsageFragment
import cn.telleto.android.digitize.module.home.fragment.DailyWordsFragment
import cn.telleto.android.digitize.module.home.fragment.HomeStudyMissionFragment
import cn.telleto.android.digitize.module.home.fragment.SpecialColumnFragment
import cn.telleto.android.digitize.module.home.fragment.WeeklyCoursesFragment
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseFragment
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeModuleGroupViewModel : BaseViewModel() {
    // 使用 LinkedHashMap 存储模块，保证顺序
    val moduleLiveData: MutableLiveData<LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>>> =
        MutableLiveData<LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>>>()

    /**
     * The same LiveData object under a second name, so observers of either receive the same posts.
     */
    val moduleData = moduleLiveData

    /**
     * The last structure posted. While it is null, the comparison below reports a change, so the
     * first load always posts.
     */
    private var cachedModuleStructs: LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>>? =
        null

    // 为了快速通过dtype查找模块，添加一个映射缓存
    val introByDtype =
        HashMap<String, HomeModuleInfo.HomeModuleIntroInfo>()

    /**
     * Reads the user's module structure off the main thread; the map, the dtype cache and
     * moduleLiveData change only when the structure differs from the last one read.
     */
    suspend fun loadModulesData() = withContext(Dispatchers.IO) {
        try {
            val structs = loadUserModuleStructs(this@HomeModuleGroupViewModel)
            // On failure, loadUserModuleStructs returns an empty or partial map rather than
            // throwing. For example, an empty result against a cached map of three modules fails
            // the size check and is posted as an empty layout.
            if (!isSameModuleStructure(this@HomeModuleGroupViewModel, structs, cachedModuleStructs)) {
                for (intro in structs.values.flatten()) {
                    // Entries are added or replaced here but never removed, so dtypes from earlier
                    // structures stay in the index. When a dtype appears in two modules, the later
                    // module's intro wins, and a null dtype is stored under "".
                    introByDtype[intro.dtype ?: ""] = intro
                }
                // The copy holds the same list objects as structs; only the outer map is new.
                cachedModuleStructs = LinkedHashMap(structs)
                // postValue is used because this runs on an IO thread; observers receive structs
                // itself rather than the cached copy.
                moduleLiveData.postValue(structs)
            }
        } catch (e: Exception) {
            // Any failure leaves both the cache and moduleLiveData unchanged.
            WelderexLogApi.exception(TAG, e)
        }
    }

    // 创建对应 dtype 的 Fragment
    fun createFragmentByType2(dtype: String): Fragment? {
        // Fixed dtype codes are checked before the category lookup, so a listed code always gets
        // its own fragment whatever its category.
        val fragment = when (dtype) {
            "111", "113", "115" -> {
                // These three codes share one fragment class, which receives the dtype to tell
                // them apart.
                DailyUsageFragment.newInstance(dtype)
            }

            "112" -> {
                DailyWordsFragment()
            }

            "103" -> {
                DailyImageFragment()
            }

            "104" -> {
                DailyDiscriminationFragment()
            }

            "253" -> {
                HomeStudyMissionFragment()
            }

            else -> {
                // Example: a dtype "300" whose cached intro has category "3" gets a
                // SpecialColumnFragment. A dtype missing from introByDtype, or with any other
                // category, yields null.
                when (introByDtype[dtype]?.category) {
                    // 根据 category 创建对应的 Fragment
                    "2" -> WeeklyCoursesFragment()
                    "3" -> SpecialColumnFragment()
                    else -> null
                }
            }
        }
        WelderexLogApi.debug(TAG, "createFragmentByType() dtype=$dtype category=${introByDtype[dtype]?.category} fragment=$fragment")
        return fragment
    }

    companion object {

        /**
         * Only keys and the dtype sequence of each list count. An intro whose other fields change
         * while its dtype stays the same is treated as unchanged and is not reposted.
         */
        fun isSameModuleStructure(
            self: HomeModuleGroupViewModel,
            newData: LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>>,
            oldData: LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>>?
        ): Boolean {
            if (oldData == null) return false

            // 1. 检查引用是否相同
            if (newData === oldData) return true

            // 2. 检查大小是否相同
            if (newData.size != oldData.size) return false

            // 3. 检查键集合是否相同（顺序无关）
            val keys1 = newData.keys.sorted()
            // Sorting makes key order irrelevant. Two maps with the same modules in a different
            // order compare equal, so the reordered map is not posted.
            val keys2 = oldData.keys.sorted()
            if (keys1 != keys2) return false

            // 4. 检查每个键对应的值列表
            for ((key, value1) in newData) {
                val value2 = oldData[key] ?: return false
                // The length check is needed because zip stops at the shorter list and would miss
                // extra trailing items.
                if (value1.size != value2.size) return false

                // 5. 检查值列表中每个 HomeModule 的 dtype 是否相同
                for ((item1, item2) in value1.zip(value2)) {
                    // Order matters within a list: ["112","103"] against ["103","112"] counts as a
                    // change.
                    if (item1.dtype != item2.dtype) return false
                }
            }

            return true
        }

        /**
         * 获取用户主页模块布局数据（包含完整模块信息）
         *
         * - 预置数据：lesson（originalLessonData），结构：{模块1:[dtype1],模块2:[dtype2]…}
         *   - 1.遍历 user_lesson（userDtypes）中的 dtype 列表
         *   - 2.读取对应 dtype 的数据并获取模块信息存储
         */
        private fun loadUserModuleStructs(self: HomeModuleGroupViewModel): LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>> {
            // Filled in moduleTypes order. It stays empty on any early return, and keeps only what
            // was added before an exception.
            val result = LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>>()
            val start = System.currentTimeMillis()
            val gtypeId = WelderexAppEnvApi.getGtypeId().toString()

            runCatching {
                val moduleTypes: MutableList<String>? =
                    ModuleHelper.moduleTypes()
                // Without module types, the empty map is returned.
                if (moduleTypes.isNullOrEmpty()) return@runCatching

                val mgr = ResourceStore2.reader

                // {“模块1“：[dtype1,dtype12...],“模块2“：[dtype2,dtype20...]}
                val originalLessonData =
                    mgr.getBytes(
                        AppModuleCache.ModuleHelper.domainOf(gtypeId),
                        "lesson"
                    )
                        ?.let {
                            WelderexAppStringApi.getSafeString(it)
                        }

                // 用户配置的 dtype 列表，从 user_lesson 读取
                val caventureId =
                    AppModuleCache.ModuleHelper.domainOf(gtypeId)

                val userLessonData =
                    ResourceStore2.reader.getBytes(
                        caventureId,
                        "user_lesson"
                    )?.let {
                        WelderexAppStringApi.getSafeString(it)
                    }
                // A missing or empty user_lesson gives null, which makes the check below stop with
                // an empty result.
                val userDtypes: List<String>? = if (userLessonData.isNullOrEmpty()) {
                    null
                } else {
                    userLessonData.toStringList()
                }
                // Both the preset lesson JSON and the user's dtype list are required; if either is
                // missing, the problem is logged and no module is built.
                if (originalLessonData.isNullOrEmpty()
                    || userDtypes.isNullOrEmpty()
                ) {
                    WelderexLogApi.eLog("getHomeModuleUserStructData() gtypeId=$gtypeId originalLessonData=$originalLessonData or userDtypes=$userDtypes is isNullOrEmpty")
                    return@runCatching
                }
                // 解析原始课程表数据
                val lessonJson = JSONObject(originalLessonData)
                // Iterating moduleTypes, not the JSON keys, fixes the map's insertion order.
                moduleTypes.forEach { moduleType ->
                    // 从json中获取该模块的dtype列表
                    val moduleDtypes: List<String>? =
                        lessonJson.optJSONArray(moduleType)?.toStringList()
                    // A module type that is absent from the lesson JSON, or has an empty array,
                    // gets no key at all.
                    if (!moduleDtypes.isNullOrEmpty()) {
                        // 获取用户 dtype 对应的模块信息
                        val infoList: ArrayList<HomeModuleInfo.HomeModuleIntroInfo> =
                            arrayListOf()
                        // The user's order sets item order. For example, moduleDtypes
                        // ["103","104"] with userDtypes ["104","112","103"] yields the intros for
                        // 104 and then 103, and 112 is skipped.
                        userDtypes.forEach { dtype ->
                            if (moduleDtypes.contains(dtype)) {
                                // Each dtype is parsed in its own runCatching, so a bad entry only
                                // drops that item instead of the whole module.
                                runCatching {
                                    val gtypeId =
                                        WelderexAppEnvApi.getGtypeId().toString()
                                    val value =
                                        mgr.getBytes(
                                            AppModuleCache.ModuleHelper.domainOf(gtypeId),
                                            dtype
                                        )?.let {
                                            WelderexAppStringApi.getSafeString(it)
                                        }
                                    WelderexLogApi.debug(
                                        ModuleHelper.logTag(),
                                        "getAppModuleInfo() gtypeId=$gtypeId $dtype->$value"
                                    )
                                    // An empty or missing entry gives null, so that dtype is left
                                    // out.
                                    if (!value.isNullOrEmpty()) {
                                        AppHub.Caches.getHub()
                                        Gson().fromJson(
                                            value,
                                            HomeModuleInfo.HomeModuleIntroInfo::class.java
                                        )
                                    } else {
                                        null
                                    }
                                }.onFailure { e ->
                                    WelderexLogApi.exception(
                                        ModuleHelper.logTag(),
                                        e
                                    )
                                }.getOrNull()
                                    ?.let {
                                        infoList.add(it)
                                    }
                            }
                        }
                        // The key is stored even if infoList is empty, for example when none of
                        // the user's dtypes could be read.
                        result[moduleType] = infoList
                    }
                }
            }.onFailure {
                // An exception here, such as invalid lesson JSON, is logged, and whatever result
                // already holds is returned.
                WelderexLogApi.exception(ModuleHelper.logTag(), it)
            }
            // Logs the module keys built and the elapsed milliseconds.
            WelderexLogApi.dLog("getHomeModuleUserStructData() gtypeId=$gtypeId moduleTypes=${result.keys}" +
                " time=${System.currentTimeMillis() - start}")
            return result
        }
    }
}
