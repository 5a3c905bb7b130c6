/*
 * Loads module intro records for the current gtype from a key-value store and publishes them into
 * two lists on a ModuleEditingViewModel. invoke runs two independent blocks in order. The first
 * reads a "lesson" JSON object that maps each module type to an array of dtypes, then reads and
 * Gson-parses each dtype's record into recommendModules. The second reads a "user_lesson" list of
 * dtypes and parses them the same way into hotModules and dtypeCache. Errors are logged and
 * swallowed, so each target is still assigned, possibly empty.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONArray
import org.json.JSONObject

internal class HomeModulesLoader(
    private val state: ModuleEditingViewModel,
) {

    /**
     * Both blocks always assign their outputs, even when the store is empty or a read throws, so
     * observers get a fresh value on each call.
     */
    suspend operator fun invoke() {

        run {
            val outMutable = state.recommendModules
            val out = mutableListOf<HomeModuleIntroInfo>()
            // 每个类型对应的模块数据
            val moduleCategoryMap = mutableMapOf<String, MutableList<HomeModuleIntroInfo>>()
            // ---- Time Start ----
            val startTime = System.currentTimeMillis()
            // The gtype id picks the storage domain and is repeated in the summary log line.
            val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
            // ---- Handle Start ----
            runCatching {
                val moduleTypes = ModuleStore.getModuleTypes()
                // Returning from runCatching here leaves moduleCategoryMap empty, so
                // recommendModules becomes an empty list rather than keeping its old value.
                if (moduleTypes.isNullOrEmpty()) {
                    return@runCatching
                }
                val dataStorageDomain = ModuleStore.getDomain(gtypeId)
                // kv库中的key对应的value
                val moduleLessonDataJson = ModuleDataStore.read(dataStorageDomain, "lesson")?.let {
                    WelderexAppStringApi.getSafeString(it)
                }
                if (moduleLessonDataJson.isNullOrEmpty()) {
                    return@runCatching
                }
                val moduleLessonDataJobj = JSONObject(moduleLessonDataJson)
                for (moduleType in moduleTypes) {
                    // optJSONArray yields null when the key is absent or its value is not an
                    // array, so types missing from the lesson object are skipped.
                    val jarr: JSONArray? = moduleLessonDataJobj.optJSONArray(moduleType)
                    if (jarr.isJsonArrayEmpty()) continue
                    val list = mutableListOf<HomeModuleIntroInfo>()
                    val dtypeList = JsonArrays.toStringList(jarr!!)
                    for (dtype in dtypeList) {
                        // This inner runCatching isolates each dtype. A missing record yields
                        // null, and a parse error is logged. Either way only that item is dropped,
                        // and the rest of the type's list continues.
                        runCatching {
                            // The gtype id and domain are read again for each item rather than
                            // reusing the outer values.
                            val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
                            val dataStorageDomain = ModuleStore.getDomain(gtypeId)
                            val itemJson = ModuleDataStore.read(dataStorageDomain, dtype)?.let {
                                WelderexAppStringApi.getSafeString(it)
                            }
                            WelderexLogApi.debug(ModuleStore.getLogTag(), "getAppModuleInfo() gtypeId=${gtypeId} ${dtype}->${itemJson}")
                            if (itemJson.isNullOrEmpty()) return@runCatching null
                            Gson().fromJson(itemJson, HomeModuleIntroInfo::class.java)
                        }.onFailure {
                            WelderexLogApi.exception(ModuleStore.getLogTag(), it)
                        }.getOrNull()?.let { list.add(it) }
                    }
                    // A type whose array was non-empty but whose items all failed still gets an
                    // entry with an empty list. Example: a type whose array is ["x","y"], where y
                    // has no record, maps to a list holding only x.
                    moduleCategoryMap[moduleType] = list
                }
            }.onFailure {
                WelderexLogApi.exception(ModuleStore.getLogTag(), it)
            }
            // ----  Handle End  ----
            // 输出日志
            WelderexLogApi.dLog(
                "getHomeModuleOriginalStructData() gtypeId=$gtypeId " +
                        "moduleTypes=${moduleCategoryMap.keys} " +
                        "time=${System.currentTimeMillis() - startTime}",
            )
            // mutableMapOf keeps insertion order, so the output lists items by moduleTypes order
            // and then by each type's dtype order.
            for (moduleData in moduleCategoryMap.values.flatten()) {
                moduleData.run {
                    out.add(
                        moduleData.apply {
                            // categoryname is computed from category and written into the parsed
                            // object in place.
                            categoryname = StudyColumnHelper.StudyHelper.getColumnTitle(category)
                            WelderexLogApi.debug(
                                BaseViewModel.TAG,
                                "getAllStudyColumns() dtype=$dtype " +
                                        "dataCategory=${moduleData.category} " +
                                        "uiCategory=$category " +
                                        "categoryname=$categoryname",
                            )
                        }
                    )
                }
            }
            // The flattened list is published only after every type has been processed.
            outMutable.value = out
        }

        // This block runs only after the first has finished, and its data is independent of the
        // first block's.
        run {
            // ---- Data Start ----
            val userDataMap = mutableMapOf<String, HomeModuleIntroInfo>()
            // ---- Time Start ----
            val startTime = System.currentTimeMillis()
            val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
            // ---- Handle Start ----
            runCatching {
                val dataStorageDomain = ModuleStore.getDomain(gtypeId)
                val userLessonDataJson = ModuleDataStore.read(dataStorageDomain, "user_lesson")?.let {
                    WelderexAppStringApi.getSafeString(it)
                }
                if (userLessonDataJson.isNullOrEmpty()) {
                    return@runCatching
                }
                // 获取到所有的 dtype 以后，根据dtype再到kv库中查询各模块的数据
                userLessonDataJson.toStringList().forEach {
                    val dtype = it
                    runCatching {
                        val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
                        val dataStorageDomain = ModuleStore.getDomain(gtypeId)
                        val itemJson = ModuleDataStore.read(dataStorageDomain, dtype)?.let {
                            WelderexAppStringApi.getSafeString(it)
                        }
                        WelderexLogApi.debug(ModuleStore.getLogTag(), "getAppModuleInfo() gtypeId=${gtypeId} ${dtype}->${itemJson}")
                        if (itemJson.isNullOrEmpty()) return@runCatching null
                        Gson().fromJson(itemJson, HomeModuleIntroInfo::class.java)
                    }.onFailure {
                        WelderexLogApi.exception(ModuleStore.getLogTag(), it)
                    }.getOrNull()?.let { userDataMap[dtype] = it }
                }
            }.onFailure {
                WelderexLogApi.exception(ModuleStore.getLogTag(), it)
            }
            // ----  Handle End  ----
            // 输出日志
            WelderexLogApi.dLog(
                "getHomeModulesUserDataMap() gtypeId=$gtypeId " +
                        "dtypes=${userDataMap.keys} " +
                        "time=${System.currentTimeMillis() - startTime}",
            )
            // ---- ViewModel Start ----
            state.dtypeCache = userDataMap.keys.toMutableList()
            // apply fills in each item's categoryname before the same list is assigned, so
            // observers never see items without titles.
            state.hotModules.value = userDataMap.values.toList().apply {
                forEach {
                    it.apply {
                        categoryname = StudyColumnHelper.StudyHelper.getColumnTitle(category)
                    }
                }
            }
            // ----  ViewModel End   ----
        }
    }
}
