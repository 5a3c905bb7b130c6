/*
 * Loads the "special" column of home modules for the current gtype and exposes them as a Compose
 * state list. On the IO dispatcher it reads stored lesson and user lesson data from a key-value
 * store. For each configured module type it keeps the user's dtypes that the lesson JSON lists
 * under that type, and decodes each one's stored intro info with Gson. Only the "special" group is
 * then filtered to active dtypes and given a progress value, and that list replaces the contents
 * of modules. Loading starts in init and runs again each time loadModules is called.
 */
package cn.telleto.android.digitize.module.home.vm

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.FuluContentInfo
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi

import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.repo.db.impl.KeyValueStore
import com.welderex.log.api.WelderexLogApi

import welderex.hub.ColumnCodes
import welderex.hub.DtypeLists
import welderex.hub.DtypeParser
import welderex.hub.JsonArrays
import welderex.hub.ModuleConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class SpecialColumnViewModel : BaseViewModel(){

    /**
     * Replaced wholesale by each load that reaches the end; an exception thrown outside the inner
     * runCatching leaves the previous contents in place.
     */
    val modules = mutableStateListOf<HomeModuleInfo.HomeModuleIntroInfo>()

    init {
        loadModules()
    }

    /**
     * 获取所有模块
     */
    fun loadModules() {
        viewModelScope.launch {
            try {
                val moduleList = withContext(Dispatchers.IO) {
                    // Read before parsing so that the later filter keeps only special modules
                    // whose dtype appears in this list.
                    val activeSubjects = DBStudyBookApi.getActiveDtypes()
                    // Module infos of the user's lessons, grouped by module type
                    val structData = LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>>()
                    val startTime = System.currentTimeMillis()
                    val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
                    // Any failure while reading or parsing is logged and leaves structData with
                    // whatever groups were filled so far, so the load still completes.
                    runCatching {
                        val moduleTypes = ModuleConfig.getModuleTypes()
                        if (!moduleTypes.isNullOrEmpty()) {
                            val lessonData = KeyValueStore.getBytes(ModuleConfig.getDomain(gtypeId), "lesson")
                                ?.let { WelderexAppStringApi.getSafeString(it) }
                            val userLessonData = KeyValueStore.getBytes(ModuleConfig.getDomain(gtypeId), "user_lesson")
                                ?.let { WelderexAppStringApi.getSafeString(it) }
                            val userDtypes = if (!userLessonData.isNullOrEmpty()) DtypeParser.parse(userLessonData) else null
                            // Unless both the lesson JSON and a non-empty parsed user dtype list
                            // are present, no group is built and the final list comes out empty.
                            if (lessonData.isNullOrEmpty() || userDtypes.isNullOrEmpty()) {
                                WelderexLogApi.eLog("getHomeModuleUserStructData() gtypeId=$gtypeId originalLessonData=$lessonData or userDtypes=$userLessonData is isNullOrEmpty")
                            } else {
                                val lessonJson = JSONObject(lessonData)
                                for (moduleType in moduleTypes) {
                                    // The lesson JSON maps each module type to an array of dtypes;
                                    // types missing from it or with empty arrays get no entry in
                                    // structData.
                                    val dtypes = lessonJson.optJSONArray(moduleType)?.let { JsonArrays.toStringList(it) }
                                    if (dtypes.isNullOrEmpty()) continue
                                    val infos = ArrayList<HomeModuleInfo.HomeModuleIntroInfo>()
                                    // Iterating userDtypes rather than dtypes keeps the user's
                                    // order in each group, e.g. user ["3","1"] with lesson
                                    // ["1","2","3"] yields infos for 3 then 1.
                                    for (dtype in userDtypes) {
                                        if (!dtypes.contains(dtype)) continue
                                        // Stored intro info of this dtype, null when missing or unreadable
                                        val info = run getInfo@{
                                            // A failure for one dtype is logged and skipped here,
                                            // so one bad entry does not drop the whole group.
                                            runCatching {
                                                val infoGtypeId = WelderexAppEnvApi.getGtypeId().toString()
                                                val value = KeyValueStore.getBytes(ModuleConfig.getDomain(infoGtypeId), dtype)
                                                    ?.let { WelderexAppStringApi.getSafeString(it) }
                                                WelderexLogApi.debug(ModuleConfig.getLogTag(), "getAppModuleInfo() gtypeId=$infoGtypeId $dtype->$value")
                                                if (!value.isNullOrEmpty()) {
                                                    return@getInfo Gson().fromJson(value, HomeModuleInfo.HomeModuleIntroInfo::class.java)
                                                }
                                            }.onFailure {
                                                WelderexLogApi.exception(ModuleConfig.getLogTag(), it)
                                            }
                                            // Reached when the stored value is empty or decoding
                                            // threw; such dtypes are left out of infos.
                                            null
                                        }
                                        if (info != null) {
                                            infos.add(info)
                                        }
                                    }
                                    // A type whose dtypes matched none of the user's still gets an
                                    // entry, holding an empty list.
                                    structData[moduleType] = infos
                                }
                            }
                        }
                    }.onFailure {
                        WelderexLogApi.exception(ModuleConfig.getLogTag(), it)
                    }
                    WelderexLogApi.dLog("getHomeModuleUserStructData() gtypeId=$gtypeId moduleTypes=${structData.keys} time=${System.currentTimeMillis() - startTime}")
                    // Only the "special" group is used; a copy of it is filtered, and if the group
                    // is absent the result is an empty list.
                    structData["special"]?.let { specialList ->
                        ArrayList(specialList).filter { activeSubjects.contains(it.dtype) }

                    }?.also {
                        it.forEach { subject ->
                            val dtype = subject.dtype
                            // Live dtypes and the two listed codes get progress 0 without any
                            // category or fulu lookup.
                            if (ColumnCodes.isLiveDtype(dtype) || dtype == "254" || dtype == "258"){
                                subject.progress = 0F
                            }else{
                                val categories = DtypeLists.getCategoriesByDtype(subject.dtype)
                                val total =  categories?.size?:0
                                val data = subject.key?.let { key ->
                                    getCikuDataByKey(FuluContentInfo::class.java, key, ".fulu")
                                }?.total?.toFloatOrNull()?:0F
                                if (data>0){
                                    // Progress is the category count divided by the fulu total,
                                    // clamped to 0..1; e.g. 3 categories over a total of "12"
                                    // gives 0.25, while 20 over 12 gives 1.
                                    subject.progress = (total/data).coerceIn(0F, 1F)
                                }else{
                                    // -1 marks that no positive total was found: no key, no data,
                                    // or a total that is non-numeric or zero.
                                    subject.progress = -1F
                                }
                            }
                        }
                    } ?: emptyList()
                }
                // Runs on viewModelScope's main dispatcher after the IO block returns, so the
                // state list is only changed there.
                modules.clear()
                modules.addAll(moduleList)
            }catch (e: Exception){
                // Exceptions from the active dtype lookup or the progress computation end up here
                // and leave modules unchanged.
                WelderexLogApi.exception(ModuleConfig.getLogTag(), e)
            }
        }
    }


}
