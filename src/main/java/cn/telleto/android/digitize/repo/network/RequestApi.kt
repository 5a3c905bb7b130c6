/*
 * Wraps the app's blocking server calls for grants and limits, price pages, product resources,
 * offline packages, lookups, translation, update checks, home module data and user data sync, all
 * as functions on a companion object. Most calls build one JSONObject body in the same order: uid
 * and auth when a logged-in uid other than "0" exists, then the client id, then
 * ResourceUrls.addCommonParams, then request fields. requestServerData is the shared sender: it
 * checks the call limit and privacy consent, then returns raw bytes, the raw string or a
 * Moshi-parsed bean. jsonBeanRequest wraps that pattern for AppBaseRequestBean results and never
 * returns null. Across these calls, state 1 means success and state -1 carries a server time used
 * to recalibrate the clock; callers must re-request themselves.
 */
package cn.telleto.android.digitize.repo.network

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.telleto.android.digitize.module.base.BaseActivity
import welderex.hub.HomeDataViewModel
import cn.telleto.android.digitize.pojo.BaseRequestBean
import cn.telleto.android.digitize.pojo.DsdBean
import cn.telleto.android.digitize.pojo.ExchangeGrantBean
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.HomeModulePriceRequestInfo
import cn.telleto.android.digitize.pojo.HomeModuleStructInfo
import cn.telleto.android.digitize.pojo.LimitBean
import cn.telleto.android.digitize.pojo.LimitListInfo
import cn.telleto.android.digitize.pojo.OffLineCiku
import cn.telleto.android.digitize.pojo.PkgdlBean
import cn.telleto.android.digitize.pojo.PricePageBean
import cn.telleto.android.digitize.pojo.ProductResourceInfo
import cn.telleto.android.digitize.pojo.SplitWordNlpBean
import cn.telleto.android.digitize.pojo.SvgDataBean
import cn.telleto.android.digitize.pojo.TikuzhanRequestBean
import cn.telleto.android.digitize.pojo.UpdateBean
import welderex.hub.LessonSyncManager
import welderex.hub.ClipboardSyncHelper
import cn.telleto.android.digitize.repo.database.impl.CourseStudyBookDaoHolder
import cn.telleto.android.digitize.repo.database.impl.DatabaseHolder
import cn.telleto.android.digitize.repo.database.impl.DatabaseRepoHolder
import cn.telleto.android.digitize.repo.database.impl.DictationSyncPayload
import cn.telleto.android.digitize.repo.database.impl.GroupInfoDaoHolder
import cn.telleto.android.digitize.repo.database.impl.Product
import cn.telleto.android.digitize.repo.database.impl.RobotChatDao
import welderex.hub.ProductSyncStore
import cn.telleto.android.digitize.repo.database.impl.SyncDataVersionDaoHolder
import cn.telleto.android.digitize.repo.download.api.DownloadTaskManager
import cn.telleto.android.digitize.repo.download.api.DsdBuilder
import welderex.hub.ListenHistoryDao
import welderex.hub.ReadingSyncStore
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.utils.HardWareConfigData
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.collection.api.CollectionRequestApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import welderex.hub.DatabaseHelper
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.framework.repo.db.pojo.AppOrderInfo
import com.welderex.framework.repo.io.api.FontRepository
import welderex.hub.HubRequestManager
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.framework.repo.network.pojo.AppTranslationDescInfo
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import welderex.hub.ApplicationHolder
import welderex.hub.Charsets
import welderex.hub.ClickCallback
import welderex.hub.DictationSyncStore
import welderex.hub.HubApplicationHolder
import welderex.hub.ApiUrls
import welderex.hub.AppDataManager
import welderex.hub.MistakeDaoHolder
import welderex.hub.OfflinePackageInfoDb
import welderex.hub.PrefsHelper
import welderex.hub.PromotionRepository
import welderex.hub.ResourceCache2
import welderex.hub.GsonUtils
import welderex.hub.ModuleInfoRepository
import welderex.hub.ResourceUrls
import welderex.hub.StringFormat
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

/**
 * Has no instance members; every entry point lives in the companion object and is called as
 * RequestApi.name(...).
 */
class RequestApi {

    /**
     * The only state held here is the lazily built log tag; caches, preferences and databases
     * touched by these calls belong to other holders.
     */
    companion object {

        /**
         * Resolves to the simple class name on first use; jsonBeanRequest and requestServerData
         * log under HubRequestManager.getTag(), and syncPkData partly under MistakeDaoHolder.TAG.
         */
        val logTag: String by lazy { RequestApi::class.java.simpleName }

        /* Grant & Limits */

        fun requestPersonalData(action: String, noticeId: String): BaseRequestBean {
            // Posts an action and an optional notice id to personal_data.php and returns the
            // server's state and msg, with client_data copied into sdata. A missing client id, an
            // empty or state-less response, or any exception all return state -17 with the
            // localized no_network text. State -1 gets no time calibration here; it is returned to
            // the caller like any other state.
            try {
                val account: AppAccountInfo? = WelderexAppAccountApi.getLoginUserInfo()
                val cdata = JSONObject()
                // A uid of "0" counts as not logged in, so the request still goes out but carries
                // only the client id.
                if (account != null && !account.uid.isNullOrEmpty() && account.uid != "0") {
                    cdata.put("uid", account.uid)
                    cdata.put("auth", account.auth)
                }

                val cid = WelderexAppRequestApi.getCid()
                // Without a client id nothing is sent; the result matches the final fallback, so
                // callers cannot tell this case from a network failure.
                if (cid.isNullOrEmpty()) {
                    return BaseRequestBean(-17, ApplicationHolder.get().getString(R.string.no_network))
                }

                cdata.put("cid", cid)
                // atype and dtype carry the same fixed value; the timestamp goes into the URL
                // below, not the body.
                cdata.put("atype", 8027)
                cdata.put("dtype", 8027)

                cdata.put("action", action)
                // An empty id or "0" leaves the notice key out of the body entirely.
                if (noticeId.isNotEmpty() && noticeId != "0") {
                    cdata.put("notice", noticeId)
                }
                ResourceUrls.addCommonParams(cdata)

                val url: String? = ResourceUrls.grantLimitsUrl("personal_data.php?", WelderexAppEnvApi.getTs())
                val cdataStr = cdata.toString()
                // Read as a plain String rather than a bean so state, msg and client_data can be
                // picked from the JSON by hand.
                val resultStr = requestServerData(String::class.java, url, cdataStr)
                if (!resultStr.isNullOrEmpty()) {
                    val jsonObject = JSONObject(resultStr)
                    // isNull is true both for a missing key and for JSON null, so such responses
                    // fall through to -17; a non-numeric state gives 0 through optInt.
                    if (!jsonObject.isNull("state")) {
                        val bean = BaseRequestBean(jsonObject.optInt("state"), jsonObject.optString("msg"))
                        // optString yields an empty string when client_data is absent.
                        bean.sdata = jsonObject.optString("client_data")
                        return bean
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }

            return BaseRequestBean(-17, ApplicationHolder.get().getString(R.string.no_network))
        }

        /**
         * Downloads [url] into [savePath].
         *
         * @return the saved path, or null on failure
         */
        fun downloadFile(url: String?, savePath: String?): String? {
            // Null or empty arguments return null before any I/O. Exceptions are logged and also
            // mapped to null, so a null result does not say why the download failed.
            try {
                if (url.isNullOrEmpty() || savePath.isNullOrEmpty()) {
                    return null
                }
                return WelderexAppRequestApi.downloadFileRequest(url, savePath)
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
                return null
            }
        }

        /**
         * @return the downloaded bytes of [strUrl], or null
         */
        fun downloadBytes(strUrl: String?): ByteArray? {
            // Unlike downloadFile there is no try/catch here, so an exception from the download
            // reaches the caller; the call also skips the limit and consent checks of
            // requestServerData.
            if (strUrl.isNullOrEmpty())
                return null
            return WelderexAppRequestApi.downloadFileRequest(strUrl)
        }

        /**
         * Downloads the images and other resources of the product [dtypeId] that are not cached yet.
         */
        fun downloadProductResources(dtypeId: String) {
            // Runs in two passes: first it collects the product's "others" and then its "images"
            // URLs, then it downloads each URL that ResourceCache2 does not already hold.
            // Downloads run one after another on the calling thread.
            val gson: Gson = FontRepository.getGson()
            val urlList: MutableList<String> = mutableListOf<String>()
            val resInfo: ProductResourceInfo? = Product.get(dtypeId)
            if (resInfo != null && !TextUtils.isEmpty(resInfo.data)) {
                // The stored record's data field is itself JSON of the same class; only the inner
                // object's lists are used.
                val productResInfo = gson.fromJson(resInfo.data, ProductResourceInfo::class.java)
                if (productResInfo != null) {
                    var data = productResInfo.others
                    if (data != null && !data.isEmpty()) {
                        for (url in data) {
                            // The product id and URL are joined with "####" so the second pass can
                            // split them back; this list is the only thing the two passes share.
                            urlList.add(dtypeId + "####" + url)
                        }
                    }
                    data = productResInfo.images
                    if (data != null && !data.isEmpty()) {
                        for (url in data) {
                            urlList.add(dtypeId + "####" + url)
                        }
                    }
                }
            }
            // Logs the count of collected entries; a missing product record or unparsable data
            // gives 0 and the method does nothing else.
            WelderexLogApi.error(logTag, "downloadProductResources size: " + urlList.size)
            for (data in urlList) {
                if (!data.contains("####")) {
                    continue
                }
                val dataArray = data.split("####")
                if (dataArray.size == 2) {
                    val dtype = dataArray[0]
                    val url = dataArray[1]
                    val res: ByteArray? = ResourceCache2.getBinaryResource(dtype, url)
                    // A cached but empty byte array counts as missing and is downloaded again.
                    if (res != null && res.isNotEmpty()) {
                        continue
                    }
                    // If this download throws, the method exits and later entries are not
                    // processed in this call.
                    val bytes = downloadBytes(url)
                    if (bytes != null && bytes.isNotEmpty()) {
                        ResourceCache2.putBinaryResource(dtype, url, bytes)
                        continue
                    }
                    // A failed URL is logged twice and left alone; nothing retries it within this
                    // call.
                    WelderexLogApi.uLog("资源更新失败:" + url)
                    WelderexLogApi.error(logTag, "$url : download failed")
                }
            }
        }

        /**
         * Posts action and code to exchangegrant.php on the grant host through jsonBeanRequest, so
         * a failed request already yields state -17. Only a successful "check" with a showTips URL
         * does extra work: it downloads that image into the file storage image folder. A failed
         * image download replaces the whole result with state -17.
         */
        fun exchangeGrant(action: String?, exchangeCode: String?): ExchangeGrantBean {
            var bean: ExchangeGrantBean = jsonBeanRequest(ExchangeGrantBean::class.java, "grant.", "exchangegrant.php?") { jsonObject ->
                jsonObject.put("action", action)
                jsonObject.put("code", exchangeCode)
            }
            // Any other action, or a non-1 state, returns the server bean unchanged.
            if ("check" == action && bean.state == 1) {
                if (!bean.showTips.isNullOrEmpty()) {
                    // The local file name comes from Charsets.fileName applied to the tip URL, so
                    // the same URL always maps to the same file.
                    val picPath = WelderexAppFileApi.getFileStoragePath("image/") + Charsets.fileName(bean.showTips!!)
                    val savedPath = WelderexAppRequestApi.downloadFileRequest(bean.showTips, picPath)
                    // The replacement is a default-constructed ExchangeGrantBean with only state
                    // set, so msg and showTips from the server are dropped.
                    if (savedPath.isNullOrEmpty()) {
                        bean = ExchangeGrantBean()
                        bean.state = -17
                    }
                }
            }
            return bean
        }

        /**
         * Read from WelderexAppRequestApi on every access; nothing is cached here.
         */
        val cid: String?
            get() = WelderexAppRequestApi.getCid()

        /**
         * @param notify true = request the server even when cached data exists; false = return the cache if present
         */
        fun getSvgData(key: String?, notify: Boolean): String? {
            // A null key returns null without touching the database or the network.
            if (key == null) {
                return null
            }
            var svgData: String? = null
            try {
                // The same "svgs/" key is used for the local lookup and for saving, so a later
                // call finds what this call stored.
                val resKey = "svgs/$key"
                // The pair holds the stored md5 and the svg text; when nothing is stored md5 is
                // null, and org.json's put(name, null) then leaves md5 out of the request body.
                val md5Pair = ModuleInfoRepository.db.queryProductResWithMd5(resKey)
                val md5 = md5Pair?.first
                svgData = md5Pair?.second

                // A cache hit only short-circuits when notify is false; with notify true the
                // server is asked, and the cached value is still returned if it sends no new svg.
                if (!svgData.isNullOrEmpty() && !notify) {
                    return svgData
                }

                val bean = jsonBeanRequest(SvgDataBean::class.java, "cms.", "getsvg.php?") { jsonObject: JSONObject ->
                    jsonObject.put("md5", md5)
                    jsonObject.put("key", key)
                }

                // Only state 1 with a non-empty svg replaces the stored copy, saved with the
                // server's md5; any other reply, including -17, returns the previously cached text
                // or null.
                if (bean.state == 1 && !bean.svg.isNullOrEmpty()) {
                    DatabaseRepoHolder.saveSvg("8027", resKey, bean.md5, bean.svg!!.toByteArray())
                    svgData = bean.svg
                }
            } catch (e: Exception) {
                // An exception leaves svgData at whatever was read before it, so a failed request
                // after a cache read still returns the cached svg.
                WelderexLogApi.exception(logTag, e)
            }

            return svgData
        }

        /**
         * A single-field request; a failure gives the -17 bean built by jsonBeanRequest, never
         * null.
         */
        fun getTikuzhan(): TikuzhanRequestBean {
            return jsonBeanRequest(TikuzhanRequestBean::class.java, "datacenter.", "gettikuzhan.php?"
            ) { jsonObject -> jsonObject.put("dtype", "8027") }
        }

        /**
         * Posts the client id, and the account when logged in, to the limit list URL; the method
         * returns nothing and its results land in AppDataManager and preferences. State 1 applies
         * limited_list and stores is_ext; state -1 applies the server time; other states, a null
         * bean and exceptions change nothing.
         */
        fun requestLimitList() {
            try {
                val cdata = JSONObject()
                val account = WelderexAppAccountApi.getLoginUserInfo()
                if (account != null && !account.uid.isNullOrEmpty() && account.uid != "0") {
                    cdata.put("uid", account.uid)
                    cdata.put("auth", account.auth)
                }
                val cid = WelderexAppRequestApi.getCid()
                // Without a client id the whole request is skipped silently.
                if (cid != null && cid.isNotEmpty()) {
                    cdata.put("cid", cid)
                    ResourceUrls.addCommonParams(cdata)
                    val url: String? = ResourceUrls.limitListUrl(WelderexAppEnvApi.getTs())
                    val cdataStr = cdata.toString()
                    val bean = requestServerData(LimitBean::class.java, url, cdataStr)
                    if (bean != null) {
                        if (bean.state == 1) {
                            val limitList: LimitListInfo? = bean.limited_list
                            AppDataManager.applyLimitList(limitList)
                            // is_ext is written through SharedPreferenceDelegate under the key
                            // "118".
                            SharedPreferenceDelegate.putValue("118", bean.is_ext)
                        } else if (bean.state == -1) {
                            // The server time only recalibrates the clock; this method does not
                            // request again, so the limits stay as they were until the next call.
                            val serverTime = bean.servertime
                            AppDataManager.applyServerTime(serverTime)
                            WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
        }

        /**
         * Requests the price pages of [priceType] and then downloads the resources of every product involved.
         */
        fun requestPricePages(priceType: String?) {
            // A null price type returns before any request or download.
            if (priceType == null) {
                return
            }
            // The price type picks the product ids: "pages" gives 8027, "hongbaopages" gives 1,
            // "npages" gives every promotion's nid. Any other value leaves the list empty, so the
            // request still goes out with an empty md5 object and nothing is downloaded
            // afterwards.
            val dtypes = mutableListOf<String>()
            if (priceType == "pages") {
                dtypes.add("8027")
            } else if (priceType == "hongbaopages") {
                dtypes.add("1")
            } else if (priceType == "npages") {
                // A null promotion list leaves the id list empty, as for an unknown type.
                PromotionRepository.get()?.forEach {
                    dtypes.add(it.nid.toString())
                }
            }

            try {
                val cdata = JSONObject()
                val account: AppAccountInfo? = WelderexAppAccountApi.getLoginUserInfo()
                if (account != null && !account.uid.isNullOrEmpty() && account.uid != "0") {
                    cdata.put("uid", account.uid)
                    cdata.put("auth", account.auth)
                }

                val cid = WelderexAppRequestApi.getCid()
                if (!cid.isNullOrEmpty()) {
                    cdata.put("cid", cid)
                    val md5Json = JSONObject()
                    var md5: String? = null
                    // md5 is declared outside the loop and is reset for each dtype.
                    for (dtype in dtypes) {
                        md5 = null
                        // The md5 comes from the stored product record when there is one,
                        // otherwise from the ".purchases" lexicon entry "<dtype>_md5", decoded
                        // from bytes as UTF-8.
                        val productInfo: ProductResourceInfo? = Product.get(dtype)
                        if (productInfo == null) {
                            val shareLexicon = DictResourceLoader.getLexiconDict(".purchases")
                            val md5ByteArr: ByteArray? = shareLexicon?.findBytesByKey("${dtype}_md5")
                            if (md5ByteArr != null) {
                                md5 = String(md5ByteArr)
                            }
                        } else {
                            md5 = productInfo.md5
                        }
                        // Every id appears in the map even without an md5; for "pages" with
                        // nothing cached the map is {"8027": ""}.
                        md5Json.put(dtype, if (md5.isNullOrEmpty()) "" else md5)
                    }
                    // The md5 map is stored under a key named after the price type itself, e.g.
                    // "pages".
                    cdata.put(priceType, md5Json)
                    ResourceUrls.addCommonParams(cdata)
                    val url = ResourceUrls.grantLimitsUrl("price_page.php?", WelderexAppEnvApi.getTs())
                    val cdataStr = cdata.toString()
                    val bean = requestServerData(PricePageBean::class.java, url, cdataStr)
                    if (bean != null) {
                        if (bean.state == 1) {
                            // Success hands the whole bean to AppDataManager.saveNoticePages;
                            // state -1 below only recalibrates time.
                            AppDataManager.saveNoticePages(bean)
                        } else if (bean.state == -1) {
                            AppDataManager.applyServerTime(bean.servertime)
                            WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }

            // Downloads run after the request whatever its outcome, even with no client id or
            // after an exception, and use the product records as they stand at that point.
            for (dtype in dtypes) {
                WelderexLogApi.error(logTag, "downloadProductResources() dtype=$dtype")
                downloadProductResources(dtype)
            }
        }

        /**
         * Returns the raw bytes of getchajustatistic.php, or null when there is no client id, the
         * request is blocked or fails, or an exception is thrown.
         */
        fun requestChajuStatistic(dtype: String?, type: String?, q: String?, qs: ArrayList<String>?): ByteArray? {
            try {
                val cdata = JSONObject()
                val account = WelderexAppAccountApi.getLoginUserInfo()
                if (account != null && !account.uid.isNullOrEmpty() && account.uid != "0") {
                    cdata.put("uid", account.uid)
                    cdata.put("auth", account.auth)
                }

                val cid = WelderexAppRequestApi.getCid()
                if (cid.isNullOrEmpty()) {
                    return null
                }
                cdata.put("cid", cid)

                // A null dtype falls back to the number 8027, while a given dtype is sent as a
                // string, so the JSON type of this field depends on the caller.
                cdata.put("dtype", dtype ?: 8027)
                // An empty qs list sends the single query q; otherwise all entries go as the array
                // qs and q is not sent.
                if (qs!!.isEmpty()) {
                    cdata.put("q", q)
                } else {
                    cdata.put("qs", JSONArray().apply {
                        qs.forEach {
                            put(it)
                        }
                    })
                }
                cdata.put("type", type)
                ResourceUrls.addCommonParams(cdata)

                val url: String? = ResourceUrls.cmsUrl("getchajustatistic.php?", WelderexAppEnvApi.getTs())
                val cdataStr = cdata.toString()
                return requestServerData(ByteArray::class.java, url, cdataStr)
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }

            return null
        }

        /**
         * Delegates URL signing and body building to WelderexAppRequestApi.stringRequest on the
         * cms host, so none of the checks in requestServerData apply. params is added only when
         * non-null, and a null dtype leaves that key out because org.json's put removes a key
         * given null.
         */
        fun requestClickLookupWords(sentence: String, index: String, params: JSONObject?, dtype: String?): String? {
            return WelderexAppRequestApi.stringRequest("cms.", "clickLookupwords.php?") { jsonObject ->
                jsonObject.put("index", index)
                jsonObject.put("sentence", sentence)
                if (params != null) {
                    jsonObject.put("params", params)
                }
                jsonObject.put("dtype", dtype)
            }
        }

        fun requestClickWord(dtype: String?, uwid: String?, prev: String?, next: String?): ByteArray? {
            // In educational free app mode no request is made and null is returned.
            if (!WelderexAppEnvApi.isEducationalDevicesFreeApp) {
                try {
                    val cdata = JSONObject()
                    val account = WelderexAppAccountApi.getLoginUserInfo()
                    if (account != null && !account.uid.isNullOrEmpty() && account.uid != "0") {
                        cdata.put("uid", account.uid)
                        cdata.put("auth", account.auth)
                    }

                    val cid = WelderexAppRequestApi.getCid()
                    // Without a client id the method also returns null; null uwid, prev, next or
                    // dtype values drop their keys from the body.
                    if (!cid.isNullOrEmpty()) {
                        cdata.put("cid", cid)
                        cdata.put("env", "appwebview")
                        cdata.put("uwid", uwid)
                        cdata.put("prev", prev)
                        cdata.put("next", next)
                        cdata.put("dtype", dtype)
                        ResourceUrls.addCommonParams(cdata)

                        val url: String? = ResourceUrls.cmsUrl("getclickword.php?", WelderexAppEnvApi.getTs())
                        val cdataStr = cdata.toString()
                        // The raw response bytes go straight back to the caller; the state is not
                        // checked here.
                        return requestServerData(ByteArray::class.java, url, cdataStr)
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(logTag, e)
                    return null
                }
            }

            return null
        }

        /**
         * Returns the suggestion response as UTF-8 bytes unless its state is -1; in that case the
         * server time is applied and null is returned, so the caller must ask again.
         */
        fun requestPaySuggestion(q: String?, searchType: String?, dtype: String?): ByteArray? {
            try {
                val cdata = JSONObject()
                val account: AppAccountInfo? = WelderexAppAccountApi.getLoginUserInfo()
                if (account != null && !account.uid.isNullOrEmpty() && account.uid != "0") {
                    cdata.put("uid", account.uid)
                    cdata.put("auth", account.auth)
                }

                val cid = WelderexAppRequestApi.getCid()
                if (!cid.isNullOrEmpty()) {
                    cdata.put("cid", cid)

                    cdata.put("dtype", dtype)
                    cdata.put("env", "appwebview")
                    cdata.put("q", q)

                    // searchtype is sent only when non-empty.
                    if (!searchType.isNullOrEmpty()) {
                        cdata.put("searchtype", searchType)
                    }
                    ResourceUrls.addCommonParams(cdata)

                    val url: String? = ResourceUrls.cmsUrl("paywebsugg.php?", WelderexAppEnvApi.getTs())
                    val cdataStr = cdata.toString()
                    val resultStr = requestServerData(String::class.java, url, cdataStr)
                    if (!resultStr.isNullOrEmpty()) {
                        // A response that is not JSON throws here, and the catch below turns it
                        // into null.
                        val jsonObject = JSONObject(resultStr)
                        val state = jsonObject.optInt("state")
                        val serverTime = jsonObject.optString("servertime")
                        // optInt gives 0 when state is missing, so a state-less response is still
                        // returned; only an explicit -1, e.g. {"state":-1,"servertime":"..."}, is
                        // held back.
                        if (state != -1) {
                            return resultStr.toByteArray()
                        }

                        AppDataManager.applyServerTime(serverTime)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }

            return null
        }

        /**
         * Requests the download info of an offline package and queues its download.
         *
         * @param type      package type (0 = offline package, 5 = game)
         * @param dataVer   data version of the local package, if any
         */
        fun requestPackageDownload(dtype: String, pkg: String, lexiconId: String, dataVer: String?, type: Int): BaseRequestBean {
            // Local state changes before the request: type 0 records pkg as the local version of
            // lexiconId, and type 5 deletes the installed "<lexiconId>.game". Both happen even if
            // the request then fails. The method returns 1 only when a download was queued and
            // started, returns the server bean for states other than 1 and -1, and otherwise
            // returns -17.
            try {
                when (type) {
                    0 -> {
                        OfflinePackageInfoDb.setLocalVersion(lexiconId, pkg)
                    }

                    5 -> {
                        WelderexAppLexiconApi.deleteInstalledLexicon("$lexiconId.game")
                    }
                }

                val account: AppAccountInfo? = WelderexAppAccountApi.getLoginUserInfo()
                val cdata = JSONObject()
                if (account != null && !account.uid.isNullOrEmpty() && account.uid != "0") {
                    cdata.put("uid", account.uid)
                    cdata.put("auth", account.auth)
                }

                val cid = WelderexAppRequestApi.getCid()
                // With no client id the local changes above have already been made.
                if (cid.isNullOrEmpty()) {
                    return BaseRequestBean(-17, ApplicationHolder.get().getString(R.string.no_network))
                }
                cdata.put("cid", cid)

                // The grant id and the order lookup use the same fixed id; a missing order or cert
                // leaves cert out of the body.
                cdata.put("grant", "2054912")
                val orderInfo: AppOrderInfo? = WelderexAppAuthApi.getOrderInfo("2054912")

                cdata.put("cert", orderInfo?.cert)
                cdata.put("pkg", pkg)
                // dataVer is sent only when the caller knows a local data version.
                if (!dataVer.isNullOrEmpty()) {
                    cdata.put("dataVer", dataVer)
                }
                ResourceUrls.addCommonParams(cdata)
                // dtype is put after the common parameters, so if addCommonParams wrote a dtype
                // this value replaces it.
                cdata.put("dtype", dtype)

                val url: String? = ResourceUrls.cmsUrl("pkgdl.php?", WelderexAppEnvApi.getTs())
                val cdataStr = cdata.toString()
                val bean = requestServerData(PkgdlBean::class.java, url, cdataStr)

                if (bean != null) {
                    when (bean.state) {
                        1 -> {
                            // A state 1 reply whose dsd cannot be built into a DsdBean falls
                            // through to the -17 result.
                            val dsdBean: DsdBean? = DsdBuilder.build(type, bean.dsd, pkg)
                            if (dsdBean != null) {
                                // For games the DsdBuilder file name is replaced by
                                // "<pkg>.game.adgz"; for example pkg "abc" gives "abc.game.adgz".
                                if (type == 5) {
                                    dsdBean.fileName = "$pkg.game.adgz"
                                }
                                val offLineCiku = OffLineCiku()
                                // package_name and name both hold the file name and id holds pkg;
                                // a non-numeric dtype throws in toInt and ends in the -17 result
                                // through the catch.
                                offLineCiku.package_name = dsdBean.fileName
                                offLineCiku.id = pkg
                                offLineCiku.name = offLineCiku.package_name
                                offLineCiku.dtypeId = dtype.toInt()
                                // The size is the DsdBean length as a string; package_type keeps
                                // the type passed in, and it decides the second addTask argument.
                                offLineCiku.size = dsdBean.length.toString()
                                offLineCiku.package_type = type
                                offLineCiku.dsdBean = dsdBean

                                //add task
                                DownloadTaskManager.getInstance().addTask(offLineCiku, offLineCiku.package_type == 5)
                                //start download
                                DownloadTaskManager.getInstance().start(offLineCiku)
                                // Success carries a null message, since the download itself is
                                // tracked by DownloadTaskManager, not by this result.
                                return BaseRequestBean(1, null)
                            }
                        }

                        -1 -> {
                            // The clock is recalibrated but no new request is made; the method
                            // then returns -17.
                            val serverTime = bean.servertime
                            AppDataManager.applyServerTime(serverTime)
                            WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
                        }

                        else -> return bean
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }

            return BaseRequestBean(-17, ApplicationHolder.get().getString(R.string.no_network))
        }

        /* DataCenter */

        /**
         * sync all data
         */
        fun syncAllData() {
            // Does nothing unless a client id exists and a user is logged in. Collections sync
            // first, then the twelve common types in the listed order, then pk data for two
            // products. Each step handles its own failures, and any exception stops the remaining
            // steps.
            try {
                val clientId = WelderexAppEnvApi.getClientId()
                if (!clientId.isNullOrEmpty() && WelderexAppAccountApi.isLogin()) {
                    CollectionRequestApi.syncAllCollectionData()

                    // The array order is the order used by syncCommonData for both export and
                    // import; type 4 is supported there but not requested here.
                    syncCommonData(intArrayOf(13, 12, 23, 10, 9, 15, 22, 16, 17, 18, 19, 20))

                    // sync temp table
                    val tableExists = DatabaseHelper.tableExists(DatabaseHelper.open(false), "table_mistake_history_info")

                    // Pk sync runs only when the mistake history table exists in the database
                    // opened by DatabaseHelper.open(false); both products request types 1 and 3.
                    if (tableExists) {
                        syncPkData("5041", intArrayOf(1, 3))
                        syncPkData("5042", intArrayOf(1, 3))
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }

            BaseRequestBean(-17, ApplicationHolder.get().getString(R.string.no_network))
        }

        /**
         * Syncs the user's common data (word review, study books, clipboard, robot chat, reading,
         * listen records, lessons and dictation) with the server.
         *
         * @param syncTypes the data types to sync
         * @return true when the server data has been applied
         */
        fun syncCommonData(syncTypes: IntArray): Boolean {
            // Export, one request and import happen in a single round: for each requested type,
            // local data is exported under its tag key and all of it is posted in one mixsync
            // request to user.php. On state 1 the server's sdata is imported type by type. A start
            // broadcast goes out before the request and a completion broadcast after a full
            // import. Any exception makes the result false.
            try {
                val account: AppAccountInfo? = WelderexAppAccountApi.getLoginUserInfo()
                val cdata = JSONObject()
                // Sync requires a real logged-in uid; without one nothing is sent and false is
                // returned.
                if (account == null || account.uid.isNullOrEmpty() || account.uid == "0") {
                    return false
                }
                cdata.put("uid", account.uid)
                cdata.put("auth", account.auth)

                // cid is read fresh through the property; an empty value returns false before the
                // start broadcast.
                val currentCid = cid
                if (currentCid.isNullOrEmpty()) {
                    return false
                }
                cdata.put("cid", currentCid)
                // The body's own fields are uid, auth, cid, the action and dtype; the exports go
                // in the nested "cdata" object built below.
                cdata.put("action", "mixsync")
                ResourceUrls.addCommonParams(cdata)
                cdata.put("dtype", "8027")

                // collect the local data of every type
                val cOjsonObject = JSONObject()
                // Unknown type numbers are skipped; a repeated number exports the same tag again
                // and put replaces the earlier value.
                for (key in syncTypes) {
                    when (key) {
                        4 -> {
                            val tagkey = "user_tag"
                            // Type 4 passes the uid through toString, while the other types assert
                            // it is non-null.
                            cOjsonObject.put(tagkey, GroupInfoDaoHolder.export(account.uid.toString(), tagkey))
                        }
                        9 -> {
                            val tagkey = "user_tag_clipboard64"
                            cOjsonObject.put(tagkey, ClipboardSyncHelper().exportData(account.uid!!, tagkey))
                        }
                        10 -> {
                            val tagkey = "user_tag_robotchat"
                            cOjsonObject.put(tagkey, RobotChatDao.exportData(account.uid!!, tagkey))
                        }
                        12 -> {
                            val tagkey = "user_tag_teachingmaterial"
                            // Types 12 and 23 convert the uid to Int; a non-numeric uid throws,
                            // and the catch returns false before anything is sent.
                            val uid = account.uid!!.toInt()
                            val export: JSONObject? = ProductSyncStore.buildProductInfo(uid, tagkey)
                            cOjsonObject.put(tagkey, export)
                        }
                        13 -> {
                            val tagkey = "user_tag_word_review_8027"
                            cOjsonObject.put(tagkey, DatabaseHolder.exportData(account.uid!!, tagkey))
                        }
                        15 -> {
                            // Type 15 exports three tags: book collections, read records and
                            // underlines. Each export gets its stored sync version, and a version
                            // without "|" is prefixed with the current timestamp, e.g. "123"
                            // becomes "<ts>|123" and a null version "<ts>|null", while "a|b" is
                            // sent unchanged.
                            var tagkey = StringFormat.tag("readingbooks")
                            var timestamp = SyncDataVersionDaoHolder.getSyncVersion(tagkey, account.uid!!).version
                            if (!timestamp.toString().contains("|")) {
                                timestamp = "${WelderexAppEnvApi.getTs()}|$timestamp"
                            }
                            cOjsonObject.put(tagkey, ReadingSyncStore.collectBookCollections(account.uid!!, timestamp!!))
                            tagkey = StringFormat.tag("readingrecord")
                            timestamp = SyncDataVersionDaoHolder.getSyncVersion(tagkey, WelderexAppAccountApi.getCurrentLoginUserUid()).version
                            if (!timestamp.toString().contains("|")) {
                                timestamp = "${WelderexAppEnvApi.getTs()}|$timestamp"
                            }
                            cOjsonObject.put(tagkey, ReadingSyncStore.collectReadRecords(account.uid!!, timestamp!!))
                            tagkey = StringFormat.tag("readingunderline")
                            timestamp = SyncDataVersionDaoHolder.getSyncVersion(tagkey, WelderexAppAccountApi.getCurrentLoginUserUid()).version
                            if (!timestamp.toString().contains("|")) {
                                timestamp = "${WelderexAppEnvApi.getTs()}|$timestamp"
                            }
                            cOjsonObject.put(tagkey, ReadingSyncStore.collectUnderlines(account.uid!!, timestamp!!))
                        }
                        16 -> {
                            val tagkey = "user_tag_lessonuserdata"
                            cOjsonObject.put(tagkey, LessonSyncManager.buildSyncPayload(account.uid!!, tagkey))
                        }
                        17 -> {
                            val tagkey = "user_tag_dictation_lesson_record"
                            cOjsonObject.put(tagkey, DictationSyncPayload.buildDictationLessonRecordJson(account.uid!!, tagkey))
                        }
                        18 -> {
                            val tagkey = "user_tag_dictation_word_record"
                            cOjsonObject.put(tagkey, DictationSyncPayload.buildDictationWordRecordJson(account.uid!!, tagkey))
                        }
                        19 -> {
                            // Type 19 exports two tags: the dictation lessons and the dictation
                            // root ids.
                            val tagkey = StringFormat.tag("dictation_lesson")
                            cOjsonObject.put(tagkey, DictationSyncPayload.buildDictationLessonJson(account.uid!!, tagkey))
                            val rootKey = StringFormat.tag("dictation_root")
                            cOjsonObject.put(rootKey, DictationSyncPayload.buildDictationRootIdJson(account.uid!!, rootKey))
                        }
                        20 -> {
                            val tagkey = "user_tag_dictation_word"
                            cOjsonObject.put(tagkey, DictationSyncPayload.buildDictationWordJson(account.uid!!, tagkey))
                        }
                        22 -> {
                            val tagkey = "user_tag_listen_records"
                            cOjsonObject.put(tagkey, ListenHistoryDao.exportListenRecords(account.uid!!, tagkey))
                        }
                        23 -> {
                            val tagkey = "user_tag_teachingmaterial_course"
                            cOjsonObject.put(tagkey, CourseStudyBookDaoHolder.dao.buildSyncState(account.uid!!.toInt(), tagkey))
                        }
                        else -> {
                        }
                    }
                }

                // All exports travel in one nested object, so the server receives every requested
                // type in a single body.
                cdata.put("cdata", cOjsonObject)
                // The start broadcast is sent even when the request then fails; no matching
                // broadcast is sent on the failure paths.
                val intent = Intent("cn.dict.android.digitize.8027.sync.start.data.receiver")
                LocalBroadcastManager.getInstance(ApplicationHolder.get()).sendBroadcast(intent)

                val calibrationTime = WelderexAppEnvApi.getTs()
                val url: String? = ResourceUrls.datacenterUrl("user.php?", calibrationTime)
                val cdataStr = cdata.toString()
                val resultStr: String? = requestServerData(String::class.java, url, cdataStr)
                if (!resultStr.isNullOrEmpty()) {
                    val jsonObject = JSONObject(resultStr)
                    val state = jsonObject.optInt("state")
                    // Import needs both state 1 and a non-null sdata; state 1 without sdata falls
                    // through to false.
                    if (state == 1 && !jsonObject.isNull("sdata")) {
                        // apply the server data of every type
                        val sdata = jsonObject.getJSONObject("sdata")
                        if (sdata != null) {
                            // getJSONObject throws when a tag is missing, so import stops at that
                            // type with false. Types imported before it stay applied, and no
                            // completion broadcast is sent.
                            for (key in syncTypes) {
                                when (key) {
                                    4 -> {
                                        val tagkey = "user_tag"
                                        val eUserData = sdata.getJSONObject(tagkey)
                                        GroupInfoDaoHolder.sync(account.uid.toString(), tagkey, eUserData)
                                    }
                                    9 -> {
                                        val tagkey = "user_tag_clipboard64"
                                        val eUserData = sdata.getJSONObject(tagkey)
                                        ClipboardSyncHelper().importData(account.uid!!, tagkey, eUserData)
                                    }
                                    10 -> {
                                        val tagkey = "user_tag_robotchat"
                                        val eUserData = sdata.getJSONObject(tagkey)
                                        RobotChatDao.importData(account.uid!!, tagkey, eUserData)
                                    }
                                    12 -> {
                                        val tagkey = "user_tag_teachingmaterial"
                                        val eUserData = sdata.getJSONObject(tagkey)
                                        ProductSyncStore.saveSyncData(account.uid!!, tagkey, eUserData)
                                    }
                                    13 -> {
                                        val tagkey = "user_tag_word_review_8027"
                                        val eUserData = sdata.getJSONObject(tagkey)
                                        DatabaseHolder.importData(account.uid!!, tagkey, eUserData)
                                    }
                                    15 -> {
                                        val booksTag = StringFormat.tag("readingbooks")
                                        var eUserData = sdata.getJSONObject(booksTag)
                                        // The reading imports report a new version through the
                                        // callback, which stores it as that tag's sync version for
                                        // the next export.
                                        ReadingSyncStore().importBookCollections(eUserData, account.uid!!, booksTag) { version: String ->
                                            SyncDataVersionDaoHolder.saveSyncVersion(booksTag, account.uid!!, version)
                                        }

                                        val recordTag = StringFormat.tag("readingrecord")
                                        eUserData = sdata.getJSONObject(recordTag)
                                        ReadingSyncStore().importReadRecords(eUserData, account.uid!!, recordTag) { version: String ->
                                            SyncDataVersionDaoHolder.saveSyncVersion(recordTag, account.uid!!, version)
                                        }

                                        val underlineTag = StringFormat.tag("readingunderline")
                                        eUserData = sdata.getJSONObject(underlineTag)
                                        ReadingSyncStore().importUnderlines(eUserData, account.uid!!, underlineTag) { version: String ->
                                            SyncDataVersionDaoHolder.saveSyncVersion(underlineTag, account.uid!!, version)
                                        }
                                    }
                                    16 -> {
                                        val tagkey = "user_tag_lessonuserdata"
                                        val eUserData = sdata.getJSONObject(tagkey)
                                        LessonSyncManager.saveSyncPayload(account.uid!!, tagkey, eUserData)
                                    }
                                    17 -> {
                                        val tagkey = StringFormat.tag("dictation_lesson_record")
                                        val eUserData = sdata.getJSONObject(tagkey)
                                        // Type 17 also applies the dictation root-id response, so
                                        // the root ids exported under type 19 are read back here.
                                        DictationSyncStore.saveLessonRecordData(account.uid!!, tagkey, eUserData)

                                        val rootKey = StringFormat.tag("dictation_root")
                                        val rootData = sdata.getJSONObject(rootKey)
                                        DictationSyncPayload.applyDictationRootIdResponse(account.uid!!, rootKey, rootData)
                                    }
                                    18 -> {
                                        val tagkey = "user_tag_dictation_word_record"
                                        val eUserData = sdata.getJSONObject(tagkey)
                                        DictationSyncStore.saveWordRecordData(account.uid!!, tagkey, eUserData)
                                    }
                                    19 -> {
                                        val tagkey = "user_tag_dictation_lesson"
                                        val eUserData = sdata.getJSONObject(tagkey)
                                        DictationSyncStore.saveLessonData(account.uid!!, tagkey, eUserData)
                                    }
                                    20 -> {
                                        val tagkey = "user_tag_dictation_word"
                                        val eUserData = sdata.getJSONObject(tagkey)
                                        DictationSyncStore.saveWordData(account.uid!!, tagkey, eUserData)
                                    }
                                    22 -> {
                                        val tagkey = "user_tag_listen_records"
                                        val eUserData = sdata.getJSONObject(tagkey)
                                        // Listen records store their new sync version through the
                                        // callback, as the reading types do.
                                        ListenHistoryDao.importListenRecords(account.uid!!, eUserData) { version: String ->
                                            SyncDataVersionDaoHolder.saveSyncVersion(tagkey, account.uid!!, version)
                                        }
                                    }
                                    23 -> {
                                        val tagkey = "user_tag_teachingmaterial_course"
                                        val eUserData = sdata.getJSONObject(tagkey)
                                        CourseStudyBookDaoHolder.dao.applySyncState(account.uid!!, tagkey, eUserData)
                                    }
                                }
                            }
                        }

                        // The completion broadcast is sent only after every requested type has
                        // been imported.
                        val sendIntent = Intent("cn.dict.android.digitize.8027.sync.common.data.receiver")
                        LocalBroadcastManager.getInstance(ApplicationHolder.get()).sendBroadcast(sendIntent)
                        return true
                    } else if (state == -1) {
                        val serverTime = jsonObject.optString("servertime")
                        AppDataManager.applyServerTime(serverTime)
                        WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
                        return false
                    }
                }

                // Any other state, or an empty response, also gives false.
                return false
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
                return false
            }
        }

        /**
         * Syncs the pk history (type 1) and the wrong set (type 3) of the product [dtypeId].
         */
        fun syncPkData(dtypeId: String, syncTypes: IntArray) {
            // A logged-out user or an empty product id returns before any request; an empty type
            // list is logged as an error and also returns.
            if (!WelderexAppAccountApi.isLogin() || dtypeId.isEmpty()) {
                WelderexLogApi.nLog(MistakeDaoHolder.TAG + "->syncPkData() user unlogin")
                return
            }

            if (syncTypes.isEmpty()) {
                WelderexLogApi.error(MistakeDaoHolder.TAG, "【Error】 syncPkData syncTypes can not be null!!")
                return
            }

            try {
                // Uses WelderexAppRequestApi.stringRequest on the datacenter host, so none of the
                // checks in requestServerData apply. The types go as a JSON array, e.g. [1, 3].
                val resultStr: String? = WelderexAppRequestApi.stringRequest("datacenter.", "user.php?") { jsonObject ->
                    jsonObject.put("action", "mixsync")
                    jsonObject.put("dtype", dtypeId)
                    jsonObject.put("types", JSONArray(syncTypes.toList()))
                }

                var jsonObject: JSONObject? = null
                // The response state is not checked; only a parsable sdata object leads to saving,
                // and a parse failure is logged and nothing is saved.
                if (resultStr != null) {
                    try {
                        jsonObject = JSONObject(resultStr).getJSONObject("sdata")
                    } catch (e: Exception) {
                        WelderexLogApi.exception(logTag, e)
                    }
                }

                if (jsonObject != null) {
                    // Type 1 saves "user_tag_history" and type 3 saves
                    // "user_tag_wrongset_<dtype>", e.g. "user_tag_wrongset_5041"; other numbers
                    // are ignored.
                    for (key in syncTypes) {
                        when (key) {
                            1 -> {
                                val tagkey = "user_tag_history"
                                val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                                // A tag missing from sdata makes optJSONObject return null and the
                                // assertion throw; the outer catch logs it, and types saved
                                // earlier stay saved.
                                MistakeDaoHolder.dao.saveHistory(uid, tagkey, jsonObject.optJSONObject(tagkey)!!)
                            }
                            3 -> {
                                val tagkey = "user_tag_wrongset_$dtypeId"
                                val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                                MistakeDaoHolder.dao.saveWrongSet(uid, tagkey, jsonObject.optJSONObject(tagkey)!!)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(MistakeDaoHolder.TAG, e)
            }
        }

        /**
         * translation
         *
         * @param                sentence    sentence
         * @return               result
         */
        fun translateInfo(sentence: String?): AppTranslationInfo {
            // Works in two steps: translateGeneral.php returns a URL and a language, and that URL
            // is then fetched directly to get Data.Translated. The result's state and msg come
            // only from the first step, so a failed second step still reports the first step's
            // state with a null targetText.
            val transReq = jsonBeanRequest(AppTranslationDescInfo::class.java, "cms.", "translateGeneral.php?") { jsonObject ->
                jsonObject.put("q", sentence)
            }
            var translated: String? = null
            // Nothing is fetched when the first request fails or returns no URL.
            if (transReq.isSuccess) {
                val url = transReq.url
                if (!url.isNullOrEmpty()) {
                    try {
                        val result = WelderexAppRequestApi.stringRequest(transReq.url!!, "", false, false)
                        if (result != null) {
                            val jsonObject = JSONObject(result)
                            // Code is read only for the log line; whether the fetch succeeded is
                            // judged by Translated alone.
                            val code = jsonObject.optString("Code")
                            WelderexLogApi.nLog("translateInfo() trans url=" + transReq.url + " code=" + code)
                            translated = jsonObject.optJSONObject("Data")?.optString("Translated")
                        }
                    } catch (e: Exception) {
                        WelderexLogApi.exception(logTag, e)
                        translated = null
                    }
                }
            }

            var splitList: ArrayList<AppTranslationInfo.SplitInfo>? = null
            // Word splitting runs only when a translation was obtained; otherwise splitlist stays
            // null.
            if (!translated.isNullOrEmpty()) {
                // split the Chinese text into words
                val text = if (transReq.lang == "zh") translated else sentence
                val splitBean = splitWord("8207", text)
                val suggest = splitBean.suggest
                // An empty or missing suggestion list leaves splitlist null rather than an empty
                // list.
                if (!suggest.isNullOrEmpty()) {
                    splitList = ArrayList()
                    for (item in suggest) {
                        val splitInfo = AppTranslationInfo.SplitInfo()
                        splitInfo.word = item.word
                        splitInfo.pos = item.pos
                        splitInfo.isPhrases = item.isPhrases
                        splitInfo.uwid = item.uwid
                        splitList.add(splitInfo)
                    }
                }
            }

            // The returned object is always built, even when both requests failed.
            val translationInfo = AppTranslationInfo().apply {
                state = transReq.state
                msg = transReq.msg
                data = AppTranslationInfo.TranslationData().apply {
                    targetText = translated
                    source = transReq.lang
                    splitlist = splitList
                }
            }
            return translationInfo
        }

        /**
         * Sends the text to welderexNlp.php; on state 1 each suggestion is marked as a phrase when
         * its word contains a space, e.g. "look up" gives true and "apple" false. Any other state,
         * including -17, is returned untouched.
         */
        fun splitWord(dtype: String, text: String?): SplitWordNlpBean {
            val result = jsonBeanRequest(SplitWordNlpBean::class.java, "cms.", "welderexNlp.php?") { jsonObject ->
                jsonObject.put("dtype", dtype)
                jsonObject.put("q", text)
            }
            if (result.state == 1) {
                val suggest = result.suggest
                if (suggest != null) {
                    for (item in suggest) {
                        val word = item.word
                        if (word != null) {
                            item.isPhrases = word.contains(" ")
                        }
                    }
                }
            }
            return result
        }

        /**
         * check update
         */
        fun checkUpdate(activity: BaseActivity) {
            // Posts to update.php; state 1 hands the bean and the activity to
            // AppDataManager.handleUpdateData, and state -1 only recalibrates time. Without a
            // client id, on other states or on an exception, nothing happens.
            try {
                val account: AppAccountInfo? = WelderexAppAccountApi.getLoginUserInfo()
                val cdata = JSONObject()
                if (account != null && !account.uid.isNullOrEmpty() && account.uid != "0") {
                    cdata.put("uid", account.uid)
                    cdata.put("auth", account.auth)
                }

                val cid = WelderexAppRequestApi.getCid()
                if (!cid.isNullOrEmpty()) {
                    cdata.put("cid", cid)
                    ResourceUrls.addCommonParams(cdata)
                    // request
                    val url: String? = ResourceUrls.datacenterUrl("update.php?", WelderexAppEnvApi.getTs())
                    val cdataStr = cdata.toString()
                    val bean = requestServerData(UpdateBean::class.java, url, cdataStr)
                    if (bean != null) {
                        if (bean.state == 1) {
                            AppDataManager.handleUpdateData(activity, bean)
                        } else if (bean.state == -1) {
                            AppDataManager.applyServerTime(bean.servertime)
                            WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
        }

        /**
         * Updates the prices of the home modules and the supported pay methods.
         */
        fun updateHomeModulePrice() {
            WelderexLogApi.debug(logTag, "updateHomeModulePrice()")
            // A delegated property stored under preference key "090", default "". It is read once
            // to send as md5 and written only after a state 1 reply, so the first call sends ""
            // and asks for the full data.
            var dataMd5: String by SharedPreferenceDelegate("090", "")

            val info: HomeModulePriceRequestInfo = jsonBeanRequest(HomeModulePriceRequestInfo::class.java, "pay.", "price_details.php?") { jsonObject ->
                jsonObject.put("md5", dataMd5)
            }
            // Any other state, including -17, leaves the stored md5 and all saved prices
            // unchanged.
            if (info.state == 1) {
                val lexiconItems: Map<String, HomeModuleInfo.HomeModulePriceInfo>? = info.purchasable_items
                if (lexiconItems != null && lexiconItems.isNotEmpty()) {
                    // saveMap maps each grant to its product id and gsonItemMap maps it to the
                    // serialized price info; entries with a null value are left out of both.
                    val saveMap = HashMap<String, String?>() // grant -> dtype
                    val gson: Gson = FontRepository.getGson()
                    var gsonItemMap: HashMap<String, String>? = null

                    for (grant in lexiconItems.keys) {
                        val priceItemInfo: HomeModuleInfo.HomeModulePriceInfo? = lexiconItems[grant]
                        if (priceItemInfo != null) {
                            // The JSON map is created only on the first usable entry, so it stays
                            // null when every value is null and nothing is saved.
                            if (gsonItemMap == null) {
                                gsonItemMap = HashMap()
                            }
                            val data = gson.toJson(priceItemInfo)
                            gsonItemMap[grant] = data
                            saveMap[grant] = priceItemInfo.dtype
                        }
                    }
                    if (gsonItemMap != null) {
                        // Grant-to-product ids and serialized price info are saved together in one
                        // call.
                        GsonUtils.savePurchasableItems(saveMap as HashMap<String, String>, gsonItemMap)
                        // Reloads one fixed grant's price info only to log its product id.
                        val priceInfo: HomeModuleInfo.HomeModulePriceInfo? = ModuleInfoRepository.loadModulePriceInfo("2054913", gson)
                        WelderexLogApi.debug(logTag, "tdata=" + priceInfo?.dtype)
                    }
                }

                val payMethods = info.ctypes
                // A null or empty pay method list leaves both pay preferences unchanged.
                if (payMethods != null && payMethods.isNotEmpty()) {
                    var wxpay_enable = false
                    // wx pay
                    if (payMethods.contains("wxpay") || payMethods.contains("nowwxpay") || payMethods.contains("vivowxpay")) {
                        wxpay_enable = true
                    }
                    PrefsHelper.put("0", "wys_lwddgjyycd_8027", "wx_pay_support", wxpay_enable.toString())

                    // qr pay
                    val qrpay_enable = payMethods.contains("qrpay")
                    // QR pay support is stored the same way, as "true" or "false".
                    PrefsHelper.put("0", "wys_lwddgjyycd_8027", "qr_pay_support", qrpay_enable.toString())
                }

                // A null md5 is stored as "", so the next call asks for the full data again.
                dataMd5 = info.md5 ?: ""
            }
        }

        /**
         * Updates the home module structure (lessons, reading and module items).
         *
         * @return true when the structure was updated
         */
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun updateHomeModuleStructInfo(clickCallback: ClickCallback<*, *, *, *>?): Boolean {
            // On offline hardware the work goes to WelderexAppRequestApi.combineUpdate, which is
            // the only use of the callback. Otherwise combine_update.php is asked, and a state 1
            // reply stores lesson and reading structures in preferences and saves each module
            // item. True means only that the reply had state 1; failures of individual item
            // downloads are logged and do not change it.
            WelderexLogApi.info(logTag, "updateHomeModuleStructInfo()")

            if (HardWareConfigData.isOffline()) {
                return WelderexAppRequestApi.combineUpdate(WelderexAppEnvApi.getGtypeId().toString(), clickCallback)
            }

            // request
            val bean: HomeModuleStructInfo = jsonBeanRequest(HomeModuleStructInfo::class.java, "cms.", "combine_update.php?") { jsonObject ->
                jsonObject.put("dtype", "8027")
            }

            // Any other state, including -17 from a failed request, returns false below with
            // nothing saved.
            if (bean.state == 1) {
                val gson = FontRepository.getGson()

                val lesson = bean.lesson
                if (lesson != null) {
                    val courseData = gson.toJson(lesson)
                    if (!courseData.isNullOrEmpty()) {
                        // The serialized lesson structure replaces the previous one under
                        // "data_home_struct_id".
                        PrefsHelper.put("0", "wys_lwddgjyycd_8027", "data_home_struct_id", courseData)
                    }
                }

                val reading = bean.reading
                if (reading != null) {
                    val readingData = gson.toJson(reading)
                    if (!readingData.isNullOrEmpty()) {
                        // Reading structure is stored the same way under
                        // "data_home_struct_reading".
                        PrefsHelper.put("0", "wys_lwddgjyycd_8027", "data_home_struct_reading", readingData)
                    }
                }

                val rules = bean.items
                if (rules != null && rules.isNotEmpty()) {
                    val structDataMap = HashMap<String, String>()

                    val grantMap = HashMap<String, String?>()
                    for (rule in rules.keys) {
                        // Items with a null value or an empty product id are skipped and are not
                        // saved in the maps below.
                        val lexiconInfo: HomeModuleInfo.HomeModuleIntroInfo = rules[rule] ?: continue
                        val dtype = lexiconInfo.dtype
                        if (dtype.isNullOrEmpty())
                            continue
                        // Only categories "0", "1" and "7" get extra work; items of every category
                        // are still serialized and saved below.
                        when (lexiconInfo.category) {
                            "0", "1" -> {
                                if (!lexiconInfo.dlurl.isNullOrEmpty()) {
                                    try {
                                        // try to request new version
                                        val downloadBytes: ByteArray? = WelderexAppRequestApi.downloadFileRequest(lexiconInfo.dlurl)
                                        WelderexLogApi.nLog("updateHomeModuleStructInfo() find new version dtype=" + lexiconInfo.dtype + " dlurl=" + lexiconInfo.dlurl + " status=" + (downloadBytes != null))

                                        // cache the downloaded lesson resource list
                                        if (downloadBytes != null) {
                                            val resourceList = String(downloadBytes)
                                            // The resource list is cached per product, e.g.
                                            // "data_home_lesson_resource_list_<dtype>", decoded as
                                            // UTF-8, and then handed to HomeDataViewModel to fetch
                                            // the lessons.
                                            val tableName = String.format("data_home_lesson_resource_list_%s", lexiconInfo.dtype)
                                            PrefsHelper.put("0", "wys_lwddgjyycd_8027", tableName, resourceList)
                                            HomeDataViewModel.downloadLessonResource(lexiconInfo.dtype, resourceList)
                                        }
                                    } catch (e: Exception) {
                                        WelderexLogApi.exception(logTag, e)
                                    }
                                }
                            }

                            "7" -> {
                                // Deletes the installed "<id>.reading" lexicon for this item.
                                WelderexAppLexiconApi.deleteInstalledLexicon(lexiconInfo.id + ".reading")
                            }
                        }

                        val data = gson.toJson(lexiconInfo)
                        // Both maps are keyed by the item's rule key; grantMap keeps the item's
                        // grant, which may be null.
                        structDataMap[rule] = data
                        grantMap[rule] = lexiconInfo.grant
                    }
                    // Saving runs only when at least one item passed the checks above.
                    if (structDataMap.size > 0) {
                        WelderexLogApi.nLog("updateHomeModuleStructInfo() saveModuleIntroInfo key=" + structDataMap.keys)
                        GsonUtils.saveModuleIntroInfo(grantMap as HashMap<String, String>, structDataMap)
                    }
                }

                return true
            }

            return false
        }

        /**
         * Posts [cdata] to [url] and converts the response to [clazz]
         * (raw bytes, the raw string, or a json bean).
         *
         * @return the response, or null when the request is not allowed or fails
         */
        private fun <T> requestServerData(clazz: Class<T>, url: String?, cdata: String): T? {
            // Returns null before any network access when the URL is empty, the call limit check
            // refuses it, or the privacy protocol has not been agreed to.
            if (url.isNullOrEmpty()) {
                return null
            }
            if (!HubRequestManager.onApiCallLimitedCheck(url)) {
                WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                return null
            }
            if (!WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                return null
            }
            var result: T? = null
            // The byte branch uses requestNetBuffer and casts only when the returned object is an
            // instance of the class, so any other object also gives null.
            if (clazz == ByteArray::class.java) {
                val bytes = WelderexRequestClient.requestNetBuffer(url, cdata, true, true)
                if (clazz.isInstance(bytes)) {
                    result = clazz.cast(bytes)
                }
            } else {
                val sdata = WelderexRequestClient.requestNetData(url, cdata, true, true)
                // An empty or null response gives null for both the String branch and the bean
                // branch.
                if (!sdata.isNullOrEmpty()) {
                    if (clazz == String::class.java) {
                        if (clazz.isInstance(sdata)) {
                            result = clazz.cast(sdata)
                        }
                    } else {
                        try {
                            val parsed = runCatching {
                                // The adapter is wrapped with nullSafe, so a JSON body of null
                                // parses to null instead of throwing; other parse errors are
                                // caught by runCatching, logged with the raw text, and give null.
                                WelderexAppJsonApi.moshi.adapter(clazz).nullSafe().fromJson(sdata)
                            }
                            val error = parsed.exceptionOrNull()
                            if (error != null) {
                                WelderexLogApi.exception("WelderexAppJsonApi", error, "fromJson() jsonStr=$sdata type=$clazz")
                            }
                            result = parsed.getOrNull()
                        } catch (e: Exception) {
                            WelderexLogApi.eLog(HubRequestManager.getTag() + "->requestServerData() url=" + url + " sdata=" + sdata)
                            WelderexLogApi.exception(HubRequestManager.getTag(), e)
                        }
                    }
                }
            }
            // Only a non-null result counts as a success for the call limiter, including a parsed
            // bean whose state reports failure.
            if (result != null) {
                HubRequestManager.onApiCallSuccess(url)
            }
            return result
        }

        /**
         * Requests a json bean from [host] + [path]; [block] adds the request specific parameters.
         * A bean with state -17 (no network) is returned when the request fails.
         */
        private fun <T : AppBaseRequestBean> jsonBeanRequest(clazz: Class<T>, host: String, path: String, block: ((JSONObject) -> Unit)?): T {
            // The signed URL is built outside the try, so an exception here reaches the caller
            // instead of turning into -17.
            val url: String? = ApiUrls.ApiRequestHelper.buildSignedUrl(host, path, WelderexAppEnvApi.getTs().toString())
            try {
                WelderexLogApi.debug(HubRequestManager.getTag(), "jsonBeanRequest() T::class.java=$clazz must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]")
                val account: AppAccountInfo? = WelderexAppAccountApi.getLoginUserInfo()
                val cdata = JSONObject()
                // Besides uid and auth, this path also sends the account's mobile number as mob.
                if (account != null && !account.uid.isNullOrEmpty() && account.uid != "0") {
                    cdata.put("uid", account.uid)
                    cdata.put("auth", account.auth)
                    cdata.put("mob", account.mobile)
                }
                // The client id comes from HubRequestManager here, while most other methods read
                // WelderexAppRequestApi.getCid().
                val cid = HubRequestManager.getClientId()
                if (!cid.isNullOrEmpty()) {
                    cdata.put("cid", cid)
                    ResourceUrls.addCommonParams(cdata)
                    // block runs after the common parameters, so a field it puts replaces a common
                    // one with the same key.
                    block?.invoke(cdata)
                    val bean = requestServerData(clazz, url, cdata.toString())
                    if (bean != null) {
                        // Every state except -1 goes back to the caller as parsed, including
                        // failure states from the server.
                        if (bean.state != -1) {
                            return bean
                        }
                        // the local time differs too much from the server time
                        WelderexAppEnvApi.setServertime(bean.servertime?.toLongOrNull() ?: 0L)
                        WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(HubRequestManager.getTag(), e)
            }
            // Reflection requires a public no-argument constructor; if it fails,
            // InstantiationException or IllegalAccessException propagates, which is what
            // updateHomeModuleStructInfo declares.
            val bean = clazz.newInstance()
            bean.state = -17
            // The message comes from hub_prompt_no_network, not from the no_network string used by
            // the other methods.
            bean.msg = HubApplicationHolder.get().getString(R.string.hub_prompt_no_network)
            return bean
        }
    }
}
