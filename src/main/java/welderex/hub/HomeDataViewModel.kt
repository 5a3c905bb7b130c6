/*
 * Companion functions, marked @WorkerThread, that fill local stores with home-screen data.
 * downloadLessonResource parses a lesson-index JSON, joins each listed file to its host, and
 * downloads and saves only files not already stored for the dtype; a downloaded data/data.json is
 * also turned into video info. initHomeModuleData fills the structure preferences from an asset
 * when they are empty. Only when no grants are stored yet does it save intro items, gather module
 * intro info per module type, store video info for excluded characteristic modules, and save
 * built-in price data and its md5. Both catch exceptions and log them instead of throwing.
 */
package welderex.hub

import androidx.annotation.WorkerThread
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.repo.database.impl.DatabaseRepoHolder
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

class HomeDataViewModel : BaseViewModel() {

    companion object {

        /**
         * Computed once on first use; the simple class name is the log tag for both companion
         * functions.
         */
        private val tag by lazy {
            HomeDataViewModel::class.java.simpleName
        }

        @WorkerThread
        fun downloadLessonResource(
            dtype: String?,
            lessonIndexData: String?
        ) {
            // Both inputs are required; Gson returns null for an empty string, so an empty index
            // would leave nothing to parse.
            if (dtype.isNullOrEmpty() || lessonIndexData.isNullOrEmpty()) {
                WelderexLogApi.eLog("downloadLessonResource() failed dtype=$dtype lessonIndexData=$lessonIndexData")
                return
            }
            try {
                WelderexLogApi.nLog("downloadLessonResource() dtype=$dtype lessonIndexData=$lessonIndexData")
                AppHub.Caches.getHub()
                // Malformed JSON throws here and ends up in the catch at the bottom, so nothing is
                // downloaded.
                val gson = Gson().fromJson(
                    lessonIndexData,
                    HomeModuleInfo.HomeModuleLessonIndexInfo::class.java
                )
                if (null != gson) {
                    if (!gson.file_list.isNullOrEmpty()) {
                        val fileUrlMap =
                            HashMap<String, String>()
                        gson.file_list?.forEach {
                            // Each file maps to host plus file, with a null host giving an empty
                            // prefix; host "cdn/" and file "a.json" give "cdn/a.json".
                            fileUrlMap[it] = "${gson.host ?: ""}$it"
                        }
                        gson.pathMap = fileUrlMap
                    }
                }
                val files = gson.file_list
                val host = gson.host
                if (!files.isNullOrEmpty()) {
                    // Null entries in file_list are skipped by the let below, without stopping the
                    // loop.
                    for (it in files.indices) {
                        // queryProductData is checked, and only a null result leads to a
                        // download.
                        files[it]?.let { resUrl ->
                            val finalResUrl = "${host ?: ""}$resUrl"
                            // 查看本地，文件是否存在
                            val data = ModuleInfoRepository.db.queryProductData(
                                    dtype,
                                    finalResUrl
                                )
                            if (data == null) {
                                // The downloaded bytes become the receiver of run; the elvis
                                // branch logs only when downloadFileRequest itself returns null,
                                // because the block's last expression is an if and not null.
                                WelderexAppRequestApi.downloadFileRequest(finalResUrl)?.run {
                                    DatabaseRepoHolder.saveResource(
                                        dtype,
                                        finalResUrl,
                                        null,
                                        this
                                    )
                                    WelderexLogApi.info(tag, "downloadLessonResource resUrl = $finalResUrl  downloadData = $this")
                                    //当是课程索引时，解析课程索引文件
                                    if (finalResUrl.endsWith("data/data.json")) {
                                        // The bytes are decoded as UTF-8; invalid JSON throws to
                                        // the outer catch, which also stops every file still left
                                        // in the loop.
                                        AppDataManager.saveVideoInfo(dtype, JSONObject(String(this, Charsets.UTF_8)))
                                    }
                                } ?: WelderexLogApi.eLog("checkLessonResource() dtype=$dtype failed downloadFileRequest resUrl=$finalResUrl result=false!")
                            }
                        }
                    }
                }
            } catch (e : Exception){
                // Logged and swallowed, so callers never see a failure; files saved before it stay
                // saved.
                WelderexLogApi.exception(tag,e)
            }
        }

        /**
         * 初始化首页结构、课程与价格数据
         */
        @WorkerThread
        fun initHomeModuleData() {
            // Start of the total duration logged at the end of the function.
            val startTime = System.currentTimeMillis()
            // Delegated properties: reads and assignments of these two go through DbPreference
            // under these keys, with an empty string as default.
            var cacheLessonStructData by DbPreference("data_home_struct_id", "")
            var homeStructOrder by DbPreference("data_home_struct_order", "")
            val gtypeId = WelderexAppEnvApi.getGtypeId()
            try {
               //本地获取课程标准结构数据
                var homeStructData: String? = null
                var localHomeData: JSONObject? = null
                // The asset is read here only while the cached lesson structure is empty; once a
                // value is stored this block is skipped.
                if (cacheLessonStructData.isEmpty()) {
                    homeStructData = LogUtils.FileUtils.readAssetText(
                        BaseApplication.getInstance(),
                        String.format("json/home_structure.json", gtypeId)
                    )
                    if(homeStructData != null){
                        try{
                            localHomeData = JSONObject(homeStructData)
                            // Each preference is filled only if it is still empty and the asset
                            // has the key; the lesson object and the order array are stored as
                            // JSON text.
                            if (cacheLessonStructData.isEmpty() && !localHomeData.isNull("lesson")) {
                                cacheLessonStructData = localHomeData.optJSONObject("lesson").toString()
                            }
                            if (homeStructOrder.isEmpty() && !localHomeData.isNull("order")) {
                                homeStructOrder = localHomeData.optJSONArray("order").toString()
                            }
                        }catch(e : Exception){
                            // A parse failure leaves localHomeData null, so the grant branch below
                            // tries to parse the text again.
                            WelderexLogApi.exception(tag,e)
                        }
                    }
                }
                // 已有授权数据时不再初始化
                if (ModuleInfoRepository.db.queryGrants().isEmpty()) {
                    //保存文件structure锁信息
                    if (localHomeData == null) {
                        // Reached when the first block was skipped or its parse failed; the asset
                        // is read only if no text is held yet.
                        if (homeStructData == null) {
                            homeStructData = LogUtils.FileUtils.readAssetText(
                                BaseApplication.getInstance(),
                                String.format("json/home_structure.json", gtypeId)
                            )
                        }
                        if (homeStructData != null) {
                            // Unlike above, this parse is not wrapped, so bad JSON jumps to the
                            // outer catch and skips the price data too.
                            localHomeData = JSONObject(homeStructData)
                        }
                    }
                    localHomeData?.run {
                        // Each key under items is a dtype; json keeps the item's full text and
                        // limits its "grant" string, which is empty when missing.
                        if (!isNull("items")) {
                            optJSONObject("items").apply {
                                val json = HashMap<String, String>()
                                val limits = HashMap<String, String>()
                                keys().forEach { dtype ->
                                    optJSONObject(dtype)?.apply {
                                        json[dtype] = toString()
                                        limits[dtype] = optString("grant")
                                    }
                                }
                                ModuleInfoRepository.db.saveIntroData(limits, json)
                            }
                        }
                    }
                    //获取课程相关信息
                    val moduleInfoMap = LinkedHashMap<String, ArrayList<HomeModuleInfo.HomeModuleIntroInfo>>()
                    val queryStartTime = System.currentTimeMillis()
                    val gtype = WelderexAppEnvApi.getGtypeId().toString()
                    // A failure in the whole collection is logged below, and moduleInfoMap keeps
                    // whatever was added before it, so the function goes on.
                    runCatching {
                        val moduleTypes = AppModuleCache.getModuleTypes()
                        if (!moduleTypes.isNullOrEmpty()) {
                            val domain = AppModuleCache.getDomain(gtype)
                            val lessonData = ModuleDataStore.queryData(domain, "lesson")?.let {
                                WelderexAppStringApi.getSafeString(it)
                            }
                            if (!lessonData.isNullOrEmpty()) {
                                // lessonJson maps each module type to an array of keys that are
                                // looked up one by one in ModuleDataStore.
                                val lessonJson = JSONObject(lessonData)
                                for (moduleType in moduleTypes) {
                                    val array = lessonJson.optJSONArray(moduleType)
                                    // Absent or empty types get no entry in moduleInfoMap at all.
                                    if (JsonArrays.isNullOrEmpty(array)) continue
                                    val infoList = ArrayList<HomeModuleInfo.HomeModuleIntroInfo>()
                                    // array is non-null here because of the check above.
                                    for (key in JsonArrays.toStringList(array!!)) {
                                        // Each key has its own runCatching, so one bad key is
                                        // logged and dropped while the rest are kept.
                                        val info = runCatching {
                                            val id = WelderexAppEnvApi.getGtypeId().toString()
                                            val itemDomain = AppModuleCache.getDomain(id)
                                            val data = ModuleDataStore.queryData(itemDomain, key)?.let {
                                                WelderexAppStringApi.getSafeString(it)
                                            }
                                            WelderexLogApi.debug(AppModuleCache.tag, "getAppModuleInfo() gtypeId=$id $key->$data")
                                            if (!data.isNullOrEmpty()) {
                                                AppHub.Caches.getHub()
                                                // Empty data gives null, which the let below leaves
                                                // out of the list.
                                                Gson().fromJson(data, HomeModuleInfo.HomeModuleIntroInfo::class.java)
                                            } else null
                                        }.getOrElse {
                                            WelderexLogApi.exception(AppModuleCache.tag, it)
                                            null
                                        }
                                        info?.let { infoList.add(it) }
                                    }
                                    // Entries keep the order of moduleTypes because the map is a
                                    // LinkedHashMap; a list can be empty if every key failed.
                                    moduleInfoMap[moduleType] = infoList
                                }
                            }
                        }
                    }.exceptionOrNull()?.let {
                        WelderexLogApi.exception(AppModuleCache.tag, it)
                    }
                    WelderexLogApi.dLog("getHomeModuleOriginalStructData() gtypeId=$gtype moduleTypes=${moduleInfoMap.keys} time=${System.currentTimeMillis() - queryStartTime}")
                    // Only "characteristic" modules whose dtype is in WordConstants.excludedIds
                    // get video info from the "data/data.json" entry of their dictionary, named id
                    // plus ".lesson" (id 12 gives "12.lesson").
                    moduleInfoMap["characteristic"]?.forEach { info ->
                        if (WordConstants.excludedIds.contains(info.dtype)) {
                            if ("5031" == info.dtype) { //延缓处理
                                // Only dtype "5031" is handed to WelderexAppThreadApi.executeTask;
                                // other excluded dtypes run on the calling thread.
                                WelderexAppThreadApi.executeTask {
                                    WelderexAppLexiconApi.getADict("${info.id}.lesson")
                                        ?.searchByKeyText("data/data.json")
                                        ?.let { runCatching { JSONObject(it) }.getOrNull() }
                                        ?.also {
                                            AppDataManager.saveVideoInfo(info.dtype, it)
                                        }
                                }
                            }else{
                                // Same lookup as the "5031" branch, done inline.
                                WelderexAppLexiconApi.getADict("${info.id}.lesson")
                                    ?.searchByKeyText("data/data.json")
                                    ?.let { runCatching { JSONObject(it) }.getOrNull() }
                                    ?.also {
                                        AppDataManager.saveVideoInfo(info.dtype, it)
                                    }
                            }
                        }
                    }
                    //内置价格数据
                    val priceData = LogUtils.FileUtils.readAssetText(BaseApplication.getInstance(), "json/price_detail.json")
                    if (priceData != null) {
                        val priceJson = JSONObject(priceData)
                        if (!priceJson.isNull("purchasable_items")) {
                            // Each key under purchasable_items is a grant; json keeps its full
                            // text and dtypes its "dtype" string.
                            priceJson.optJSONObject("purchasable_items").apply {
                                val json = HashMap<String, String>()
                                val dtypes = HashMap<String, String>()
                                keys().forEach { grant ->
                                    optJSONObject(grant)?.apply {
                                        json[grant] = toString()
                                        dtypes[grant] = optString("dtype")
                                    }
                                }
                                ModuleInfoRepository.db.savePriceData(dtypes, json)
                            }
                        }
                        if (!priceJson.isNull("md5")) {
                            // The md5 is stored under setting "090" only when the asset has that
                            // field.
                            SettingsStore.put("090", priceJson.optString("md5"))
                        }
                    }
                }

            }catch (e : Exception){
                // Steps after the failing one are skipped, while preferences and data saved before
                // it remain.
                WelderexLogApi.exception(tag,e)
            }

            // Logged even after a failure, since the catch above does not return.
            WelderexLogApi.nLog("initHomeModuleData() time=${System.currentTimeMillis() - startTime}")
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
