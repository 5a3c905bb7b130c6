/*
 * Builds the list of home-page course modules for a Compose screen and keeps two membership flags.
 * On construction, and on each call to loadCourses2, it first refreshes the flags. It then reads
 * module descriptions as JSON from MemoryStore, under a domain derived from the current gtype id.
 * It collects the dtype "5243" entry, the "characteristic" entries named in the "lesson" document,
 * and dtypes "5116" and "5215" when they are still missing. For each collected module it picks a
 * recommended item from a lexicon dictionary, attaches banner and marker drawables, and
 * republishes the snapshot list the UI observes.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

/**
 * All observable state lives in Compose snapshot types, so composables that read it recompose when
 * loadCourses2 or refreshAuthState write new values.
 */
class HomeCoursesViewModel : BaseViewModel() {

    /**
     * Rebuilt in place by loadCourses2 with clear and add calls, never reassigned, so observers
     * keep a stable list reference.
     */
    val modules: SnapshotStateList<HomeModuleIntroInfo> = mutableStateListOf()
    /**
     * Same instance as modules under a second name, so a change made through either is seen
     * through both.
     */
    val moduleList: SnapshotStateList<HomeModuleIntroInfo> = modules

    /**
     * Set by refreshAuthState from the order-based authorization check, before any module is
     * loaded.
     */
    val isMember: MutableState<Boolean> = mutableStateOf(false)

    /**
     * True when module "5116" is authorized through its own grant or through the order checked in
     * refreshAuthState.
     */
    val isModuleAuthorized: MutableState<Boolean> = mutableStateOf(false)

    init {
        // Runs synchronously during construction, so the first read of modules already sees the
        // loaded result.
        loadCourses2()
    }

    fun loadCourses2() {
        // Refreshed first so the flags match the moment the list is rebuilt; the per-module titles
        // below query authorization directly rather than reading these flags.
        refreshAuthState()
        // Local working list that shadows the moduleList property; modules is only touched after
        // this list is complete.
        val moduleList = mutableListOf<HomeModuleIntroInfo>()
        runCatching {
            val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
            val domain = AppModuleStore.getDomain(gtypeId)
            val json = MemoryStore.read(domain, "5243")?.let { WelderexAppStringApi.getSafeString(it) }
            WelderexLogApi.debug(AppModuleStore.getTag(), "getAppModuleInfo() gtypeId=$gtypeId 5243->$json")
            // A missing or empty value yields null and nothing is added; a Gson parse error is
            // caught, logged and likewise skips the entry.
            if (!json.isNullOrEmpty()) GsonHolder.gson.fromJson(json, HomeModuleIntroInfo::class.java) else null
        }.onFailure {
            WelderexLogApi.exception(AppModuleStore.getTag(), it)
        }.getOrNull()?.let {
            moduleList.add(it)
        }
        // 按模块类型读取 "lesson" 中登记的各模块信息
        val structData = LinkedHashMap<String, List<HomeModuleIntroInfo>>()
        val startTime = System.currentTimeMillis()
        // Read once here so the domain lookup and the timing log below report the same gtype id.
        val lessonGtypeId = WelderexAppEnvApi.getGtypeId().toString()
        runCatching {
            val moduleTypes = AppModuleStore.getModuleTypes()
            // Leaves the block early with structData empty; the log below still runs and reports
            // no types.
            if (moduleTypes.isNullOrEmpty()) return@runCatching
            val domain = AppModuleStore.getDomain(lessonGtypeId)
            val lessonJson = MemoryStore.read(domain, "lesson")?.let { WelderexAppStringApi.getSafeString(it) }
            if (lessonJson.isNullOrEmpty()) return@runCatching
            // A malformed lesson document throws here, is logged at the outer onFailure, and no
            // characteristic modules are added.
            val lessonObj = JSONObject(lessonJson)
            for (type in moduleTypes) {
                val array = lessonObj.optJSONArray(type)
                // Types with a missing or empty array get no entry in structData.
                if (JsonArrays.isNullOrEmpty(array)) continue
                val list = ArrayList<HomeModuleIntroInfo>()
                for (key in JsonArrays.toStringList(array!!)) {
                    // Each key is parsed in its own runCatching, so one bad entry is logged and
                    // skipped without dropping the rest of that type.
                    runCatching {
                        val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
                        val keyDomain = AppModuleStore.getDomain(gtypeId)
                        val json = MemoryStore.read(keyDomain, key)?.let { WelderexAppStringApi.getSafeString(it) }
                        WelderexLogApi.debug(AppModuleStore.getTag(), "getAppModuleInfo() gtypeId=$gtypeId $key->$json")
                        if (!json.isNullOrEmpty()) GsonHolder.gson.fromJson(json, HomeModuleIntroInfo::class.java) else null
                    }.onFailure {
                        WelderexLogApi.exception(AppModuleStore.getTag(), it)
                    }.getOrNull()?.let {
                        list.add(it)
                    }
                }
                structData[type] = list
            }
        }.onFailure {
            WelderexLogApi.exception(AppModuleStore.getTag(), it)
        }
        WelderexLogApi.dLog("getHomeModuleOriginalStructData() gtypeId=$lessonGtypeId moduleTypes=${structData.keys} time=${System.currentTimeMillis() - startTime}")
        // Only the "characteristic" list is appended, after the "5243" entry, in the order the
        // lesson array lists its keys.
        structData.let {
            it["characteristic"]?.let { list ->
                if (list.isNotEmpty()) {
                    moduleList.addAll(list)
                }
            }
        }
        // Fallback that adds "5116" only when no collected module has that dtype. For example,
        // [5243, 5031] becomes [5243, 5031, 5116], while a list that already holds a 5116 entry
        // stays unchanged.
        if (moduleList.none { it.dtype == "5116" }) {
            runCatching {
                val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
                val domain = AppModuleStore.getDomain(gtypeId)
                val json = MemoryStore.read(domain, "5116")?.let { WelderexAppStringApi.getSafeString(it) }
                WelderexLogApi.debug(AppModuleStore.getTag(), "getAppModuleInfo() gtypeId=$gtypeId 5116->$json")
                if (!json.isNullOrEmpty()) GsonHolder.gson.fromJson(json, HomeModuleIntroInfo::class.java) else null
            }.onFailure {
                WelderexLogApi.exception(AppModuleStore.getTag(), it)
            }.getOrNull()?.let {
                moduleList.add(it)
            }
        }
        // Same fallback for "5215", checked after the "5116" step, so the two fallbacks append in
        // that order.
        if (moduleList.none { it.dtype == "5215" }) {
            runCatching {
                val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
                val domain = AppModuleStore.getDomain(gtypeId)
                val json = MemoryStore.read(domain, "5215")?.let { WelderexAppStringApi.getSafeString(it) }
                WelderexLogApi.debug(AppModuleStore.getTag(), "getAppModuleInfo() gtypeId=$gtypeId 5215->$json")
                if (!json.isNullOrEmpty()) GsonHolder.gson.fromJson(json, HomeModuleIntroInfo::class.java) else null
            }.onFailure {
                WelderexLogApi.exception(AppModuleStore.getTag(), it)
            }.getOrNull()?.let {
                moduleList.add(it)
            }
        }
        // If nothing was collected, modules is not cleared and keeps its previous contents.
        if (moduleList.isNotEmpty()) {
            this.modules.clear()
            moduleList.forEach { info ->
                var recommendInfo: RecommendTodayInfo? = null
                runCatching {
                    // Dictionary name is "<id>.lesson", or just ".lesson" when id is null; the
                    // entry key is "<dtype>.json". For example, id "12" with dtype "5031" looks up
                    // "5031.json" in "12.lesson".
                    val dict = WelderexAppLexiconApi.getADict("${info.id ?: ""}.lesson")
                    val content = dict?.searchByKeyText("${info.dtype}.json")
                    val jsonObject = if (!content.isNullOrEmpty()) JSONObject(content) else null
                    val jsonArray = jsonObject?.optJSONArray("content")
                    // 取第一个满足展示条件的内容
                    var contentObj: JSONObject? = null
                    if (jsonArray != null) {
                        val unlockAll = BaseViewModel.canAccessAllVideos(info.dtype)
                        for (i in 0 until jsonArray.length()) {
                            val item = jsonArray.optJSONObject(i)
                            // The first item for which isExpired returns true is chosen. A null
                            // dtype throws here; the throw is caught at the outer onFailure, so
                            // recommendInfo stays null.
                            if (BaseViewModel.isExpired(info.dtype!!, item?.optLong("display_time"), unlockAll)) {
                                contentObj = item
                                break
                            }
                        }
                    }
                    contentObj?.let { obj ->
                        recommendInfo = when (info.dtype) {
                            "5116" -> {
                                // 沿 children 的首个节点下钻到最深一层
                                var basicContInfo: JSONObject? = null
                                // If obj has no children array or no object at index 0,
                                // basicContInfo stays null and this branch yields null.
                                obj.optJSONArray("children")?.optJSONObject(0)?.let { first ->
                                    basicContInfo = first
                                    var nextObj = basicContInfo?.optJSONArray("children")?.optJSONObject(0)
                                    // Stops at the first node whose children array is missing or
                                    // whose first element is not an object.
                                    while (nextObj != null) {
                                        basicContInfo = nextObj
                                        nextObj = basicContInfo?.optJSONArray("children")?.optJSONObject(0)
                                    }
                                }
                                basicContInfo?.let { basic ->
                                    val mediaType = when (basic.optInt("type")) {
                                        0 -> 1
                                        1 -> 0
                                        else -> null
                                    }
                                    val mediaId = when (mediaType) {
                                        1 -> basic.optJSONObject("data")?.optString("audioid")
                                        else -> basic.optJSONObject("data")?.optString("videoid")
                                    }
                                    mediaType?.let { type ->
                                        RecommendTodayInfo().apply {
                                            val isMember = WelderexAppAuthApi.isAuthorize(info.grant)
                                            id = basic.optString("id")
                                            title = BaseApplication.instance.getString(if (isMember) R.string.title_recommend_module_vip else R.string.title_recommend_module_free) + "第一辑-传统节日 春节"
                                            mediaInfo = AppMediaInfo().apply {
                                                dtype = info.dtype
                                                // isVipGrant 为 1 时使用应用会员权益，否则使用模块自身的权益
                                                grant = when (info.isVipGrant) {
                                                    1 -> WelderexAppEnvApi.getAppMembershipGrant()
                                                    else -> info.grant
                                                }
                                                this.mediaId = mediaId
                                                this.mediaType = type
                                                kcId = basic.optString("id")
                                                // Reparses the whole dictionary entry to read its
                                                // top-level cover; content is non-null here because
                                                // contentObj can only be set when content was
                                                // non-empty.
                                                cover = JSONObject(content!!).optString("cover")
                                                title = basic.optString("title")
                                                mainTitle = basic.optString("mainTitle")
                                                parentTitle = basic.optString("parentTitle")
                                                lyrics = null
                                            }
                                        }
                                    }
                                }
                            }
                            "5215" -> RecommendTodayInfo().apply {
                                id = "a"
                                val isMember = WelderexAppAuthApi.isAuthorize(info.grant)
                                title = BaseApplication.instance.getString(if (isMember) R.string.title_recommend_module_vip else R.string.title_recommend_module_free) + "a"
                            }
                            "5243" -> null
                            else -> {
                                // 其他模块：按微课内容解析为上次推荐
                                val lastInfo = RecommendTodayInfo()
                                // Errors are caught locally, so lastInfo is still returned, with
                                // no fields set when the lesson could not be parsed.
                                try {
                                    val jsonStr = obj.toString()
                                    val lessonInfo: VideoMicrolessonContentInfo? = if (jsonStr.isEmpty()) {
                                        null
                                    } else {
                                        runCatching {
                                            WelderexAppJsonApi.moshi.adapter(VideoMicrolessonContentInfo::class.java).nullSafe().fromJson(jsonStr)
                                        }.onFailure {
                                            WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$jsonStr type=${VideoMicrolessonContentInfo::class.java}")
                                        }.getOrNull()
                                    }
                                    // Both the title and the media title come from lesson.def, and
                                    // lesson.chn fills both subTitle and parentTitle.
                                    lessonInfo?.let { lesson ->
                                        lastInfo.id = lesson.id
                                        lastInfo.title = BaseApplication.instance.getString(R.string.title_recommend_module_last) + lesson.def
                                        lastInfo.img = lesson.img
                                        lastInfo.mediaInfo = AppMediaInfo().apply {
                                            dtype = info.dtype
                                            // Unlike the "5116" branch, this branch always uses
                                            // the app membership grant, whatever isVipGrant holds.
                                            grant = WelderexAppEnvApi.getAppMembershipGrant()
                                            mediaId = lesson.videoid
                                            mediaType = 0
                                            kcId = lesson.id
                                            cover = lesson.img
                                            title = lesson.def
                                            subTitle = lesson.chn
                                            parentTitle = lesson.chn
                                        }
                                    }
                                } catch (e: Exception) {
                                    WelderexLogApi.exception(BaseViewModel.TAG, e)
                                }
                                lastInfo
                            }
                        }
                    }
                    // Logs the result on every path inside the block, including a null
                    // recommendation.
                    WelderexLogApi.dLog("HomeCoursesViewModel loadCourses() recommendInfo=${getGson().toJson(recommendInfo)}")
                }.onFailure {
                    WelderexLogApi.exception(BaseViewModel.TAG, it)
                }

                // Overwrites any cover the module already had, setting it to null when no
                // recommendation was built.
                info.cover = recommendInfo?.img
                info.recommendTodayInfo = recommendInfo
                // Dtypes not listed here keep whatever marker and coverRes they had before.
                when (info.dtype) {
                    "5243" -> {
                        info.coverRes = R.drawable.banner_yhlw7xhyy
                    }
                    "5116" -> {
                        info.marker = R.drawable.img_app_vip_scale_maker
                        info.coverRes = R.drawable.banner_yyyjszgcourse
                    }
                    "5215" -> {
                        info.marker = R.drawable.img_app_vip_maker
                        info.coverRes = R.drawable.banner_azyfdq
                    }
                    "5031" -> {
                        info.marker = R.drawable.img_app_vip_maker
                        info.coverRes = R.drawable.banner_lwddspwk
                    }
                    "5212" -> {
                        info.marker = R.drawable.img_app_vip_maker
                        info.coverRes = R.drawable.banner_ksgpht100
                    }
                    "5213" -> {
                        info.marker = R.drawable.img_app_vip_maker
                        info.coverRes = R.drawable.banner_cgczsjdc200
                    }
                }
                // Modules are appended one at a time in collection order, so observers may see the
                // list grow item by item during the loop.
                this.modules.add(info)
            }
        }
    }

    fun refreshAuthState() {
        // Looks up order info under a fixed id; the result may be null, which the check on the
        // next line covers.
        val vipInfo = WelderexAppAuthApi.getOrderInfo("2054914")
        val isVip = WelderexAppAuthApi.isAuthorize(vipInfo, true)
        // Requires authorization, a non-null order and an ettl of exactly 0L; any other ettl value
        // leaves isOrderVip false even when isVip is true.
        val isOrderVip = isVip && vipInfo != null && vipInfo.ettl == 0L
        this.isMember.value = isVip
        // Loads the stored "5116" module record; when it is null its grant is null, and the result
        // then depends on isAuthorize and on isOrderVip.
        this.isModuleAuthorized.value = WelderexAppAuthApi.isAuthorize(ModuleInfoRepository.ModuleInfoDb.loadModuleInfo("5116", null)?.grant, false) || isOrderVip
    }
}
