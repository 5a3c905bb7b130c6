/*
 * Keeps per-module lesson, order, item and price data in a resource store, under domain strings
 * built from the gtype or atype id. The readers take the gtype from WelderexAppEnvApi on each
 * call, read one stored entry through ResourceAccess2, parse it as JSON and return a list, logging
 * any failure and returning what they have so far. The writers take the gtype as an argument, so a
 * write for another gtype is not seen by the readers until the environment gtype changes. Item
 * updates also start async downloads, and the shared callback releases and deletes the old aDict
 * and reports the matched dtype. Two in-memory JSON fields in ModuleHelper are shared through
 * pairs of alias properties on AppModuleCache, and a stored price update resets both.
 */
package welderex.hub

import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.repo.db.pojo.AppResourceInfo
import com.welderex.log.api.WelderexLogApi
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Forwarding front for ModuleHelper; it holds no state of its own.
 */
object AppModuleCache {
    val moduleHelper: ModuleHelper get() = ModuleHelper

    /**
     * The JvmName is needed because this getter would otherwise compile to getTag(), which clashes
     * with the explicit getTag() below.
     */
    val tag: String? @JvmName("tagValue") get() = ModuleHelper.logTag

    fun getTag(): String? = ModuleHelper.logTag

    fun getLogTag(): String? = ModuleHelper.logTag

    /** The module data domain of a gtype, or the price domain when none is given. */
    fun getDomain(gtypeId: Any? = null): String =
        if (gtypeId == null) ModuleHelper.priceDomain else ModuleHelper.domainOf(gtypeId.toString())

    /**
     * Null when no order is stored, when it is empty, or when it is an empty JSON array.
     */
    fun getModuleTypes(): ArrayList<String>? = ModuleHelper.getModuleOriginalTypes()

    var cachedPriceDetails: JSONObject?
        get() = ModuleHelper.cachedPriceDetails
        set(value) {
            ModuleHelper.cachedPriceDetails = value
        }

    var cachedPurchasableItems: JSONObject?
        get() = ModuleHelper.cachedPurchasableItems
        set(value) {
            ModuleHelper.cachedPurchasableItems = value
        }

    /**
     * priceDetail and cachedPriceDetails read and write the same field, and so do purchasableItems
     * and cachedPurchasableItems; setting either name changes what the other returns.
     */
    var priceDetail: JSONObject?
        get() = ModuleHelper.cachedPriceDetails
        set(value) {
            ModuleHelper.cachedPriceDetails = value
        }

    var purchasableItems: JSONObject?
        get() = ModuleHelper.cachedPurchasableItems
        set(value) {
            ModuleHelper.cachedPurchasableItems = value
        }

    object ModuleHelper {
        /**
         * Built from the outer object's simple name on first use; nullable because
         * KClass.simpleName is nullable.
         */
        private val TAG: String? by lazy { AppModuleCache::class.simpleName }

        val logTag: String? get() = TAG

        /**
         * For example, gtypeId "42" gives the domain "module_42", under which the lesson, order,
         * user_order, user_lesson and per-dtype entries are kept.
         */
        fun domainOf(gtypeId: String) = "module_" + gtypeId

        fun getDomain(gtypeId: String) = domainOf(gtypeId)

        /** The module's lesson dtypes, its order types and the user's order types, read fresh each time. */
        val originalDtypes: ArrayList<String> get() = getAllOriginalModuleDtypes()
        /**
         * Null, not an empty list, when nothing usable is stored; see getModuleOriginalTypes.
         */
        val originalTypes: ArrayList<String>? get() = getModuleOriginalTypes()
        val userTypes: ArrayList<String>? get() = getModuleUserTypes()

        // Short names of the module data writers below, as the module API calls them.
        fun setItems(gtypeId: String, items: JSONObject?, handler: Function3<String?, String?, Boolean?, Unit>?) =
            updateModuleItemsData(gtypeId, items, handler)
        fun setLesson(gtypeId: String, lesson: JSONObject?) = updateModuleLessonData(gtypeId, lesson)
        fun setReading(gtypeId: String, reading: JSONObject?) = updateModuleReadingData(gtypeId, reading)
        fun setOrder(gtypeId: String, order: JSONArray?) = updateModuleTypesOrder(gtypeId, order)
        fun setUserLessons(gtypeId: String, userOrderData: List<*>?, userLessonData: List<*>?) =
            updateModuleUserLessonData(gtypeId, userOrderData, userLessonData)

        /**
         * This is rebuilt on every read, so it follows the current WelderexAppEnvApi.atypeId.
         */
        val priceDomain get() = "price_" + WelderexAppEnvApi.atypeId

        /**
         * 返回指定模块的所有课程数据创建类型
         */
        fun getAllOriginalModuleDtypes(): ArrayList<String> {
            val result = ArrayList<String>()
            // Uses the environment's current gtype rather than a parameter, so the result follows
            // whichever module is active.
            val gtypeId = WelderexAppEnvApi.gtypeId.toString()
            try {
                val lessonStr = ResourceAccess2.getResource(domainOf(gtypeId), "lesson")?.let { WelderexAppStringApi.getSafeString(it) }
                if (!lessonStr.isNullOrEmpty()) {
                    val lessons = JSONObject(lessonStr)
                    // The lesson entry maps each dtype to an array, and the arrays are flattened
                    // in key order: {"a":["x","y"],"b":["z"]} gives [x, y, z]. Keys whose value is
                    // not an array are skipped, and duplicates are kept.
                    for (dtype in lessons.keys()) {
                        lessons.optJSONArray(dtype)?.let { result.addAll(JsonArrays.toStringList(it)) }
                    }
                }
            } catch (e: Throwable) {
                // Malformed JSON lands here; the list built so far, possibly empty, is still
                // returned.
                WelderexLogApi.exception(logTag, e)
            }
            WelderexLogApi.debug(logTag, "getAllOriginalModuleDtypes() gtypeId=" + gtypeId + " dtypes=" + result)
            return result
        }

        /**
         * 返回指定模块的课程数据创建类型列表
         */
        fun getModuleOriginalTypes(): ArrayList<String>? {
            // Stays null until the first element is added, so a missing entry and an empty array
            // both give null.
            var result: ArrayList<String>? = null
            val gtypeId = WelderexAppEnvApi.gtypeId.toString()
            try {
                val orderStr = ResourceAccess2.getResource(domainOf(gtypeId), "order")?.let { WelderexAppStringApi.getSafeString(it) }
                if (!orderStr.isNullOrEmpty()) {
                    val order = JSONArray(orderStr)
                    val size = order.length()
                    for (i in 0 until size) {
                        if (result == null) result = ArrayList()
                        // Each element is taken in its string form, so the list keeps the array's
                        // order and length.
                        result.add(order.optString(i)!!)
                    }
                }
            } catch (e: Throwable) {
                WelderexLogApi.exception(logTag, e)
            }
            WelderexLogApi.dLog("getModuleOriginalTypes() gtypeId=" + gtypeId + " order=" + result)
            return result
        }

        /**
         * 返回指定模块对用户可见的课程类型列表
         */
        fun getModuleUserTypes(): ArrayList<String>? {
            var result: ArrayList<String>? = null
            val gtypeId = WelderexAppEnvApi.gtypeId.toString()
            try {
                // Reads the user_order entry that updateModuleUserLessonData writes.
                val orderStr = ResourceAccess2.getResource(domainOf(gtypeId), "user_order")?.let { WelderexAppStringApi.getSafeString(it) }
                if (!orderStr.isNullOrEmpty()) {
                    val order = JSONArray(orderStr)
                    val size = order.length()
                    for (i in 0 until size) {
                        if (result == null) result = ArrayList()
                        result.add(order.optString(i)!!)
                    }
                }
            } catch (e: Throwable) {
                WelderexLogApi.exception(logTag, e)
            }
            WelderexLogApi.debug(logTag, "getModuleUserTypes() gtypeId=" + gtypeId + " order=" + result)
            return result
        }

        /** 更新指定App Module的Price相关信息到本地缓存 */
        fun updateAppModulesPriceInfo(priceJsonObject: JSONObject?) {
            try
            {
                // A null argument throws here and is caught below, so the call has no effect and
                // only logs.
                if (priceJsonObject!!.length() > 0) {
                    val md5 = priceJsonObject.optString("md5")
                    val jsonArr = priceJsonObject.optJSONObject("purchasable_items") // 判断购买信息有效性
                    // Price data is stored only when purchasable_items is a non-empty object;
                    // otherwise the cached fields and the store are left as they were.
                    if (jsonArr != null && jsonArr.length() != 0) {
                        // Both in-memory copies are dropped before the new data is stored, so they
                        // no longer hold the previous price data.
                        cachedPriceDetails = null //清空json对象
                        cachedPurchasableItems = null //清空json对象
                        // The domain is priceDomain as it is at this moment, and md5 is the empty
                        // string when the input has none.
                        ResourceCache2.putResource(priceDomain, "price_detail", priceJsonObject.toString(), md5) //更新App Module的Price相关数据
                        WelderexLogApi.nLog("updateAppModulesPriceInfo() priceDetailsDataJson md5=" + md5)
                    }
                }
            } catch (e: Throwable) {
                WelderexLogApi.exception(logTag, e)
            }
        }

        /** 更新指定moduleId的items信息到本地缓存 */
        fun updateModuleItemsData(gtypeId: String, itemsDataJson: JSONObject?, dtypeUpdatedHandler: Function3<String?, String?, Boolean?, Unit>?) {
            try
            {
                // Null or empty input returns before any download or write is started.
                if (itemsDataJson == null || itemsDataJson.length() <= 0) return
                // This one callback is passed to every download started below, so onFileSaved must
                // find its dtype from the saved URL rather than from a captured loop variable.
                val downloadCallback: FileOperationCallback = object : FileOperationCallback {
                    override fun showMessage(progress: Int, url: String) {
                        WelderexLogApi.debug(logTag, "updateModuleItemsData() onProgress() url=" + url +  " percent=" + progress)
                    }
                    override fun logError(url: String, e: Exception) {
                        WelderexLogApi.eLog("updateModuleItemsData() onError() url=" + url + " e=" + e.message)
                    }
                    override fun onFileSaved(savedFile: File, downloadUrl: String) {
                        var dtypeUpdated: String? = null //当前升级的dtype
                        var aDictName = ""
                        try
                        {
                            val packageName = downloadUrl.removePathPrefix()
                            // For example, package "w1_v3.adgz" gives the aDict name "w1_v3".
                            aDictName = packageName.replace(".adgz","")
                            WelderexLogApi.nLog("updateModuleItemsData() onSuccess() url=" + downloadUrl + " packageName=" + packageName + " release and delete aDict(" + aDictName + ")")
                            // Release and delete are guarded separately, so the installed lexicon
                            // is still deleted when releasing it fails.
                            runCatching { WelderexAppLexiconApi.releaseADict(aDictName) }.onFailure { WelderexLogApi.exception(logTag, it) } //释放已安装的aDict对象
                            runCatching { WelderexAppLexiconApi.deleteInstalledLexicon(aDictName) }.onFailure { WelderexLogApi.exception(logTag, it) } //删除aDict原文件
                            // The first dtype whose "id" occurs in the package name wins: with
                            // {"word":{"id":"w1"}} and package "w1_v3.adgz", dtypeUpdated is
                            // "word". If none matches it stays null, and the handler is still
                            // called with null.
                            for (dtype in itemsDataJson.keys()) { //遍历所有dtypeJson
                                val dtypeJson = itemsDataJson.optJSONObject(dtype)
                                val dtypeItemId = dtypeJson?.optString("id")
                                if (dtypeItemId?.isNotEmpty() == true && packageName.contains(dtypeItemId, false))
                                {
                                    dtypeUpdated = dtype
                                    break
                                }
                            }
                        } catch (e: Throwable) {
                            // failures outside releasing the old aDict are logged and the handler is skipped
                            WelderexLogApi.exception(logTag, e)
                            return
                        }
                        val handler = dtypeUpdatedHandler ?: return
                        // The third argument is always true, and an exception thrown by the
                        // handler is swallowed without logging.
                        runCatching { handler.invoke(dtypeUpdated, aDictName, true) }
                    }
                }
                // Every dtype entry that is not skipped is gathered here and written in one batch
                // at the end.
                val dtypeResources = ArrayList<AppResourceInfo>()
                for (dtype in itemsDataJson.keys())
                {
                    val dtypeJson = itemsDataJson.optJSONObject(dtype)
                    // An entry with at most one field, such as {"v":"3"}, counts as up to date and
                    // is neither downloaded nor stored.
                    if (dtypeJson == null || dtypeJson.length() <= 1) {
                        WelderexLogApi.debug(logTag, "updateModuleItemsData() gtypeId=" + gtypeId + " dtype=" + dtype + " up-to-date dtypeJson=" + dtypeJson?.toString())
                        continue
                    }
                    WelderexLogApi.dLog("updateModuleItemsData() gtypeId=" + gtypeId + " dtype=" + dtype + " item=" + dtypeJson)
                    // Any read failure counts as having no local copy.
                    val dtypeExistingDataStr: String? = try { //获取本地缓存的dtypeUpdateJson
                        // The local version is read from the domain of the gtypeId argument.
                        val existingStr = ResourceAccess2.getResource(domainOf(gtypeId), dtype)?.let { WelderexAppStringApi.getSafeString(it) }
                        WelderexLogApi.debug(logTag, "getAppModuleInfo() gtypeId=" + gtypeId + " " + dtype + "->" + existingStr)
                        if (existingStr.isNullOrEmpty()) null else existingStr
                    } catch (e: Throwable) {
                        WelderexLogApi.exception(logTag, e)
                        null
                    }
                    val dtypeExistingData = dtypeExistingDataStr?.toJsonObject()
                    val dtypeExistingDataVersion = dtypeExistingData?.optString("v") //现存版本
                    val dtypeUpdateDataVersion: String? = dtypeJson.optString("v") //更新版本
                    // A download starts only when both versions exist and compareVersion reports
                    // the update as newer. When nothing is stored yet there is no existing
                    // version, so no download starts, though the entry is still stored below.
                    if (!dtypeExistingDataVersion.isNullOrEmpty() && !dtypeUpdateDataVersion.isNullOrEmpty() && WelderexAppEnvApi.compareVersion(dtypeUpdateDataVersion, dtypeExistingDataVersion) > 0) //判断是否更改
                    {
                        val durlStr = dtypeJson.optString("durl")
                        if (durlStr.isNotEmpty()) //文件更新链接地址存在，需下载文件
                        {
                            val packageName = durlStr.removePathPrefix()
                            // The file is saved in the download/ storage folder under the same
                            // package name that onFileSaved later parses.
                            val filePath = WelderexAppFileApi.getFileStoragePath("download/") + packageName
                            // The download is async, so the batch write below stores the new entry
                            // and its new "v" without waiting for the file or knowing whether it
                            // arrived.
                            WelderexAppRequestApi.startWelderexFileDownloadAsync(durlStr, File(filePath), downloadCallback)
                        }
                    }
                    //准备更新App Module的Item List数据
                    dtypeResources.add(AppResourceInfo(domainOf(gtypeId), dtype, null, dtypeJson.toString().toByteArray(Charsets.UTF_8)))
                }
                // The batch write holds the ResourceCache2 monitor, so it does not run at the same
                // time as other code that locks that object.
                synchronized(ResourceCache2) {
                    ResourceAccess2.putBatchResource(dtypeResources)
                }

            } catch (e: Throwable) {
                WelderexLogApi.exception(logTag, e)
            }
        }

        /** 更新指定moduleId的lesson信息到本地缓存 */
        fun updateModuleLessonData(gtypeId: String, lessonDataJson: JSONObject?) {
            try {
                if (lessonDataJson == null || lessonDataJson.length() <= 0) return
                WelderexLogApi.nLog("updateModuleLessonData() gtypeId=" + gtypeId + " lesson=" + lessonDataJson)
                // This is the entry getAllOriginalModuleDtypes reads, stored without an md5.
                ResourceCache2.putResource(domainOf(gtypeId), "lesson", lessonDataJson.toString(), null)
            } catch (e: Throwable) {
                WelderexLogApi.exception(logTag, e)
            }
        }

        /** 更新指定moduleId的reading信息到本地缓存 */
        fun updateModuleReadingData(gtypeId: String, readingDataJson: JSONObject?) {
            try
            {
                if (readingDataJson == null || readingDataJson.length() <= 0) return
                WelderexLogApi.nLog("updateModuleReadingData() gtypeId=" + gtypeId + " reading=" + readingDataJson)
                ResourceCache2.putResource(domainOf(gtypeId), "reading", readingDataJson.toString(), null)
            } catch (e: Throwable) {
                WelderexLogApi.exception(logTag, e)
            }
        }

        /** 更新指定moduleId的order(dtype排列顺序)信息到本地缓存 */
        fun updateModuleTypesOrder(gtypeId: String, orderDataJson: JSONArray?) {
            try
            {
                // Elvis binds tighter than <=, so this reads (length ?: 0) <= 0: a null or empty
                // array returns before anything is written.
                if (orderDataJson?.length()?:0 <= 0) return
                WelderexLogApi.nLog("updateModuleTypesOrder() gtypeId=" + gtypeId + " order=" + orderDataJson)
                // getModuleOriginalTypes reads this entry.
                ResourceCache2.putResource(domainOf(gtypeId), "order", orderDataJson.toString(), null)
            } catch (e: Throwable) {
                WelderexLogApi.exception(logTag, e)
            }
        }

        /** 更新AppModule用户指定moduleId的order(dtype排列顺序)信息到本地缓存 */
        fun updateModuleUserLessonData(gtypeId: String, userOrderData: List<*>?, userLessonData: List<*>?) {
            try
            {
                // A null or empty order leaves any previously stored user_order in place.
                if (userOrderData?.isNotEmpty() == true) {
                    val orderStr = Gson().toJson(userOrderData)
                    ResourceCache2.putResource(domainOf(gtypeId), "user_order", orderStr, null)
                    WelderexLogApi.nLog("updateModuleUserLessonData() gtypeId=" + gtypeId + " userOrderData=" + orderStr)
                }
                val lessonStr = if (userLessonData?.isNotEmpty() == true) Gson().toJson(userLessonData) else null
                // Unlike user_order, user_lesson is written on every call, with null content when
                // the list is null or empty.
                ResourceCache2.putResource(domainOf(gtypeId), "user_lesson", lessonStr, null)
                WelderexLogApi.nLog("updateModuleUserLessonData() gtypeId=" + gtypeId + " userLessonData=" + lessonStr)
            } catch (e: Throwable) {
                WelderexLogApi.exception(logTag, e)
            }
        }

        /**
         * In memory only; the outer alias properties read and write these, and
         * updateAppModulesPriceInfo sets both to null.
         */
        var cachedPriceDetails: JSONObject? = null //App Module Price详细信息
        var cachedPurchasableItems: JSONObject? = null //App Module可购买信息

    }
}
