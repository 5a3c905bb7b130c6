/*
 * Loads the intro entries of the home page's special module, each with its learning progress. It
 * reads two stored texts for the current gtypeId domain: lesson, a JSON object mapping each module
 * type to its lesson names, and user_lesson, the user's lesson list. For each module type from
 * AppModuleCache, every user lesson listed under that type is read from its own key and parsed by
 * Gson. The groups collect in rawStructData, and only the special group is returned, narrowed to
 * the user's book dtypes.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

class HomeModuleInfoLoader {

    fun load(): List<HomeModuleInfo.HomeModuleIntroInfo> {
        // Read before the timer starts, so its time is not in the logged duration.
        val userBookDtypes = DBStudyBookApi.getUserBookDtypes()

        val funStartTime = System.currentTimeMillis()

        val gtypeId = WelderexAppEnvApi.gtypeId.toString()
        val rawStructData = LinkedHashMap<String, ArrayList<HomeModuleInfo.HomeModuleIntroInfo>>()

        // Any failure here is logged and ends collection, leaving rawStructData with the groups
        // built so far.
        try {
            val moduleTypes = AppModuleCache.getModuleTypes()
            if (!moduleTypes.isNullOrEmpty()) {
                val structHomeModule = ModuleDataStore.getBytes(
                    AppModuleCache.ModuleHelper.getDomain(gtypeId),
                    "lesson",
                )?.let { WelderexAppStringApi.getSafeString(it) }

                val userLessonData = ModuleDataStore.getBytes(
                    AppModuleCache.ModuleHelper.getDomain(gtypeId),
                    "user_lesson",
                )?.let { WelderexAppStringApi.getSafeString(it) }
                val listHomeModule = userLessonData
                    ?.takeIf { it.isNotEmpty() }
                    ?.toStringList()

                if (!structHomeModule.isNullOrEmpty() && !listHomeModule.isNullOrEmpty()) {
                    val jsonObject = JSONObject(structHomeModule)
                    moduleTypes.forEach { moduleType ->
                        val moduleLessons =
                            jsonObject.optJSONArray(moduleType)?.let { JsonArrays.toStringList(it) }
                        if (!moduleLessons.isNullOrEmpty()) {
                            val lessonInfoList = ArrayList<HomeModuleInfo.HomeModuleIntroInfo>()

                            // Entries keep user_lesson order, not the order of the module's array.
                            listHomeModule.forEach { item ->
                                if (moduleLessons.contains(item)) {
                                    // A read or parse failure for one lesson is logged and skips
                                    // only that lesson; an empty stored text also yields null.
                                    val infoList = try {
                                        val moduleGtypeId = WelderexAppEnvApi.gtypeId.toString()
                                        val stringInfo = ModuleDataStore.getBytes(
                                            AppModuleCache.ModuleHelper.getDomain(moduleGtypeId),
                                            item,
                                        )?.let { WelderexAppStringApi.getSafeString(it) }
                                        WelderexLogApi.debug(
                                            AppModuleCache.getLogTag(),
                                            "getAppModuleInfo() gtypeId=$moduleGtypeId $item->$stringInfo",
                                        )
                                        if (!stringInfo.isNullOrEmpty()) {
                                            Gson().fromJson(
                                                stringInfo,
                                                HomeModuleInfo.HomeModuleIntroInfo::class.java,
                                            )
                                        } else {
                                            null
                                        }
                                    } catch (throwable: Throwable) {
                                        WelderexLogApi.exception(
                                            AppModuleCache.getLogTag(),
                                            throwable,
                                        )
                                        null
                                    }

                                    infoList?.let { lessonInfoList.add(it) }
                                }
                            }
                            // A type whose lesson array is missing or empty gets no key; a type
                            // with no matching user lessons gets an empty list.
                            rawStructData[moduleType] = lessonInfoList
                        }
                    }
                } else {
                    // Reached when either text is missing or empty; nothing is added, so the
                    // result is empty.
                    WelderexLogApi.eLog(
                        "getHomeModuleUserStructData() gtypeId=$gtypeId" +
                                " originalLessonData=$structHomeModule or userDtypes=$userLessonData is isNullOrEmpty",
                    )
                }
            }
        } catch (throwable: Throwable) {
            WelderexLogApi.exception(AppModuleCache.getLogTag(), throwable)
        }

        WelderexLogApi.dLog(
            "getHomeModuleUserStructData() gtypeId=$gtypeId moduleTypes=${rawStructData.keys} " +
                    "time=${System.currentTimeMillis() - funStartTime}",
        )

        // If userBookDtypes is null, the comparison is never true and the result is empty.
        val specialModuleList = rawStructData["special"]
            ?.toMutableList()
            ?.filter { userBookDtypes?.contains(it.dtype) == true }
            ?: emptyList<HomeModuleInfo.HomeModuleIntroInfo>()

        specialModuleList.forEach {
            val wordLearnedNum = CollectionProgressLoader.getLearnedNum(it.dtype)
            // A missing or non-numeric total becomes 0.
            val wordTotalNum = it.total?.toIntOrNull() ?: 0
            // The divisor is at least 1 and the result is clamped to 0..1: 30 learned of 120 gives
            // 0.25, while 30 learned with a total of 0 gives 30, clamped to 1.
            val intro3 = wordLearnedNum / wordTotalNum.toFloat().coerceAtLeast(1f)
            it.progress = intro3.coerceAtLeast(0f)
                .coerceAtMost(1f)
        }
        return specialModuleList
    }

}
