/*
 * Builds the home screen's module structure at startup from a bundled JSON asset and from
 * per-module records in a key-value store, and downloads lesson resource files on request. load()
 * runs initHomeModuleData2, which stores the asset's lesson and order sections in preferences.
 * When no module intro info is saved yet, it also saves each module's intro and grant data,
 * reloads module records for the "characteristic" group to save their lesson data, and stores
 * purchasable items from a price asset. It ends with migrateLessonData, a one-time copy of
 * learning records that uses lesson content ids gathered by loadLessonContents.
 */
package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.repo.database.impl.CommonStudyDaoHolder
import cn.telleto.android.digitize.repo.database.impl.DatabaseRepoHolder
import welderex.hub.BooleanPreference
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.repo.db.impl.KeyValueStore
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppContextProvider
import welderex.hub.AppDomains
import welderex.hub.AppModuleHub
import welderex.hub.ApplicationHolder
import welderex.hub.GsonUtils
import welderex.hub.HubUtils
import welderex.hub.InputTypeConfig
import welderex.hub.JsonArrayKt
import welderex.hub.JsonUtils
import welderex.hub.Prefs
import welderex.hub.StringPreference
import welderex.hub.SubjectConstants
import org.json.JSONObject

object HomeStructLoader {

    /** The log tag of the home structure steps. */
    val tagLazy: Lazy<String> = lazy { HomeStructLoader::class.java.simpleName }

    /** Loads the home structure at app start (the bundled structure, module data and lesson migration). */
    @JvmStatic
    fun load() {
        // Runs synchronously on the caller's thread, and any Exception inside is caught and logged
        // there rather than rethrown.
        initHomeModuleData2()
    }

    /**
     * 下载指定的教材资源
     *
     * @param dtype  指定要下载的教材类型
     * @param lessonIndexData  指定要下载的教材的 Json 数据
     */
    @JvmStatic
    fun downloadLessonResource2(dtype: String?, lessonIndexData: String) {
        // A null or empty dtype, or empty index JSON, only logs an error and downloads nothing.
        if (dtype.isNullOrEmpty() || lessonIndexData.isEmpty())
            return WelderexLogApi.eLog("""downloadLessonResource() failed dtype=$dtype lessonIndexData=$lessonIndexData""")

        try {
            WelderexLogApi.nLog("""downloadLessonResource() dtype=$dtype lessonIndexData=$lessonIndexData""")
            // Malformed JSON throws here and lands in the catch below, so no file is fetched.
            val lessonModuleIndex = Gson().fromJson(lessonIndexData, HomeModuleInfo.HomeModuleLessonIndexInfo::class.java)
            lessonModuleIndex?.apply {
                val fileList = file_list
                if (! fileList.isNullOrEmpty()) {
                    val pathMap = fileList.associateTo(HashMap()) { it to (host ?: "") + it }
                    setPathMap(pathMap)
                }
            }
            // The list and host are read again to drive the download loop over each file.
            val fileList: List<String?>? = lessonModuleIndex!!.file_list
            val host: String? = lessonModuleIndex.host
            if (! fileList.isNullOrEmpty()) {
                val size = fileList.size
                for (i in 0 until size) {
                    // Null entries in the file list are skipped without a download.
                    val filePath = fileList[i] ?: continue
                    val resUrl = (host ?: "") + filePath
                    //本地数据
                    val exists = GsonUtils.readLocalResource(dtype, resUrl) != null
                    val localFileData: ByteArray? = if (exists) {
                        ByteArray(0)
                    } else {
                        GsonUtils.readLocalResource(dtype, resUrl)
                    }

                    if (localFileData == null) {
                        // A null download result logs an error and moves on, so one failed file
                        // does not stop the others.
                        val data = WelderexAppRequestApi.downloadFileRequest(resUrl)
                        if (data != null) {
                            // Saved under dtype and URL, which is the pair readLocalResource
                            // checks on a later call, so the file is skipped next time.
                            DatabaseRepoHolder.saveResource(dtype, resUrl, null, data)
                            WelderexLogApi.info(tagLazy.value, "downloadLessonResource resUrl = $resUrl  downloadData = $data")
                            // A URL containing "data/data.json" is also decoded as UTF-8 JSON and
                            // saved as lesson data for dtype; a parse error here goes to the outer
                            // catch and ends the loop, so later files in the list are not
                            // processed.
                            if (resUrl.contains("data/data.json")) {
                                AppDomains.saveLessonData(dtype, JSONObject(String(data, Charsets.UTF_8)))
                            }
                        } else
                            WelderexLogApi.eLog("""checkLessonResource() dtype=$dtype failed downloadFileRequest resUrl=$resUrl result=${false}!""")
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception stops processing of the remaining files and is only logged.
            WelderexLogApi.exception(tagLazy.value, e)
        }
    }

    /**
     * Steps run in order: seed the lesson and order preferences from the asset, then, only when no
     * module intro info is saved, save items, process the characteristic modules and save price
     * data, and finally migrate lesson data. An exception escaping the middle block skips the
     * migration for this start.
     */
    @JvmStatic
    fun initHomeModuleData2() {
        val startTime = System.currentTimeMillis()
        // Both are preference-backed delegates, so reading them reads the stored string and
        // assigning writes it; an empty value means not yet seeded.
        var cacheLessonStructData by StringPreference("data_home_struct_id", String())
        var homeStructOrder by StringPreference("data_home_struct_order", String())
        val structGtypeId = WelderexAppEnvApi.getGtypeId()

        try {
            var originalStructDataObj: JSONObject? = null
            var originalStructDataStr: String? = null

            // The asset is read only while the lesson structure is uncached, and the parsed object
            // is kept for reuse below; the order preference is seeded only inside this branch.
            if (cacheLessonStructData.isEmpty()) {
                originalStructDataStr = AppContextProvider.loadAsset(ApplicationHolder.getApplication2(), String.format("json/home_structure.json", structGtypeId))//初始化首页结构配置 json
                if (originalStructDataStr != null) {
                    try {
                        originalStructDataObj = JSONObject(originalStructDataStr)
                        //存放 lesson info
                        if (cacheLessonStructData.isEmpty() && ! originalStructDataObj.isNull("lesson"))
                            cacheLessonStructData = originalStructDataObj.optJSONObject("lesson").toString()

                        //存放 order info
                        if (homeStructOrder.isEmpty() && ! originalStructDataObj.isNull("order"))
                            homeStructOrder = originalStructDataObj.optJSONArray("order").toString()
                    } catch (e: Exception) {
                        WelderexLogApi.exception(tagLazy.value, e)
                    }
                }
            }

            //updateHomeModuleStructInfo()
            //save lesson structure items detail
            if (GsonUtils.getAllModuleIntroInfo().isEmpty()) {
                // The asset is loaded or parsed again only if the first branch did not already do
                // it, for example on a start where the lesson preference is set but no intro info
                // is saved.
                if (originalStructDataObj == null) {
                    if (originalStructDataStr == null) {
                        originalStructDataStr = AppContextProvider.loadAsset(ApplicationHolder.getApplication2(), String.format("json/home_structure.json", structGtypeId))
                    }
                    if (originalStructDataStr != null) {
                        // Unlike the first parse, an error here is not caught locally; it reaches
                        // the outer catch and skips the migration.
                        originalStructDataObj = JSONObject(originalStructDataStr)
                    }
                }
                if (originalStructDataObj != null && ! originalStructDataObj.isNull("items")) {
                    val lessonDict = originalStructDataObj.optJSONObject("items")
                    val tempMap = HashMap<String, String>()
                    val modulePurchaseMap = HashMap<String, String>()
                    // For each entry under "items" that is a JSON object, the whole object and its
                    // "grant" string (empty when absent) are kept under the same key; non-object
                    // entries are skipped.
                    val keys = lessonDict.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val item = lessonDict.optJSONObject(key)
                        if (item != null) {
                            tempMap[key] = item.toString()
                            modulePurchaseMap[key] = item.optString("grant")
                        }
                    }
                    WelderexLogApi.nLog("""updateHomeModuleStructInfo()  aaa  saveModuleIntroInfo key=${tempMap.keys}""")
                    GsonUtils.saveModuleIntroInfo(modulePurchaseMap, tempMap)
                }

                // For each purchasable module type, reads the "lesson" order object from the
                // current gtype domain in the key-value store, takes that type's id array and
                // parses each id's stored record into HomeModuleIntroInfo. Type keys keep the
                // purchasable list's order. When there are no types, no order JSON or a failure
                // (logged), it returns an empty map.
                fun getHomeModuleOriginalStructData(): LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>> {
                    val allModuleInfo = LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>>()
                    val st = System.currentTimeMillis()
                    val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
                    runCatching {
                        HubUtils.getAllPurchasableModuleInfo()?.run {
                            if (isNotEmpty()) {
                                val domain = AppModuleHub.getDomain(gtypeId)
                                val orderJson: String? = KeyValueStore.read(domain, "lesson")?.let { WelderexAppStringApi.getSafeString(it) }
                                if (! orderJson.isNullOrEmpty()) {
                                    val orderJsonObj = JSONObject(orderJson)
                                    //获取 moduleTypes 对应的 moduleIds
                                    for (moduleType in this) {
                                        // A type missing from the order object, or with an empty
                                        // array, gets no entry in the map.
                                        orderJsonObj.optJSONArray(moduleType).let {
                                            if (! JsonArrayKt.isNullOrEmpty(it)) {
                                                val moduleIds = JsonArrayKt.toStringList(it!!)
                                                //获取 moduleType 包含的 moduleIds 相关模块的具体数据 -> [moduleType, List<ModuleId>]
                                                allModuleInfo[moduleType] =
                                                        ArrayList<HomeModuleInfo.HomeModuleIntroInfo>().apply {
                                                            for (moduleId in moduleIds) {
                                                                // Failures for a single record are logged and give
                                                                // null, so a bad record drops only that module from
                                                                // its list.
                                                                val oneModuleInfo: HomeModuleInfo.HomeModuleIntroInfo? = run {
                                                                    runCatching {
                                                                        val moduleGtypeId = WelderexAppEnvApi.getGtypeId().toString()
                                                                        val moduleJson: String? = KeyValueStore.read(AppModuleHub.getDomain(moduleGtypeId), moduleId)
                                                                            ?.let { WelderexAppStringApi.getSafeString(it) }
                                                                        WelderexLogApi.debug(AppModuleHub.tag, """getAppModuleInfo() gtypeId=$moduleGtypeId $moduleId->$moduleJson""")
                                                                        if (! moduleJson.isNullOrEmpty())
                                                                            // return@run leaves the run block with the parsed
                                                                            // value; otherwise execution falls through to the
                                                                            // null below.
                                                                            return@run Gson().fromJson(moduleJson, HomeModuleInfo.HomeModuleIntroInfo::class.java)
                                                                    }.onFailure {
                                                                        WelderexLogApi.exception(AppModuleHub.tag, it)
                                                                    }
                                                                    null
                                                                }
                                                                oneModuleInfo?.let {
                                                                    add(oneModuleInfo)
                                                                }
                                                            }
                                                        }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }.onFailure {
                        WelderexLogApi.exception(AppModuleHub.tag, it)
                    }
                    WelderexLogApi.dLog("""getHomeModuleOriginalStructData() gtypeId=$gtypeId moduleTypes=${allModuleInfo.keys} time=${System.currentTimeMillis() - st}""")
                    return allModuleInfo
                }

                val tempItems: LinkedHashMap<String, List<HomeModuleInfo.HomeModuleIntroInfo>> = getHomeModuleOriginalStructData()
                // Only modules in the "characteristic" group whose dtype is in lessonModuleDtypes
                // are handled: "5031" is queued as an InitHomeModuleDataTask through the thread
                // API, and the others are loaded synchronously.
                tempItems["characteristic"]?.forEach { oneModuleInfo ->
                    if (SubjectConstants.lessonModuleDtypes.contains(oneModuleInfo.dtype)) {
                        if ("5031" == oneModuleInfo.dtype)
                            WelderexAppThreadApi.executeTask(InitHomeModuleDataTask(oneModuleInfo))
                        else {
                            // Lesson data comes from the "data/data.json" entry of the lexicon
                            // dictionary named after the module id plus ".lesson".
                            val lessonDataJson = WelderexAppLexiconApi.getADict(oneModuleInfo.id + ".lesson")?.searchByKeyText("data/data.json")
                            // A missing entry or unparseable JSON gives null, and nothing is saved
                            // for that module.
                            val lessonDataObj = lessonDataJson?.let { JsonUtils.parseObjectOrNull(it) }
                            if (lessonDataObj != null)
                                AppDomains.saveLessonData(oneModuleInfo.dtype, lessonDataObj)
                        }
                    }
                }

                //更新商品属性数据
                val priceContent = AppContextProvider.loadAsset(ApplicationHolder.getApplication2(), "json/price_detail.json")

                if (priceContent != null) {
                    val priceObj = JSONObject(priceContent)

                    // Works like the items loop above: each object entry keeps its full JSON and
                    // its "dtype" string under the same key.
                    if (! priceObj.isNull("purchasable_items")) {
                        val lessonDict = priceObj.optJSONObject("purchasable_items")
                        val tempMap = HashMap<String, String>()
                        val priceMap = HashMap<String, String>()
                        val keys = lessonDict.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val item = lessonDict.optJSONObject(key)
                            if (item != null) {
                                tempMap[key] = item.toString()
                                priceMap[key] = item.optString("dtype")
                            }
                        }

                        GsonUtils.savePurchasableItems(priceMap, tempMap)
                    }

                    if (! priceObj.isNull("md5")) {
                        val priceMd5 = priceObj.optString("md5")
                        // The price md5 is stored under preference key "090" only when the asset
                        // has an "md5" field.
                        Prefs.putString("090", priceMd5)
                    }
                }
            }

            // Runs on every start whose earlier steps did not throw; it returns at once once its
            // own flag is set.
            migrateLessonData()
        } catch (e: Exception) {
            WelderexLogApi.exception(tagLazy.value, e)
        }

        // Elapsed time is logged even when a step failed and was caught.
        WelderexLogApi.nLog("""initHomeModuleData() time=${System.currentTimeMillis() - startTime}""")
    }

    @JvmStatic
    fun loadLessonContents(dtype: Set<String>): LinkedHashMap<String, Set<String>> {
        return LinkedHashMap<String, Set<String>>().apply {
            dtype.forEach { dtype ->
                val index = GsonUtils.getModuleIntroInfo(dtype, Gson())
                val content = WelderexAppLexiconApi.getADict(index?.id.orEmpty() + ".lesson")?.searchByKeyText("$dtype.json")?.let { json ->
                    runCatching {
                        val jsonObject = JSONObject(json)
                        //解析content
                        val contentArray = jsonObject.optJSONArray("content") ?: return@runCatching emptySet()
                        val result = mutableSetOf<String>()
                        for (i in 0 until contentArray.length()) {
                            val item = contentArray.optJSONObject(i) ?: continue
                            val id = item.optString("id").trim()
                            if (id.isNotEmpty())
                                result.add(id)
                        }
                        result
                    }.getOrElse {
                        WelderexLogApi.exception(tagLazy.value, it)
                        emptySet()
                    }
                }.orEmpty()
                put(dtype, content)
            }
        }
    }

    @JvmStatic
    fun migrateLessonData() {
        var migrated by BooleanPreference("165", false)
        if (migrated) return
        run {
            val sources = InputTypeConfig.migrationSources5212
            // The map holds each source dtype's lesson content ids, taken from its lexicon data.
            val modulesMap = loadLessonContents(sources)
            //更新到数据库
            val targetSources = sources.toList()
            // An empty source set skips the database call but still lets the flag be set below.
            if (targetSources.isNotEmpty()) {
                CommonStudyDaoHolder.dao.copyLearningInfoBySource(
                    "5212", targetSources, modulesMap
                )
            }
        }
        run {
            val sources = InputTypeConfig.migrationSources5213
            val modulesMap = loadLessonContents(sources)
            //更新到数据库
            val targetSources = sources.toList()
            if (targetSources.isNotEmpty()) {
                CommonStudyDaoHolder.dao.copyLearningInfoBySource(
                    "5213", targetSources, modulesMap
                )
            }
        }
        // Setting the flag writes the preference, so later starts return at the check above
        // without touching the database.
        migrated = true
    }
}
