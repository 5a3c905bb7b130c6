/*
 * Wraps the server calls behind collection folders: sharing a folder as a QR link, validating a
 * scanned link, two-way syncing of local collection data, and fetching sentence details into a
 * local cache. For sync, syncAllCollectionData throttles with the shared lastSyncTime and sends
 * each type separately to syncCollectionDataWithTypes. That method runs collectionDataSyncRequest
 * once, and a second time when the server data caused a local merge. collectionDataSyncRequest
 * reads local data from DBCollectionApi, posts it, and passes the returned sdata back to
 * DBCollectionApi for merging. requestSentenceDataWithInfo caches each returned detail in
 * SentenceInfoCache before reading the sorted list from DBCollectionApi.
 */
package com.welderex.collection.api

import androidx.annotation.WorkerThread
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.db.api.UserDbApi
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DictDbHolder
import welderex.hub.JsonStringUtils
import welderex.hub.SentenceInfoCache
import welderex.hub.SettingsStore
import welderex.hub.StringRes
import java.util.Arrays
import kotlin.system.measureTimeMillis
import org.json.JSONObject

class CollectionRequestApi {
    companion object {
        private val tag by lazy { CollectionRequestApi::class.java.simpleName }
        /**
         * Minimum gap of 30000 ms (30 seconds) between two syncs that are not marked immediate.
         */
        private const val SYNC_INTERVAL = 30000L

        /**
         * Shared by every caller; it is read and written only inside syncAllCollectionData, which
         * holds the companion object's lock.
         */
        @Volatile
        private var lastSyncTime: Long = 0L

        /**
         * 分享收藏夹请求
         * @param fid 收藏夹 ID
         * @param type 类型
         * @return 二维码链接和过期时间
         */

        fun requestCollectShareInfo(fid: Int,type:Int): Pair<String, String>? {
            // The folder type is sent as the collection name from DBCollectionApi, not as the
            // number.
            val result = WelderexAppRequestApi.stringRequest("datacenter.", "collectmanage.php?") { cdata ->
                cdata.put("action", "share")
                cdata.put("fid", fid)
                cdata.put("type", DBCollectionApi.getCollectionNameByType(type))
            }
            // A null or empty response returns null, and unparseable JSON returns Pair("", "").
            // Missing qrcode or endDate fields become "", because optString supplies a default.
            if (result != null && result.isNotEmpty()) {
                try {
                    val jResult = JSONObject(result)
                    val qrcode = jResult.optString("qrcode")
                    try {
                        val endDate = jResult.optString("endDate")
                        return Pair(qrcode, endDate)
                    } catch (e: Exception) {
                        WelderexLogApi.exception(tag, e)
                    }
                    return Pair(qrcode, "")
                } catch (e: Exception) {
                    WelderexLogApi.exception(tag, e)
                }
                return Pair("", "")
            }
            return null
        }

        /**
         * 检查二维码链接是否合法
         * @param url 二维码链接
         * @return 类型和对应的 data 对象
         * 当检查链接超出三次后仍失败后，停止网络请求，返回null
         */

        fun checkQrCodeUrl(url: String):  Pair<String, JSONObject>? {
            // The loop allows retryCount values 0 to 3, so the link gets at most four requests:
            // the first plus three retries. Each retry is preceded by a one-second sleep, so a
            // full failure sleeps about 3 seconds, not counting request time.
            var retryCount = 0
            val maxRetries = 3

            WelderexLogApi.nLog("[scb] checkQrCodeUrl() url=$url")

            // 使用标签来控制外层循环
            retryLoop@ while (retryCount <= maxRetries) {
                try {
                    val result = WelderexAppRequestApi.stringRequest("datacenter.", "collectmanage.php?") { cdata ->
                        cdata.put("action", "checkUrl")
                        cdata.put("url", url)
                    }
                    if (result != null && result.isNotEmpty()) {
                        try {
                            val jResult = JSONObject(result)
                            val type = jResult.optString("type", "")
                            val data = jResult.optJSONObject("data")
                            // Success needs a non-empty type and an object under data. For
                            // example, {"type":"word"} with no data takes the retry path, as does
                            // a thrown parse error, an empty response or a failed request.
                            if (type.isNotEmpty() && data != null) {
                                WelderexLogApi.iLog("[scb] checkQrCodeUrl() success: type=$type, data=$data")
                                return Pair(type, data as JSONObject)
                            } else {
                                if (retryCount < maxRetries) {
                                    WelderexLogApi.error(tag, "checkQrCodeUrl 第${retryCount + 1}次重试...")
                                    Thread.sleep(1000L) // 重试前等待
                                    retryCount++
                                    // 继续外层循环 - 使用标签指定跳转到外层循环
                                    continue@retryLoop
                                }
                                WelderexLogApi.error(tag, "checkQrCodeUrl() failed: type or data is invalid")
                            }
                        } catch (e: Exception) {
                            if (retryCount < maxRetries) {
                                WelderexLogApi.error(tag, "checkQrCodeUrl 第${retryCount + 1}次重试...")
                                Thread.sleep(1000L) // 重试前等待
                                retryCount++
                                // 继续外层循环 - 使用标签指定跳转到外层循环
                                continue@retryLoop
                            }
                            WelderexLogApi.exception(tag, e)
                        }
                    } else {
                        if (retryCount < maxRetries) {
                            WelderexLogApi.error(tag, "checkQrCodeUrl 第${retryCount + 1}次重试...")
                            Thread.sleep(1000L) // 重试前等待
                            retryCount++
                            // 继续外层循环 - 使用标签指定跳转到外层循环
                            continue@retryLoop
                        }
                        WelderexLogApi.error(tag, "checkQrCodeUrl() failed: result is empty")
                    }
                } catch (e: Exception) {
                    if (retryCount < maxRetries) {
                        WelderexLogApi.error(tag, "checkQrCodeUrl 第${retryCount + 1}次重试...")
                        Thread.sleep(1000L) // 重试前等待
                        retryCount++
                        // 继续外层循环 - 使用标签指定跳转到外层循环
                        continue@retryLoop
                    }
                    WelderexLogApi.exception(tag, e)
                }
                // 如果到达这里，说明已经达到最大重试次数，跳出循环
                break@retryLoop
            }
            // Reached only through the break after the last attempt fails; every success returns
            // from inside the loop.
            WelderexLogApi.error(tag, "checkQrCodeUrl 重试${maxRetries}次后仍失败")
            return null
        }

        /**
         * 请求生词本数据
         * @param syncTypes 执行的同步的类型
         * @return true 需要二次同步， false 无需二次同步或解析失败， null 未登录或请求无结果
         */
        internal fun collectionDataSyncRequest(syncTypes: IntArray?): Boolean? {
            // A null array returns null, the same as a logged-out user, so
            // syncCollectionDataWithTypes reports that no sync ran.
            if (syncTypes == null) {
                return null
            }
            if (!WelderexAppAccountApi.isLogin()) {
                WelderexLogApi.error(tag, "collectionDataSyncRequest() failed isLogin=false")
                return null
            }

            // Read once, so building the upload and merging the reply both use the same uid.
            val currentUserUid = WelderexAppAccountApi.currentLoginUserUid

            val result = WelderexAppRequestApi.stringRequest("datacenter.", "folder.php?") { cdata ->
                cdata.put("action", "msync")
                val cdFolder = JSONObject()
                // 收集 dataCollect 时查看时长
                val dataCollectorTs = measureTimeMillis {
                    // Type 1 also uploads types 6 and 3, with type 3 taken from memo data. Numbers
                    // not matched by the when add nothing, and if none match, the cdata key is
                    // never added to the request.
                    syncTypes.forEach { type ->
                        when (type) {
                            1 -> {
                                cdFolder.put(DBCollectionApi.getCollectionNameByType(1), DBCollectionApi.getFavoriteSyncData(1, currentUserUid))
                                cdFolder.put(DBCollectionApi.getCollectionNameByType(6), DBCollectionApi.getFavoriteSyncData(6, currentUserUid))
                                cdFolder.put(DBCollectionApi.getCollectionNameByType(3), DBCollectionApi.getMemoSyncData(currentUserUid))
                                cdata.put("cdata", cdFolder)
                            }
                            5 -> {
                                cdFolder.put(DBCollectionApi.getCollectionNameByType(5), DBCollectionApi.getFavoriteSyncData(5, currentUserUid))
                                cdata.put("cdata", cdFolder)
                            }
                            7 -> {
                                cdFolder.put(DBCollectionApi.getCollectionNameByType(7), DBCollectionApi.getFavoriteSyncData(7, currentUserUid))
                                cdata.put("cdata", cdFolder)
                            }
                            8 -> {
                                cdFolder.put(DBCollectionApi.getCollectionNameByType(8), DBCollectionApi.getFavoriteSyncData(8, currentUserUid))
                                cdata.put("cdata", cdFolder)
                            }
                        }
                    }
                }
                // This time covers only gathering local data inside the request builder, not the
                // network call.
                WelderexLogApi.iLog("[scb] collectionDataSyncRequest() dataCollectorTs=$dataCollectorTs")
            }
            if (!result.isNullOrEmpty()) {
                // A malformed reply returns false rather than null, so the caller counts the sync
                // as done and does not make a second request.
                val sData = try {
                    JSONObject(result).optJSONObject("sdata")
                } catch (e: Exception) {
                    WelderexLogApi.exception(tag, e)
                    return false
                }
                // Once a type reports a merge, later types in the same array are no longer passed
                // to handlerFavoriteSyncData. For example, with [1, 7], a true result for type 1
                // means type 7's sdata is not merged in this call. syncAllCollectionData avoids
                // this by always passing single-type arrays.
                var hasMerged = false
                if (sData != null) {
                    val dataMergeTs = measureTimeMillis {
                        syncTypes.forEach { type ->
                            if (hasMerged || DBCollectionApi.handlerFavoriteSyncData(type, sData, currentUserUid)) {
                                hasMerged = true
                            }
                        }
                    }
                    WelderexLogApi.iLog("[scb] collectionDataSyncRequest() dataMergeTs=$dataMergeTs")
                }
                // A reply without sdata gives false: no merge, so no second sync.
                return hasMerged
            }
            return null
        }

        /**
         * 同步所有数据
         */
        @Synchronized
        @WorkerThread
        fun syncAllCollectionData(syncTypes: IntArray? = null, immediate: Boolean = false): AppBaseRequestBean {
            WelderexLogApi.nLog("[scb] syncAllCollectionData()")

            // 检查同步频率（immediate 时跳过检查）
            val currentTime = System.currentTimeMillis()
            // Example: if the last sync was at 100000 and now is 120000, the gap of 20000 is less
            // than 30000, so code -17 is returned unless immediate is set.
            if (currentTime - lastSyncTime < SYNC_INTERVAL && !immediate) {
                return AppBaseRequestBean(-17, "生词本同步太频繁--中断操作")
            }
            // Set before the login check, so an attempt that then fails for a missing login still
            // starts a new 30-second window.
            lastSyncTime = currentTime

            return try {
                // 检查登录状态
                if (UserDbApi.hasLoginCid()) {
                    // With no explicit types, the order is 1, 7, 5, with 8 added only when atypeId
                    // is 10034.
                    val types = (syncTypes ?: buildList {
                        add(1)
                        add(7)
                        add(5)
                        if (WelderexAppEnvApi.atypeId == 10034) {
                            add(8)
                        }
                    }.toIntArray())
                    // Each type gets its own request, and its result is ignored. The method
                    // therefore returns code 1 even when an individual request did not run or
                    // failed to parse.
                    types.forEach { type ->
                        syncCollectionDataWithTypes(intArrayOf(type))
                    }
                    // 同步完成后通知 UI 刷新收藏数据
                    DBCollectionApi.favoriteDataChange(-1, -1)
                    // Stored in seconds, not milliseconds.
                    SettingsStore.putValue(System.currentTimeMillis() / 1000, "last_sync_ts")
                    AppBaseRequestBean(1, "同步任务已开始")
                } else {
                    WelderexLogApi.error(tag, "无法启动同步：cid为空或未登录")
                    // Code -12 marks a missing login, while -17 is used both for throttling and
                    // for exceptions.
                    AppBaseRequestBean(-12, AppBaseApplication.getAppContext().getString(StringRes.no_login))
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(tag, e)
                AppBaseRequestBean(-17, e.message ?: "同步任务启动失败")
            }
        }

        @Synchronized
        @WorkerThread
        @JvmName("syncAllCollectionData")
        fun syncAllCollectionData(immediate: Boolean): AppBaseRequestBean {
            return syncAllCollectionData(null, immediate)
        }

        /**
         * 按类型同步收藏数据，服务器要求时再请求一次
         * @return false 未执行同步请求
         */
        internal fun syncCollectionDataWithTypes(syncTypes: IntArray): Boolean {
            // A true result triggers exactly one more request, and that second result is ignored.
            // False still counts as a completed sync; only null returns false.
            val startTime = System.currentTimeMillis()
            val result = collectionDataSyncRequest(syncTypes)
            if (result == true) {
                WelderexLogApi.dLog("[sync] syncCollectionDataWithTypes($syncTypes) 二次同步")
                collectionDataSyncRequest(syncTypes)
            } else if (result == null) {
                return false
            }
            val time = System.currentTimeMillis() - startTime
            WelderexLogApi.iLog("[sync] syncTypes=" + Arrays.toString(syncTypes) + " time=" + time)
            return true
        }

        /**
         * 请求语句数据接口
         * @param uwidList uwid 列表
         * @param type 类型
         * @param fid 收藏夹 ID
         * @param sortType 排序类型
         * @param gtype 获取语句类型
         * @param viewModel 收藏夹 ViewModel
         * @return 语句列表
         */
        fun requestSentenceDataWithInfo(uwidList: List<String>, type: Int, fid: Int, sortType: String, gtype: String, viewModel: CollectionViewModel): List<MultiItemEntity>? {
            // gtype is sent as dtype, and the uwid list is encoded as a single query string.
            val result = WelderexAppRequestApi.stringRequest("cms.", "mgetdict.php?") { cdata ->
                cdata.put("dtype", gtype)
                cdata.put("qs", JsonStringUtils.toQueryString(uwidList))
            }
            if (result != null && result.isNotEmpty()) {
                var details = try {
                    JSONObject(result).optJSONObject("details")
                } catch (e: Exception) {
                    WelderexLogApi.exception(tag, e)
                    null
                }
                if (details != null) {
                    // Uwids missing from details come back as "" from optString and are skipped. A
                    // detail that does not parse, or has no collectHead, is saved with an empty
                    // head. Nothing is saved while DictDbHolder.instance is null.
                    uwidList.forEach { uwid ->
                        val info = details.optString(uwid)
                        if (info.isNotEmpty()) {
                            val tmp = JsonStringUtils.parseJsonObject(info)
                            val collectHeadFile = tmp?.optString("collectHead")
                            if (DictDbHolder.instance != null) {
                                SentenceInfoCache.saveCollectHead(
                                    uwid, info, collectHeadFile ?: ""
                                )
                            }
                        }
                    }
                    // The list is always rebuilt from local data after caching, however many
                    // details were stored, so uwids without details still depend on whatever
                    // DBCollectionApi already holds.
                    val entity = DBCollectionApi.getCollectionSentenceListBySortWithTitle(gtype, type, fid, sortType, viewModel, null)
                    return entity
                } else {
                    // A missing or unparseable details object returns null, the same as an empty
                    // response.
                    return null
                }
            }
            return null
        }

    }
}
