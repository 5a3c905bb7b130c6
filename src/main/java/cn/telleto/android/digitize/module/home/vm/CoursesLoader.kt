/*
 * Builds the course list for the weekly courses screen from locally stored data. It reads a
 * "lesson" JSON that maps each module type to its dtypes and a "user_lesson" dtype list. For each
 * module type it keeps the user's dtypes that the type lists, in user order, and parses each one
 * into a module info from its own stored JSON. Only the "characteristic" group is then finished:
 * each module gets the first accessible entry of its lexicon "content" array as today's
 * recommendation, plus a cover resource. Read and parse failures are logged and only drop the
 * affected part.
 */
package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo
import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.repo.db.impl.KeyValueStore
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AppDomains
import welderex.hub.AppHolder
import welderex.hub.BannerCoverCache
import welderex.hub.InputTypeConfig
import welderex.hub.MemberLevelResolver
import welderex.hub.StringUtils3
import welderex.hub.JsonArrayUtils.toStringList

import org.json.JSONObject

/**
 * 读取 lesson + user_lesson 构建模块树，取 "characteristic" 模块下的课程，
 * 并为每个课程填充推荐课程与封面。
 */
internal suspend fun loadCourses(model: WeeklyCoursesViewModel): List<HomeModuleInfo.HomeModuleIntroInfo> {
    // The result list stays empty when no "characteristic" group was built.
    val list = ArrayList<HomeModuleInfo.HomeModuleIntroInfo>()

    // Used only for the elapsed time in the debug log after the map is built.
    val startTime = System.currentTimeMillis()
    // The gtype id string picks the store domain for every key-value read below.
    val gtypeId = WelderexAppEnvApi.getGtypeId()
    val gtypeIdStr = gtypeId.toString()
    // moduleType -> module list
    var moduleInfoListMap = LinkedHashMap<String, ArrayList<HomeModuleInfo.HomeModuleIntroInfo>>()
    try {
        // If the module type list is null or empty, nothing is read, the map stays empty and the
        // function returns an empty list.
        val arr = AppDomains.getModuleTypes()
        if (!arr.isNullOrEmpty()) {
            // 取 lesson + user_lesson
            val domain1 = AppDomains.getDomain(gtypeIdStr)
            // A missing key gives null, which leads to the error log in the else branch.
            val ldata = KeyValueStore.getBytes(domain1, "lesson")
                ?.let { WelderexAppStringApi.getSafeString(it) }
            // user_lesson
            val domain2 = AppDomains.getDomain(gtypeIdStr)
            val udata = KeyValueStore.getBytes(
                domain2, "user_lesson"
            )
                ?.let { WelderexAppStringApi.getSafeString(it) }
            // user dtype list
            val userDtypeList = if (!udata.isNullOrEmpty())
                // The order of this list sets the order of modules in each group.
                StringUtils3.splitToList(udata) else null

            // Both the lesson JSON and a non-empty user dtype list are required, otherwise no
            // module group is built.
            if (!ldata.isNullOrEmpty() && !userDtypeList.isNullOrEmpty()) {
                // String to json
                val lroot = JSONObject(ldata)
                //第一层是module类型，如“characteristic”
                for (moduleType in arr) {
                    // 该模块类型包含的dtype list
                    val jarray1 = lroot.optJSONArray(moduleType)
                    // A module type that is absent from the lesson root, or whose array is empty,
                    // is skipped and gets no map key.
                    val dtypeList = jarray1?.toStringList()
                    if (dtypeList.isNullOrEmpty()) continue

                    // 模块数据
                    val moduleList = ArrayList<HomeModuleInfo.HomeModuleIntroInfo>()
                    // 获取 dtype list中出现在 user_lesson 中 dtype
                    for (dtype in userDtypeList) {
                        // Iterating the user list keeps user order and filters by the lesson list,
                        // and a dtype repeated in the user list is added twice. For example,
                        // lesson {"characteristic":["a","b"]} with user dtypes [b, c, a] yields
                        // modules b then a, and a group with no matches still gets an empty list.
                        if (!dtypeList.contains(dtype)) continue

                        // Each dtype has its own try, so a bad entry drops only that module.
                        try {
                            // 1. Module info
                            val moduleDomain = AppDomains.getDomain(gtypeIdStr)
                            // Each dtype's module description is stored under the dtype itself as
                            // key.
                            val moduleJson = KeyValueStore.getBytes(moduleDomain, dtype)
                                ?.let { WelderexAppStringApi.getSafeString(it) }
                            WelderexLogApi.debug(
                                AppDomains.getTag(), "getAppModuleInfo() gtypeId=${gtypeIdStr} $dtype->$moduleJson"
                            )
                            if (!moduleJson.isNullOrEmpty()) {
                                AppHolder.getInstance().let {
                                    val appModule = Gson().fromJson(
                                        moduleJson, HomeModuleInfo.HomeModuleIntroInfo::class.java
                                    )
                                    // 如果app module信息非空，则加入模块数据
                                    if (appModule != null) {
                                        moduleList.add(appModule)
                                    }
                                }
                            }
                        } catch (t: Throwable) {
                            // Logged, and this dtype is left out of the group.
                            WelderexLogApi.exception(AppDomains.getTag(), t)
                        }
                    }

                    //add moduleList
                    moduleInfoListMap[moduleType] = moduleList
                }

            } else {
                WelderexLogApi.eLog(
                    "getHomeModuleUserStructData() gtypeId=${gtypeIdStr} originalLessonData=${ldata} " +
                            "or userDtypes=${udata} is isNullOrEmpty"
                )
            }
        }
    } catch (t: Throwable) {
        // Groups stored before a failure here stay in the map and are still used below.
        WelderexLogApi.exception(AppDomains.getTag(), t)
    }
    WelderexLogApi.dLog(
        "getHomeModuleUserStructData() gtypeId=${gtypeIdStr} moduleTypes=${moduleInfoListMap.keys} " +
                "time=${System.currentTimeMillis() - startTime}"
    )

    // 遍历 characteristic 模块下的所有dtype，并取其推荐课程
    moduleInfoListMap["characteristic"]?.let {
        // The member level is resolved once and applied to every module in the loop.
        val currentMemberLevel = MemberLevelResolver.resolveLevel(true)
        for (moduleInfo in it) {
            // PRIMARY 会员跳过排除列表中的 dtype
            if (currentMemberLevel == LwddV7MemberLevel.PRIMARY) {
                val dtype = moduleInfo.dtype
                // PRIMARY members get no item at all for an excluded dtype.
                if (dtype != null && InputTypeConfig.excludedDtypes.contains(dtype)) {
                    continue
                }
            }
            // Stays null when the dictionary, the key, the content array or an accessible entry is
            // missing.
            var recommendInfo: RecommendTodayInfo? = null
            try {
                var dtypeInfo: JSONObject? = null
                // 1. 读取 <id>.lesson 词典中的 <dtype>.json 数据
                val jsonStr = WelderexAppLexiconApi.getADict(
                    (moduleInfo.id ?: "") + ".lesson"
                )
                    ?.searchByKeyText("${moduleInfo.dtype}.json")
                // The text comes from the dictionary named by the module id plus ".lesson", looked
                // up by the dtype plus ".json".
                if (!jsonStr.isNullOrEmpty()) {
                    dtypeInfo = JSONObject(jsonStr)
                    // 2. 读取上述数据的 "content" -> recommendForThisMonth
                    val recommendForThisMonth = dtypeInfo.optJSONArray("content")
                    if (recommendForThisMonth != null) {
                        // Authorization is looked up once per module and reused for every entry.
                        val subscribed = BaseViewModel.isAuthorized(moduleInfo.dtype)
                        // Entries are checked in array order, and the first one that passes the
                        // display_time and authorization check becomes the recommendation.
                        for (j in 0 until recommendForThisMonth.length()) {
                            dtypeInfo =
                                recommendForThisMonth.optJSONObject(j)
                            // 按授权和 display_time 检查该推荐是否可展示
                            if (BaseViewModel.isAccessible(
                                    moduleInfo.dtype!!,
                                    dtypeInfo?.optLong("display_time"),
                                    subscribed,
                                )
                            ) {
                                // Missing fields fall back to optString defaults instead of
                                // throwing.
                                recommendInfo = RecommendTodayInfo().apply {
                                    this.title = dtypeInfo?.optString("def")
                                    this.id = dtypeInfo?.optString("id")
                                    this.img = dtypeInfo?.optString("img")
                                    this.videoId =
                                        dtypeInfo?.optString("videoid")
                                }
                                break
                            }
                        }
                    }
                }
                WelderexLogApi.dLog(
                    "WeeklyCoursesViewModel loadCourses() recommendInfo=${model.gson.toJson(recommendInfo)}"
                )
            } catch (t: Throwable) {
                // After an error the module is still added below, with whatever recommendation was
                // set before it.
                WelderexLogApi.exception(BaseViewModel.TAG, t)
            }
            //set cover
            moduleInfo.cover = recommendInfo?.img
            // The cover URL follows the recommendation image, so it is null when there is no
            // recommendation.
            moduleInfo.recommendTodayInfo = recommendInfo

            // 优先使用注册表中的封面，否则按 dtype 使用本地 banner
            val coverId = BannerCoverCache.resolveBannerDrawable(
                BannerCoverCache.getCover(moduleInfo.dtype)
            )
            // A zero id means the cache gave no usable cover, so the fixed dtype table is tried
            // next.
            if (coverId != 0) {
                moduleInfo.coverRes = coverId
            } else when (moduleInfo.dtype) {
                "5031" -> moduleInfo.coverRes = R.drawable.banner_lwddspwk
                "5215" -> moduleInfo.coverRes = R.drawable.banner_azyfdq
                "5336" -> moduleInfo.coverRes = R.drawable.banner_ksgphtjc
                "5337" -> moduleInfo.coverRes = R.drawable.banner_ksgphtjj
                "5338" -> moduleInfo.coverRes = R.drawable.banner_cgczsjdcjc
                "5339" -> moduleInfo.coverRes = R.drawable.banner_cgczsjdcjj
            }
            //set cover by DrawableRes id
            if (moduleInfo.coverRes == 0) {
                // Applied only when neither the cache nor the table set a cover and the parsed
                // module JSON left coverRes at zero.
                moduleInfo.coverRes = R.drawable.cover_module_default
            }
            // Items that pass keep group order, and excluded PRIMARY items are absent.
            list.add(moduleInfo)
        }
    }
    // Only modules of the "characteristic" group are returned, and other groups are built and then
    // dropped.
    return list
}
