/*
 * Loads home-screen module descriptions from a key-value store and publishes them through LiveData
 * as two lists: every module grouped under the domains that AppDomains reports, and the modules
 * the user has chosen. loadModules drives the flow. Each reader first gets a list of keys from one
 * stored entry, then parses each key's own entry as JSON into HomeModuleIntroInfo. Store errors
 * and malformed JSON are logged and swallowed, so a failure yields an empty or shorter list rather
 * than an exception.
 */
package cn.telleto.android.digitize.module.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo

import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.repo.db.impl.StoreHolder
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AppDomains
import welderex.hub.StudyPlanUtils
import welderex.hub.UserRole
import welderex.hub.isNullOrEmptyArray
import welderex.hub.JsonArrayUtils.toStringList
import welderex.hub.JsonArrays

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class ModulesEditViewModel : BaseViewModel() {

    /**
     * Flat list of all modules, in domain order and then in the key order within each domain.
     */
    val modules = MutableLiveData<List<HomeModuleInfo.HomeModuleIntroInfo>>()

    val userModules = MutableLiveData<List<HomeModuleInfo.HomeModuleIntroInfo>>()

    /**
     * Keys of the user's modules in stored order. Keys whose entry is missing or fails to parse
     * are dropped, and repeated keys collapse because they come from a map.
     */
    private var userModuleKeys: List<String> = emptyList()

    private var userModuleList: List<HomeModuleInfo.HomeModuleIntroInfo> = emptyList()

    fun loadModules() {
        // The launch never switches dispatcher, so every store read and JSON parse below runs on
        // viewModelScope's main dispatcher. That is also why setting value directly is allowed.
        viewModelScope.launch {
            val isVip = UserRole.isMemberLevelEligible()
            //首页静态模块数据
            val moduleList = ArrayList<HomeModuleInfo.HomeModuleIntroInfo>()
            // flatten joins the per-domain lists in the LinkedHashMap's insertion order. For
            // example, domains a and b holding [m1, m2] and [m3] give [m1, m2, m3]. A module
            // listed under two domains appears twice.
            getHomeModuleOriginalStructData().values.flatten().forEach {
                val category = it.category
                // Overwrites categoryname on the parsed object, so the shown title comes from
                // StudyPlanUtils and not from the stored JSON.
                it.categoryname = StudyPlanUtils.getColumnTitleByType(category)
                WelderexLogApi.debug(
                    TAG,
                    "getAllStudyColumns() dtype=${it.dtype} dataCategory=$category uiCategory=${it.category} categoryname=${it.categoryname}"
                )
                moduleList.add(it)
            }
            moduleList.forEach {
                processModule(it)
            }
            // modules is published before the user data is read, so observers can briefly see the
            // new module list next to an older userModules value.
            modules.value = buildModuleList(moduleList, isVip)

            //用户模块信息
            val userModuleMap = getHomeModulesUserDataMap()
            // The LinkedHashMap keeps the order of the "user_lesson" array. A key listed twice
            // keeps its first position, but the module parsed for its later occurrence replaces
            // the earlier one.
            userModuleKeys = userModuleMap.keys.toMutableList()
            val myModules = userModuleMap.values.toList()
            myModules.forEach {
                it.categoryname = StudyPlanUtils.getColumnTitleByType(it.category)
            }
            myModules.forEach {
                processModule(it)
            }
            userModuleList = myModules
            userModules.value = buildModuleList(userModuleList, isVip)
        }
    }

    private fun processModule(module: HomeModuleInfo.HomeModuleIntroInfo) {
    }

    private fun buildModuleList(
        allModules: List<HomeModuleInfo.HomeModuleIntroInfo>,
        isVip: Boolean
    ): List<HomeModuleInfo.HomeModuleIntroInfo> {
        // Returns a fresh mutable copy, so later changes to it leave the caller's list untouched.
        // isVip only appears in the log.
        val finalAllModules = mutableListOf<HomeModuleInfo.HomeModuleIntroInfo>()
        finalAllModules.addAll(allModules)
        WelderexLogApi.debug(TAG, "buildModuleList() isVip=$isVip size=${finalAllModules.size}")
        return finalAllModules
    }

    /**
     * 按模块类型读取首页模块，类型对应的模块 key 存在 "lesson" 中
     */
    private fun getHomeModuleOriginalStructData(): Map<String, List<HomeModuleInfo.HomeModuleIntroInfo>> {
        val result = LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>>()
        val startTime = System.currentTimeMillis()
        val gtypeId = WelderexAppEnvApi.gtypeId.toString()
        runCatching {
            val domains = AppDomains.getDomains()
            // Without any domain nothing is read, and an empty map is returned.
            if (domains.isNullOrEmpty()) return@runCatching
            val types = getStoredString(AppDomains.getLessonDomain(gtypeId), "lesson")
            if (types.isNullOrEmpty()) return@runCatching
            // The "lesson" entry must be a JSON object that maps each domain name to an array of
            // module keys. Anything else makes JSONObject throw, and that exception is caught
            // below.
            val typeObj = JSONObject(types)
            for (type in domains) {
                val typeArray = typeObj.optJSONArray(type)
                // A domain with a missing or empty array gets no map entry. A domain whose keys
                // all fail to resolve still gets an empty list.
                if (!typeArray.isNullOrEmptyArray()) {
                    val moduleArray = ArrayList<HomeModuleInfo.HomeModuleIntroInfo>()
                    for (key in JsonArrays.toStringList(typeArray!!)) {
                        getAppModuleInfo(key)?.let {
                            moduleArray.add(it)
                        }
                    }
                    result[type] = moduleArray
                }
            }
        }.exceptionOrNull()?.let {
            WelderexLogApi.exception(AppDomains.getLogTag(), it)
        }
        WelderexLogApi.dLog("getHomeModuleOriginalStructData() gtypeId=$gtypeId moduleTypes=${result.keys} time=${System.currentTimeMillis() - startTime}")
        return result
    }

    /**
     * 读取用户模块，key 列表存在 "user_lesson" 中
     */
    private fun getHomeModulesUserDataMap(): Map<String, HomeModuleInfo.HomeModuleIntroInfo> {
        val result = LinkedHashMap<String, HomeModuleInfo.HomeModuleIntroInfo>()
        val startTime = System.currentTimeMillis()
        val gtypeId = WelderexAppEnvApi.gtypeId.toString()
        runCatching {
            val types = getStoredString(AppDomains.getLessonDomain(gtypeId), "user_lesson")
            if (types.isNullOrEmpty()) return@runCatching
            // "user_lesson" holds a JSON array of keys. A key that resolves to null is skipped.
            for (key in JSONArray(types).toStringList()) {
                getAppModuleInfo(key)?.let {
                    result[key] = it
                }
            }
        }.exceptionOrNull()?.let {
            WelderexLogApi.exception(AppDomains.getLogTag(), it)
        }
        WelderexLogApi.dLog("getHomeModulesUserDataMap() gtypeId=$gtypeId dtypes=${result.keys} time=${System.currentTimeMillis() - startTime}")
        return result
    }

    /**
     * 读取并解析单个模块，无数据或出错时返回 `null`
     */
    private fun getAppModuleInfo(key: String): HomeModuleInfo.HomeModuleIntroInfo? {
        runCatching {
            val gtypeId = WelderexAppEnvApi.gtypeId.toString()
            val value = getStoredString(AppDomains.getLessonDomain(gtypeId), key)
            WelderexLogApi.debug(AppDomains.getLogTag(), "getAppModuleInfo() gtypeId=$gtypeId $key->$value")
            if (!value.isNullOrEmpty()) {
                // This is a non-local return that leaves the whole function with the parsed
                // module. A Gson failure lands in the handler below and falls through to null.
                return Gson().fromJson(value, HomeModuleInfo.HomeModuleIntroInfo::class.java)
            }
        }.exceptionOrNull()?.let {
            WelderexLogApi.exception(AppDomains.getLogTag(), it)
        }
        return null
    }

    private fun getStoredString(domain: String, key: String): String? {
        // A missing store entry gives null. Callers treat null and an empty string alike through
        // isNullOrEmpty.
        val bytes = StoreHolder.store.getBytes(domain, key) ?: return null
        return WelderexAppStringApi.getSafeString(bytes)
    }
}
