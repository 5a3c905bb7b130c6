/*
 * Loads per-gtype module data from ResourceStore2 and converts it into Gson-parsed objects, string
 * lists or ordered maps keyed by module type or dtype. Every read is scoped by the domain that
 * moduleHelper derives from the current gtype id, under the keys "lesson", "user_lesson" or a
 * dtype. Price lookups share a lazily filled copy of price_detail in AppModuleCache, loaded from
 * the store or else from assets. The home-structure readers depend on initHomeStructPreviewData or
 * updateModuleUserLessonData having written lesson and user-lesson data first. Read and parse
 * failures are logged and turned into null or empty results instead of being thrown.
 */
package com.welderex.framework.api

import com.google.gson.Gson
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppModuleCache
import welderex.hub.HubRequestManager
import welderex.hub.ResourceStore2
import welderex.hub.isJsonArrayEmpty
import welderex.hub.toStringArrayList
import welderex.hub.toStringList
import org.json.JSONObject

class WelderexAppModuleApi {

    companion object {
        val TAG by lazy { WelderexAppModuleApi::class.simpleName }

        /**
         * Re-reads the gtype id on every call, so a change in WelderexAppEnvApi is seen at once.
         * Returns null if the stored content is null or empty, or if any step throws, such as a
         * Gson parse error.
         */
        inline fun <reified T : Any> getAppModuleInfo(dtype: String): T? {
            try {
                val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
                val domain = AppModuleCache.moduleHelper.getDomain(gtypeId)
                val content = ResourceStore2.read(domain, dtype)?.let { WelderexAppStringApi.getSafeString(it) }

                WelderexLogApi.debug(AppModuleCache.moduleHelper.logTag,
                    "getAppModuleInfo() gtypeId=$gtypeId $dtype->$content"
                )

                if (!content.isNullOrEmpty()) {
                    return Gson().fromJson(content, T::class.java)
                }
            } catch (exception: Throwable) {
                WelderexLogApi.exception(AppModuleCache.moduleHelper.logTag, exception)
            }

            return null
        }

        /**
         * Maps the dtype to a grant, then does the same lookup as getAppModulesPriceInfoByGrant.
         * An empty grant returns null before the price cache is touched, so it never triggers a
         * load.
         */
        inline fun <reified T : Any> getAppModulesPriceInfoByDtype(dtype: String): T? {
            val grant = WelderexAppEnvApi.getGrantByDtype(dtype)
            if(grant.isNullOrEmpty()) {
                WelderexLogApi.nLog("getAppModulesPriceInfoByDtype() dtype=$dtype->grant isNullOrEmpty")
                return null
            }

            WelderexLogApi.nLog("getAppModulesPriceInfoByDtype() dtype=$dtype->grant=$grant")

            try {
                // The cache is refilled whenever either field is null. If the loaded JSON has no
                // "purchasable_items" object, this load runs again on every later call.
                if (AppModuleCache.cachedPriceDetails == null || AppModuleCache.cachedPurchasableItems == null) {
                    // 1、尝试从 ResourceStore2 读取缓存的 price 信息文件内容
                    var jsonString: String? = ResourceStore2.read(
                        AppModuleCache.moduleHelper.priceDomain,
                        "price_detail"
                    )?.let { WelderexAppStringApi.getSafeString(it) }
                    // The store copy wins over the asset file. The asset file is read only when
                    // the stored text is missing or empty.
                    if (jsonString.isNullOrEmpty()) {
                        // 2、如果从 ResourceStore2 中没有读到缓存的 price 信息，尝试读取 assets 中的 price 信息文件
                        jsonString = WelderexAppFileApi.getAssetFileText("json/price_detail.json")
                    }
                    // 尝试解析 json 数据
                    val jsonObject = if (jsonString.isNullOrEmpty()) null else JSONObject(jsonString)
                    // Stores null when neither source has text, so the next call tries both
                    // sources again.
                    AppModuleCache.cachedPriceDetails = jsonObject
                    AppModuleCache.cachedPurchasableItems = jsonObject?.optJSONObject("purchasable_items")
                }

                // optString yields an empty string for a missing grant, and the emptiness check
                // below treats that as not found. For example, grant "vip" with no entry logs
                // "priceData is null" and returns null.
                val modulePriceData = AppModuleCache.cachedPurchasableItems?.optString(grant)

                if (!modulePriceData.isNullOrEmpty()) {
                    WelderexLogApi.dLog("getAppModulesPriceInfoByGrant() grant=$grant modulePriceData=$modulePriceData")
                    return Gson().fromJson(modulePriceData, T::class.java)
                }
            } catch (e: Throwable) {
                WelderexLogApi.exception(AppModuleCache.moduleHelper.logTag, e)
            }
            WelderexLogApi.nLog("getAppModulesPriceInfoByGrant() grant=$grant priceData is null")
            return null
        }

        /**
         * Same lazy cache and lookup as the dtype variant, keyed directly by grant. A JSONObject
         * parse error is caught, and the cache fields are left as they were before the failed
         * assignment.
         */
        inline fun <reified T : Any> getAppModulesPriceInfoByGrant(grant: String): T? {
            try {
                if (AppModuleCache.cachedPriceDetails == null || AppModuleCache.cachedPurchasableItems == null) {
                    // 1、尝试从 ResourceStore2 读取缓存的 price 信息文件内容
                    var jsonString: String? = ResourceStore2.read(
                        AppModuleCache.moduleHelper.priceDomain,
                        "price_detail"
                    )?.let { WelderexAppStringApi.getSafeString(it) }
                    if (jsonString.isNullOrEmpty()) {
                        // 2、如果从 ResourceStore2 中没有读到缓存的 price 信息，尝试读取 assets 中的 price 信息文件
                        jsonString = WelderexAppFileApi.getAssetFileText("json/price_detail.json")
                    }
                    // 尝试解析 json 数据
                    val jsonObject = if (jsonString.isNullOrEmpty()) null else JSONObject(jsonString)
                    AppModuleCache.cachedPriceDetails = jsonObject
                    AppModuleCache.cachedPurchasableItems = jsonObject?.optJSONObject("purchasable_items")
                }

                val modulePriceData = AppModuleCache.cachedPurchasableItems?.optString(grant)

                if (!modulePriceData.isNullOrEmpty()) {
                    WelderexLogApi.dLog("getAppModulesPriceInfoByGrant() grant=$grant modulePriceData=$modulePriceData")
                    return Gson().fromJson(modulePriceData, T::class.java)
                }
            } catch (e: Throwable) {
                WelderexLogApi.exception(AppModuleCache.moduleHelper.logTag, e)
            }
            WelderexLogApi.nLog("getAppModulesPriceInfoByGrant() grant=$grant priceData is null")
            return null
        }

        fun getAllOriginalModuleDtypes(): List<String> {
            return AppModuleCache.moduleHelper.originalDtypes
        }

        /**
         * Returns the list stored under "user_lesson" for the current gtype. A missing entry or a
         * conversion failure gives an empty list, never null.
         */
        fun getAllUserModuleDtypes(): List<String> {
            var dtypes: List<String>? = null
            val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
            runCatching {
                val domain = AppModuleCache.moduleHelper.getDomain(
                    gtypeId
                )
                val jsonString = ResourceStore2.read(domain, "user_lesson")?.let { WelderexAppStringApi.getSafeString(it) }
                // An empty stored string is still passed to toStringList here, unlike the
                // isNullOrEmpty checks used elsewhere.
                if (jsonString != null) {
                    dtypes = jsonString.toStringList()
                }
            }.exceptionOrNull()?.let {
                WelderexLogApi.exception(AppModuleCache.moduleHelper.logTag, it)
            }
            WelderexLogApi.debug(AppModuleCache.moduleHelper.logTag,
                "getAllUserModuleDtypes() gtypeId=$gtypeId dtypes=$dtypes"
            )
            return (dtypes ?: emptyList())
        }

        /**
         * Builds an ordered map from each original module type to the dtype array stored for it in
         * the "lesson" JSON. Entries follow the order of moduleHelper.originalTypes, and types
         * with no or empty arrays are left out.
         */
        fun <T> getHomeModuleOriginalStructData(): LinkedHashMap<String, List<T>> {
            val dtypes = LinkedHashMap<String, List<T>>()
            val startTime = System.currentTimeMillis()
            val requestHomeGtypeID = WelderexAppEnvApi.getGtypeId().toString()
            runCatching {
                val types = AppModuleCache.moduleHelper.originalTypes
                if (!types.isNullOrEmpty()) {
                    val domain = AppModuleCache.moduleHelper.getDomain(
                        requestHomeGtypeID
                    )
                    val jsonString = ResourceStore2.read(domain, "lesson")?.let { WelderexAppStringApi.getSafeString(it) }
                    if (!jsonString.isNullOrEmpty()) {
                        val lessons = JSONObject(jsonString)
                        for (type in types) {
                            val jsonArray = lessons.optJSONArray(type)
                            if (jsonArray.isJsonArrayEmpty()) continue
                            @Suppress("UNCHECKED_CAST")
                            val value = jsonArray!!.toStringArrayList() as List<T>
                            dtypes[type] = value
                        }
                    }
                }
            }.onFailure {
                WelderexLogApi.exception(AppModuleCache.moduleHelper.logTag, it)
            }
            WelderexLogApi.dLog("getHomeModuleOriginalStructData() gtypeId=$requestHomeGtypeID " +
                "moduleTypes=${dtypes.keys} time=${System.currentTimeMillis() - startTime}")
            return dtypes
        }

        /**
         * Expands every dtype listed under the original types into its parsed module info. Keys
         * are dtypes rather than types, so a dtype listed under two types is stored once and keeps
         * its first insertion position.
         */
        inline fun <reified T : Any> getHomeModulesOriginalDataMap(): LinkedHashMap<String, T> {
            val dtypes = LinkedHashMap<String, T>()
            val startTime = System.currentTimeMillis()
            val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
            runCatching {
                val originalTypes = AppModuleCache.moduleHelper.originalTypes
                if (!originalTypes.isNullOrEmpty()) {
                    val domain = AppModuleCache.moduleHelper.getDomain(
                        gtypeId
                    )
                    val jsonString = ResourceStore2.read(domain, "lesson")?.let { WelderexAppStringApi.getSafeString(it) }
                    if (!jsonString.isNullOrEmpty()) {
                        val lessons = JSONObject(jsonString)
                        for (dtype in originalTypes) {
                            val jsonArray = lessons.optJSONArray(dtype)
                            if (jsonArray.isJsonArrayEmpty()) continue
                            jsonArray!!.toStringArrayList().forEach { key ->
                                getAppModuleInfo<T>(key)?.let { dtypes[key] = it }
                            }
                        }
                    }
                }
            }.onFailure {
                WelderexLogApi.exception(AppModuleCache.moduleHelper.logTag, it)
            }
            WelderexLogApi.dLog("getHomeModulesOriginalDataMap() gtypeId=$gtypeId " +
                "dtypes=${dtypes.keys} time=${System.currentTimeMillis() - startTime}")
            return dtypes
        }

        /**
         * Like getHomeModuleOriginalStructData, but each type's dtypes are narrowed to those in
         * the user's "user_lesson" list. The order of the lesson array is kept.
         */
        fun <T> getHomeModuleUserStructData(): LinkedHashMap<String, List<T>> {
            val dtypes = LinkedHashMap<String, List<T>>()
            val startTime = System.currentTimeMillis()
            val requestHomeGtypeID = WelderexAppEnvApi.getGtypeId().toString()
            runCatching {
                val types = AppModuleCache.moduleHelper.userTypes
                if (!types.isNullOrEmpty()) {
                    // The domain is resolved twice from the same gtype id: once for "lesson" and
                    // once for "user_lesson".
                    val readString = AppModuleCache.moduleHelper.getDomain(
                        requestHomeGtypeID
                    )
                    val originalLessonData = ResourceStore2.read(readString, "lesson")
                        ?.let { WelderexAppStringApi.getSafeString(it) }
                    val userLessonReader = AppModuleCache.moduleHelper.getDomain(
                        requestHomeGtypeID
                    )
                    val userLessonData = ResourceStore2.read(userLessonReader, "user_lesson")
                        ?.let { WelderexAppStringApi.getSafeString(it) }
                    val userDtypes = if (userLessonData.isNullOrEmpty()) null else userLessonData.toStringList()
                    if (originalLessonData.isNullOrEmpty() || userDtypes.isNullOrEmpty()) {
                        WelderexLogApi.eLog(
                            "getHomeModuleUserStructData() gtypeId=$requestHomeGtypeID" +
                            " originalLessonData=$originalLessonData or" +
                            " userDtypes=$userLessonData is isNullOrEmpty"
                        )
                        // This exits only the runCatching block, so the timing log below still
                        // runs and an empty map is returned.
                        return@runCatching
                    }
                    val lessons = JSONObject(originalLessonData)
                    for (type in types) {
                        val moduleDtypes = lessons.optJSONArray(type)?.toStringArrayList()
                        // Example: lesson {"a":["x","y","z"]} with user list ["z","x"] gives a ->
                        // ["x","z"]. A type whose dtypes the user has none of is still added, with
                        // an empty list.
                        if (!moduleDtypes.isNullOrEmpty()) {
                            // keep only the module dtypes the user has
                            @Suppress("UNCHECKED_CAST")
                            dtypes[type] = moduleDtypes.filter { userDtypes.contains(it) } as List<T>
                        }
                    }
                }
            }.onFailure {
                WelderexLogApi.exception(AppModuleCache.moduleHelper.logTag, it)
            }
            WelderexLogApi.dLog("getHomeModuleUserStructData() gtypeId=$requestHomeGtypeID " +
                "moduleTypes=${dtypes.keys} time=${System.currentTimeMillis() - startTime}")
            return dtypes
        }

        /**
         * Parses module info for each dtype in the user list, in list order. Dtypes whose info is
         * missing or fails to parse are skipped.
         */
        inline fun <reified T : Any> getHomeModulesUserDataMap(): LinkedHashMap<String, T> {
            val dtypes = LinkedHashMap<String, T>()
            val startTime = System.currentTimeMillis()
            val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
            runCatching {
                val domain = AppModuleCache.moduleHelper.getDomain(
                    gtypeId
                )
                val content = ResourceStore2.read(domain, "user_lesson")?.let { WelderexAppStringApi.getSafeString(it) }
                if (!content.isNullOrEmpty()) {
                    content.toStringList().forEach { key ->
                        getAppModuleInfo<T>(key)?.let { dtypes[key] = it }
                    }
                }
            }.onFailure {
                WelderexLogApi.exception(AppModuleCache.moduleHelper.logTag, it)
            }
            WelderexLogApi.dLog("getHomeModulesUserDataMap() gtypeId=$gtypeId " +
                "dtypes=${dtypes.keys} time=${System.currentTimeMillis() - startTime}")
            return dtypes
        }

        fun getModuleOriginalTypes(): List<String>? {
            return AppModuleCache.moduleHelper.originalTypes
        }

        fun getModuleUserTypes(): List<String>? {
            return AppModuleCache.moduleHelper.userTypes
        }

        /**
         * Seeds home-structure data for each (gtypeId, userTypes, originalTypes) triple that has
         * no stored "lesson" yet. A null or empty list does nothing.
         */
        fun initHomeStructPreviewData(initList: List<Triple<String, List<String>, List<String>>>?) {
            initList?.takeIf { it.isNotEmpty() }?.forEach { (gtypeId, userTypes, originalTypes) ->
                val reader = AppModuleCache.moduleHelper.getDomain(gtypeId)
                val lesson = ResourceStore2.read(reader, "lesson")?.let { WelderexAppStringApi.getSafeString(it) }
                // lesson data already stored, no need to init from assets
                if (lesson != null) {
                    WelderexLogApi.nLog("initLocalHomeStructData() dtype=$gtypeId " +
                        "home struct data update-to-date")
                    return@forEach
                }

                var jsonObject: JSONObject? = null
                runCatching {
                    // Tries the gtype-specific asset first, then falls back to the shared
                    // home_structure.json. For example, gtype 3 reads json/home_structure_3.json,
                    // and only if that is empty does it read json/home_structure.json.
                    var jsonFile = "json/home_structure_$gtypeId.json"
                    var structureJson = WelderexAppFileApi.getAssetFileText(jsonFile)
                    if (structureJson.isNullOrEmpty()) {
                        jsonFile = "json/home_structure.json"
                        structureJson = WelderexAppFileApi.getAssetFileText(jsonFile)
                    }
                    if (!structureJson.isNullOrEmpty()) {
                        // If JSONObject throws, jsonObject keeps its earlier null. Nothing is
                        // written for that gtype, and the loop moves on to the next triple.
                        jsonObject = JSONObject(structureJson)
                    } else {
                        WelderexLogApi.eLog("getAssetsHomeStructureJson() json file=$jsonFile " +
                            "structureJson is null")
                        jsonObject = null
                    }
                }.exceptionOrNull()?.let {
                    WelderexLogApi.exception(HubRequestManager.tag, it)
                }

                jsonObject?.let {
                    // optJSONObject and optJSONArray return null for absent sections, and those
                    // nulls are passed as they are to the moduleHelper setters.
                    val items = it.optJSONObject("items")
                    AppModuleCache.moduleHelper.setItems(gtypeId, items, null)
                    val lesson = it.optJSONObject("lesson")
                    AppModuleCache.moduleHelper.setLesson(gtypeId, lesson)
                    // The caller-supplied type lists are written together with the asset data, so
                    // the user lessons come from the triple, not from the JSON.
                    AppModuleCache.moduleHelper.setUserLessons(gtypeId, userTypes, originalTypes)
                    val reading = it.optJSONObject("reading")
                    AppModuleCache.moduleHelper.setReading(gtypeId, reading)
                    val order = it.optJSONArray("order")
                    AppModuleCache.moduleHelper.setOrder(gtypeId, order)
                    WelderexLogApi.nLog("initLocalHomeStructData() dtype=$gtypeId " +
                        "home struct data initialized")
                }
            }
        }

        /**
         * Writes the user lesson data directly, with none of the existing-lesson check that the
         * asset seeding path performs.
         */
        fun updateModuleUserLessonData(gtypeId: String, userDtypes: List<String>?, dtypes: List<String>?) {
            AppModuleCache.moduleHelper.setUserLessons(gtypeId, userDtypes, dtypes)
        }
    }
}
