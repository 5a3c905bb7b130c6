/*
 * Builds the home view model's characteristic course modules from data that KvStore holds for the
 * current gtypeId. load first reads the lesson JSON, which maps each module key to a dtype array,
 * and the user's dtype list. For each lesson module key it keeps, in user order, the dtypes that
 * module lists, and decodes each one through loadModuleInfo. Next it takes only the characteristic
 * group, attaches a recommended item picked from a lexicon file, sets a bundled cover for some
 * dtypes and adds each entry to viewModel.modules. Read and parse failures are logged rather than
 * thrown.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppStringApi.Companion.getSafeString
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

class WeeklyCoursesLoader(private val viewModel: HomeModuleViewModel) {

    suspend fun load() {
        // Maps each lesson module key to its ordered intro list. If an exception stops the loop,
        // the entries added before it are kept.
        val modules = mutableMapOf<String, MutableList<HomeModuleInfo.HomeModuleIntroInfo>>()


        // Used only to log how long the first phase took.
        val startTime = System.currentTimeMillis()
        val gtypeId = WelderexAppEnvApi.gtypeId.toString()
        try {

            // 获取当前课程模块
            val lessonModuleKeyList = ModuleHelper.lessonModuleKeys()
            // With no lesson module keys nothing is read, and modules stays empty.
            if (!lessonModuleKeyList.isNullOrEmpty()) {
                val originalLessonData =
                    safeString(KvStore.reader.read(ModuleHelper.domainOf(gtypeId),"lesson"))

                val userLesson: String? =
                    safeString(KvStore.reader.read(ModuleHelper.domainOf(gtypeId),"user_lesson"))
                var userDtypes: List<String>? = null
                if (!userLesson.isNullOrEmpty()) {
                    userDtypes = userLesson.toStringList()
                }

                // Both the lesson JSON and a non-empty user dtype list are needed. If either is
                // missing, only an error log is written.
                if (originalLessonData.isNullOrEmpty() || userDtypes.isNullOrEmpty()) {
                    WelderexLogApi.eLog("getHomeModuleUserStructData() gtypeId=$gtypeId originalLessonData=$originalLessonData or userDtypes=$userLesson is isNullOrEmpty")
                } else {
                    val lessonJsonObject = JSONObject(originalLessonData)
                    for (moduleKey in lessonModuleKeyList) {
                        val lessonDTypes: ArrayList<String>? =
                            lessonJsonObject.optJSONArray(moduleKey)
                                ?.let { JsonArrays.toStringList(it) }

                        if (lessonDTypes.isNullOrEmpty()) {
                            continue
                        }

                        val moduleInfoIntroList =
                            ArrayList<HomeModuleInfo.HomeModuleIntroInfo>()

                        // keep the user's order, only the dtypes this lesson module contains
                        val iterator = userDtypes.iterator()
                        // For example, userDtypes [5212, 5031, 5999] and lessonDTypes [5031, 5212]
                        // give intros for 5212 and then 5031, in user order. A dtype whose stored
                        // info is absent or fails to parse is dropped.
                        while (iterator.hasNext()) {
                            // This local shadows the outer moduleKey and holds a dtype. The map
                            // entry below still uses the outer lesson module key.
                            val moduleKey = iterator.next()
                            if (lessonDTypes.contains(moduleKey)) {
                                val homeModuleIntroInfo = loadModuleInfo(moduleKey)
                                if (homeModuleIntroInfo != null) {
                                    moduleInfoIntroList.add(homeModuleIntroInfo)
                                }
                            }
                        }
                        // A lesson module key whose dtypes match none of the user's still gets an
                        // empty list. A key with a missing or empty array is skipped entirely.
                        modules[moduleKey] = moduleInfoIntroList
                    }
                }

            }


        } catch (e: Throwable) {
            WelderexLogApi.exception(ModuleHelper.logTag(), e)
        }
        val modulesTypes = modules.keys
        WelderexLogApi.dLog("getHomeModuleUserStructData() gtypeId=$gtypeId moduleTypes=${modulesTypes} time=${System.currentTimeMillis() - startTime}")


        // Only the characteristic entry feeds the view model. Other module keys are built and
        // logged but not used further.
        val characteristicModule = modules["characteristic"] as List<HomeModuleInfo.HomeModuleIntroInfo>?
        characteristicModule?.forEach { module ->
            var tempRecommendToday : RecommendTodayInfo?= null
            try {
                val id = module.id?:""
                // The dictionary is named after the module id plus .lesson, and the entry inside
                // it after the dtype plus .json. A null id gives the name .lesson.
                val adict = WelderexAppLexiconApi.getADict("$id.lesson")
                val recommendTodayJson = adict?.searchByKeyText("${module.dtype}.json")
                val recommendToday = if (!recommendTodayJson.isNullOrEmpty()) JSONObject(recommendTodayJson) else null
                val recommendTodays = recommendToday?.optJSONArray("content")
                var recommendInfo: JSONObject? = null
                if (recommendTodays != null) {
                    val displayTime = module.dtype
                    val all = BaseViewModel.canAccessAllVideos(displayTime)
                    // The first item for which isExpired returns true is picked. It is passed its
                    // display_time and the access flag computed once for this dtype, and an entry
                    // that is not an object passes null.
                    for (i in 0 until recommendTodays.length()) {
                        val item = recommendTodays.optJSONObject(i)
                        // A null dtype throws here. The catch below logs it, and the module is
                        // still added without a recommendation.
                        if (BaseViewModel.isExpired(module.dtype!!, item?.optLong("display_time"), all)) {
                            recommendInfo = item
                            break
                        }
                    }
                }
                if (recommendInfo != null) {
                    val temp = RecommendTodayInfo()
                    temp.title = recommendInfo.optString("def")
                    temp.id = recommendInfo.optString("id")
                    temp.img = recommendInfo.optString("img")
                    temp.videoId = recommendInfo.optString("videoid")
                    tempRecommendToday = temp
                }
                WelderexLogApi.dLog("WeeklyCoursesViewModel loadCourses() recommendInfo=${viewModel.gson.toJson(tempRecommendToday)}")
            } catch (e: Throwable) {
                WelderexLogApi.exception(BaseViewModel.TAG, e)
            }
            // Cover and recommendation are assigned even when the lookup failed, which sets both
            // to null.
            module.cover = tempRecommendToday?.img
            module.recommendTodayInfo = tempRecommendToday
            // Only these four dtypes get a bundled banner, and any other dtype leaves coverRes
            // untouched.
            when (module.dtype) {
                "5031" -> module.coverRes = R.drawable.banner_lwddspwk
                "5212" -> module.coverRes = R.drawable.banner_ksgpht100
                "5213" -> module.coverRes = R.drawable.banner_cgczsjdc200
                "5215" -> module.coverRes = R.drawable.banner_cgczsjdc200

                else -> {}
            }
            // Entries are added to viewModel.modules without clearing it first.
            viewModel.modules.add(module)
        }

    }

    /**
     * Null input gives null. Otherwise the bytes are turned into text by getSafeString.
     */
    private fun safeString(byteArray: ByteArray?) = byteArray?.let { getSafeString(it) }

    /**
     * Reads the value stored under the dtype in the gtypeId domain and parses it as JSON into an
     * intro object. It returns null when the value is missing or empty, or when reading or parsing
     * throws.
     */
    private fun loadModuleInfo(moduleKey: String): HomeModuleInfo.HomeModuleIntroInfo? {
        try {
            val gtypeId = WelderexAppEnvApi.gtypeId.toString()
            val installEncryptModuleInfo =
                safeString(KvStore.reader.read(ModuleHelper.domainOf(gtypeId),moduleKey))
            WelderexLogApi.debug(ModuleHelper.logTag(), "getAppModuleInfo() gtypeId=$gtypeId $moduleKey->$installEncryptModuleInfo")
            if (!installEncryptModuleInfo.isNullOrEmpty()) {
                GsonHolder.gson
                return Gson().fromJson(installEncryptModuleInfo, HomeModuleInfo.HomeModuleIntroInfo::class.java)
            }
        } catch (e: Throwable) {
            WelderexLogApi.exception(ModuleHelper.logTag(), e)
        }
        return null
    }
}
