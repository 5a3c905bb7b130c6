/*
 * Sends the app's server requests and stores what comes back, all through one companion object.
 * Most public methods follow the same path: put the signed-in user's uid and auth, the client id
 * and the common parameters into a JSON body, post it through requestServerData or
 * jsonBeanRequest, then save, apply or return the reply. requestServerData is the one gate every
 * such call passes. It blocks calls that fail the call-limit check or come before the protocol is
 * agreed, and it reports each non-null result back to HubRequestManager. Replies in state -1
 * trigger server-time calibration. Exceptions are mostly caught and logged, so failure shows up as
 * null, false or a bean in state -17. The sync methods build one payload that holds local data for
 * every requested sync type, send it, and write the reply back type by type.
 */
package cn.telleto.android.digitize.repo.network

import android.content.Intent
import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.BaseRequestBean
import cn.telleto.android.digitize.pojo.ExchangeGrantBean
import cn.telleto.android.digitize.pojo.HomeModulePriceRequestInfo
import cn.telleto.android.digitize.pojo.HomeModuleStructInfo
import cn.telleto.android.digitize.pojo.LimitBean
import cn.telleto.android.digitize.pojo.PricePageBean
import cn.telleto.android.digitize.pojo.ProductResourceInfo
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.repo.database.impl.Product
import cn.telleto.android.digitize.pojo.SvgDataBean
import cn.telleto.android.digitize.pojo.UpdateBean
import cn.telleto.android.digitize.repo.database.impl.WordLearningRepository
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
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import welderex.hub.ApiUrlBuilder
import welderex.hub.GsonUtils
import welderex.hub.AppDataManager
import welderex.hub.CombineUpdate
import welderex.hub.CombineUpdateSwitch
import welderex.hub.ConfigStore
import welderex.hub.DatabaseHolder
import cn.telleto.android.digitize.repo.database.impl.DatabaseRepoHolder
import welderex.hub.DictResourceCache
import welderex.hub.DictationSyncHelper
import welderex.hub.DictationSyncStore
import welderex.hub.GsonFactory
import welderex.hub.HubRequestManager
import welderex.hub.HomeDataViewModel
import welderex.hub.Charsets
import welderex.hub.LessonSyncManager
import welderex.hub.ClipboardSyncHelper
import cn.telleto.android.digitize.repo.database.impl.GroupInfoDaoHolder
import cn.telleto.android.digitize.repo.database.impl.RobotChatDao
import cn.telleto.android.digitize.repo.database.impl.SyncDataVersionDaoHolder
import welderex.hub.ListenHistorySync
import welderex.hub.LogHelper
import welderex.hub.ModuleInfoRepository
import welderex.hub.OperationAdDao
import welderex.hub.PkDataSync
import welderex.hub.PreferenceProperty
import welderex.hub.ProductResourceFiles
import welderex.hub.ProductSyncStore
import welderex.hub.ReadDataSync
import welderex.hub.ResourceStore
import welderex.hub.ServerUrls
import welderex.hub.StringUtils
import welderex.hub.SubjectConstants
import welderex.hub.SyncVersionAccess
import welderex.hub.SyncVersionStore
import welderex.hub.UserTagRegistry
import org.json.JSONArray
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class NetworkRepository {

    /**
     * Requests keeps no shared mutable state. The lazy logTag is its only field, and each method
     * builds its own request body from the account, env and request APIs on every call.
     */
    companion object Requests {
        /**
         * Computed once, on first use, from the simple class name, so every log line from these
         * methods carries the same tag.
         */
        val logTag: String by lazy { NetworkRepository::class.java.simpleName }

        /** This request API under the names its callers use. */
        val requestsApi: Requests get() = this
        /**
         * All four aliases return the same companion instance, so a call through any of them
         * reaches the same methods.
         */
        val requestHelper: Requests get() = this
        val requests: Requests get() = this
        val request: Requests get() = this

        /**
         * Posts [cdata] to [url] and converts the answer to [T]: raw bytes, the plain string
         * or a bean parsed with Moshi. Returns null when the call is blocked or fails.
         */
        private inline fun <reified T : Any> requestServerData(url: String?, cdata: String): T? {
            // result stays null on every refused or failed path. Null therefore covers an empty
            // url, a blocked call, missing consent, an empty reply and a parse failure alike, and
            // callers cannot tell these apart.
            var result: T? = null
            // A null or empty url returns null at once, with no log and no success report.
            if (!url.isNullOrEmpty()) {
                // The call-limit check must pass before anything is sent. When it fails, the call
                // is only logged and null is returned.
                if (!HubRequestManager.onApiCallLimitedCheck(url)) {
                    WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                } else if (!WelderexAppEnvApi.isAgreeWelderexProtocol) {
                    WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                } else {
                    // Because T is reified, this class comparison is resolved at each inline call
                    // site. ByteArray takes the raw-buffer transport, and every other type first
                    // fetches the reply as a string.
                    if (T::class.java == ByteArray::class.java) {
                        // Both transports receive the same url, body and the same two true flags,
                        // so the only difference between the paths is the form of the reply.
                        val buffer = WelderexRequestClient.requestNetBuffer(url, cdata, true, true)
                        result = buffer as? T
                    } else {
                        val sdata = WelderexRequestClient.requestNetData(url, cdata, true, true)
                        if (!sdata.isNullOrEmpty()) {
                            // With T as String, the reply text is returned unchanged. sendAction,
                            // requestSuggestion and syncMixedTypes rely on this and parse the JSON
                            // themselves.
                            if (T::class.java == String::class.java) {
                                result = sdata as? T
                            } else {
                                try {
                                    if (sdata.isNotEmpty()) {
                                        // runCatching keeps a Moshi failure inside this block. The
                                        // bad reply is logged with its target type and result ends
                                        // as null instead of the exception reaching the caller.
                                        // nullSafe lets a JSON null literal parse to null.
                                        val parsed = runCatching {
                                            WelderexAppJsonApi.moshi.adapter(T::class.java).nullSafe().fromJson(sdata)
                                        }
                                        val error = parsed.exceptionOrNull()
                                        if (error != null) {
                                            WelderexLogApi.exception(
                                                "WelderexAppJsonApi", error,
                                                "fromJson() jsonStr=$sdata type=${T::class.java}"
                                            )
                                        }
                                        // After a parse failure getOrNull gives null, so result
                                        // stays unset and no success is reported below.
                                        result = parsed.getOrNull()
                                    }
                                } catch (e: Exception) {
                                    WelderexLogApi.eLog(
                                        HubRequestManager.getTag() + "->requestServerData() url=" + url +
                                            " sdata=" + sdata
                                    )
                                    WelderexLogApi.exception(HubRequestManager.getTag(), e)
                                }
                            }
                        }
                    }
                    // Success means any non-null result, whatever state the bean carries. For
                    // example, a reply {"state":-1} that parses into a bean still counts as a
                    // successful call here.
                    if (result != null) {
                        HubRequestManager.onApiCallSucceeded(url)
                    }
                }
            }
            return result
        }

        /**
         * Sends the account data, the cid and whatever [writer] adds to [url] and parses the answer to [T],
         * which must extend [AppBaseRequestBean]. Without a usable answer an empty bean in state -17 is returned.
         */
        private inline fun <reified T : Any> jsonBeanRequest(url: String?, noinline writer: ((JSONObject) -> Unit)?): T {
            // The try covers building, sending and parsing. Any exception in between is logged and
            // control drops to the fallback bean below.
            try {
                WelderexLogApi.debug(
                    HubRequestManager.getTag(),
                    "jsonBeanRequest() T::class.java=" + T::class.java +
                        " must be child of [com.welderex.framework.repo.network.pojo.AppBaseRequestBean]"
                )
                // uid, auth and mob are sent only for a real login. A null, empty or "0" uid
                // counts as a guest, and the body then goes without them.
                val loginUserInfo = WelderexAppAccountApi.loginUserInfo
                val cdataJson = JSONObject()
                if (loginUserInfo != null) {
                    val uid = loginUserInfo.uid
                    if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        cdataJson.put("uid", loginUserInfo.uid)
                        cdataJson.put("auth", loginUserInfo.auth)
                        cdataJson.put("mob", loginUserInfo.mobile)
                    }
                }
                // Without a client id nothing is sent, and the method goes straight to the
                // fallback bean.
                val cid = getCid()
                if (!cid.isNullOrEmpty()) {
                    cdataJson.put("cid", cid)
                    // The common parameters go in before the writer runs. JSONObject.put replaces
                    // an existing key, so a key the writer sets wins over the same key from the
                    // common parameters.
                    ApiUrlBuilder.addCommonParams(cdataJson)
                    writer?.invoke(cdataJson)
                    val result = requestServerData<T>(url, cdataJson.toString())
                    // Only a bean that extends AppBaseRequestBean is inspected. A null result
                    // skips this block and ends in the fallback.
                    if (result is AppBaseRequestBean) {
                        // Any state other than -1 is returned as the server sent it, error states
                        // included. Callers must therefore check state themselves.
                        if (result.state != -1) {
                            return result
                        }
                        // -1: the local clock is off, take over the server time
                        WelderexAppEnvApi.setServertime(result.servertime?.toLongOrNull() ?: 0L)
                        // The request is not repeated after calibration, so the caller receives
                        // the state -17 fallback for this call.
                        WelderexLogApi.nLog("abnormal local time and calibrationTime(request() url=$url).")
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(HubRequestManager.getTag(), e)
            }
            // The fallback is created by reflection, so T needs an accessible no-argument
            // constructor. newInstance sits outside the try, which is why its
            // IllegalAccessException and InstantiationException can reach callers such as
            // updateHomeModuleStructInfo.
            val fallback = T::class.java.newInstance()
            val bean = fallback as AppBaseRequestBean
            // State -17 with the no-network text is the common failure form that callers test
            // against state 1.
            bean.state = -17
            bean.msg = AppBaseApplication.getInstance().getString(R.string.hub_prompt_no_network)
            return fallback
        }

        /**
         * Posts action, and notice when given, to personal_data.php, and returns the reply's
         * state, msg and client_data as a BaseRequestBean. A missing client id, an empty reply, a
         * reply with no state, or any exception returns state -17 with the no_network text.
         */
        @JvmStatic
        fun sendAction(action: String, noticeId: String): BaseRequestBean {
            try {
                // Unlike jsonBeanRequest, this body never carries mob, only uid and auth for a
                // real login.
                val loginUserInfo = WelderexAppAccountApi.loginUserInfo
                val sdata = JSONObject()
                if (loginUserInfo != null) {
                    val uid = loginUserInfo.uid
                    if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        sdata.put("uid", loginUserInfo.uid)
                        sdata.put("auth", loginUserInfo.auth)
                    }
                }

                // Reads the client id straight from the request API, the same source getCid uses.
                // An empty id ends the call before anything is built or sent.
                val cid = WelderexAppRequestApi.cid
                if (cid.isNullOrEmpty()) {
                    return BaseRequestBean(
                        -17,
                        BaseApplication.getInstance().getString(R.string.no_network)
                    )
                }
                sdata.put("cid", cid)
                // atype and dtype are both fixed to the same number here. They are not taken from
                // the env API.
                sdata.put("atype", 8027)
                sdata.put("dtype", 8027)
                sdata.put("action", action)
                // An empty noticeId or "0" means no notice, and the key is left out of the body.
                if (noticeId.isNotEmpty() && noticeId != "0") {
                    sdata.put("notice", noticeId)
                }

                ServerUrls.addCommonParams(sdata)

                val url = ServerUrls.buildCmsUrl("personal_data.php?", WelderexAppEnvApi.ts)
                val data = sdata.toString()
                // The reply is requested as a plain string because only three of its fields are
                // read, by hand, below.
                val backData = requestServerData<String>(url, data)
                if (!backData.isNullOrEmpty()) {
                    val sRoot = JSONObject(backData)
                    // A missing or JSON-null state counts as failure. For example, a reply
                    // {"msg":"x"} skips this block and returns the -17 bean.
                    if (!sRoot.isNull("state")) {
                        val state = sRoot.optInt("state")
                        val msg = sRoot.optString("msg")
                        // optString yields an empty string when client_data is absent, so sdata on
                        // the returned bean is never null on this path.
                        val data2 = sRoot.optString("client_data")
                        val baseHttpBean = BaseRequestBean(state, msg)
                        baseHttpBean.sdata = data2
                        return baseHttpBean
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
            return BaseRequestBean(
                -17,
                BaseApplication.getInstance().getString(R.string.no_network)
            )
        }

        /**
         * @param dtypeId e.g. 8027
         */
        @JvmStatic
        fun downloadProductResources(dtypeId: String) {
            // Reads the stored product record for dtypeId, collects the URLs in its others and
            // images lists, and downloads each one that has not already been saved. The work is
            // blocking and sequential, and the method returns nothing. Failures show only in the
            // logs.
            val gson: Gson = GsonFactory.get()
            val urlList: MutableList<String> = ArrayList()
            // When Product.get finds no record or its data is empty, no URL is collected. The size
            // logged below is then 0 and nothing is downloaded.
            val resInfo = Product.get(dtypeId)

            if (resInfo != null && !TextUtils.isEmpty(resInfo.data)) {
                val productResourceInfo = gson.fromJson(
                    resInfo.data,
                    ProductResourceInfo::class.java
                )
                if (productResourceInfo != null) {
                    val others = productResourceInfo.others
                    if (others != null && others.isNotEmpty()) {
                        for (url in others) {
                            // Each entry joins the dtype and the URL with "####" and is split
                            // apart again in the loop below. For example, dtype "5041" and URL
                            // "a/b.png" become "5041####a/b.png".
                            urlList.add("$dtypeId####$url")
                        }
                    }
                    val images = productResourceInfo.images
                    if (images != null && images.isNotEmpty()) {
                        for (url in images) {
                            urlList.add("$dtypeId####$url")
                        }
                    }
                }
            }
            // The list size is logged at error level on every run, including when it is 0.
            WelderexLogApi.error(logTag, "downloadProductResources size: " + urlList.size)
            for (datasets in urlList) {
                if (!datasets.contains("####")) {
                    continue
                }
                val strings = datasets.split("####")
                // Exactly two parts are required. A URL that itself contains "####" splits into
                // more than two parts and is skipped without a log.
                if (strings.size == 2) {
                    val dType = strings[0]
                    val fileUrl = strings[1]
                    val oldData = ProductResourceFiles.read(dType, fileUrl)
                    // Any non-empty stored file for this dtype and URL counts as done. A rerun
                    // therefore fetches only the missing files and never refreshes a file kept
                    // under the same URL.
                    if (oldData != null && oldData.isNotEmpty()) {
                        continue
                    }
                    // downloadBytes does not catch its own exceptions. Catching here keeps one
                    // failed URL from stopping the rest of the loop.
                    val result = try {
                        downloadBytes(fileUrl)
                    } catch (e: Exception) {
                        WelderexLogApi.exception(logTag, e)
                        null
                    }
                    // An empty byte array is treated like a failed download, so nothing is written
                    // and both failure logs follow.
                    if (result != null && result.isNotEmpty()) {
                        ProductResourceFiles.write(dType, fileUrl, result)
                        continue
                    }
                    WelderexLogApi.uLog("\u8d44\u6e90\u66f4\u65b0\u5931\u8d25:$fileUrl")
                    WelderexLogApi.error(logTag, "$fileUrl : download failed")
                }
            }
        }

        /**
         * Returns whatever downloadFileRequest returns for the given URL and target name. A null
         * or empty argument, or any exception, yields null.
         */
        @JvmStatic
        fun downloadFile(fileUrl: String?, fileName: String?): String? {
            if (fileUrl.isNullOrEmpty() || fileName.isNullOrEmpty()) {
                return null
            }
            try {
                return WelderexAppRequestApi.downloadFileRequest(fileUrl, fileName)
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
            return null
        }

        /**
         * Fetches the file into memory. Unlike downloadFile, it does not catch exceptions, so
         * callers such as downloadProductResources must wrap it.
         */
        @JvmStatic
        fun downloadBytes(fileUrl: String?): ByteArray? {
            if (fileUrl.isNullOrEmpty()) {
                return null
            }
            return WelderexAppRequestApi.downloadFileRequest(fileUrl)
        }

        /**
         * Posts to exchangegrant.php through jsonBeanRequest and always returns a bean, never
         * null. Failure shows as state -17. The "check" action also requires the tip image to be
         * downloaded before a success is kept.
         */
        @JvmStatic
        fun requestExchangeGrant(action: String?, type: String?): ExchangeGrantBean {
            // The writer runs inside jsonBeanRequest after cid and the common parameters are in
            // place. action and type are added only when non-empty.
            val newWriter: (JSONObject) -> Unit = { sdata ->
                if (!action.isNullOrEmpty()) {
                    sdata.put("action", action)
                }
                val paymentCert = WelderexAppAuthApi.userPaymentUnlimitedCert
                if (paymentCert.isNotEmpty() && WelderexAppEnvApi.atypeId == 10034) {
                    sdata.put("oldgrant", paymentCert)
                }
                if (!type.isNullOrEmpty()) {
                    sdata.put("type", type)
                }
            }
            // The URL comes from aboutUrl with the "grant." prefix and the current timestamp, the
            // same pattern loadSvg and the home-module updates use.
            val url = ApiUrlBuilder.aboutUrl("grant.", "exchangegrant.php?", WelderexAppEnvApi.ts)
            var resultBean = jsonBeanRequest<ExchangeGrantBean>(url, newWriter)

            // Only a successful check reply goes through this extra step. Every other action, and
            // every other state, returns the bean unchanged.
            if ("check" == action && resultBean.state == 1) {
                val showTips = resultBean.showTips
                if (!showTips.isNullOrEmpty()) {
                    // the tip image has to be on disk, otherwise the check counts as failed
                    val fileStoragePath = WelderexAppFileApi.getFileStoragePath("image/")
                    // The local name comes from Charsets.fileName applied to the tip URL and is
                    // placed under the image/ storage folder, so the same tip URL always maps to
                    // the same file.
                    val fileName = fileStoragePath + Charsets.fileName(showTips)
                    val data = WelderexAppRequestApi.downloadFileRequest(showTips, fileName)
                    if (data.isNullOrEmpty()) {
                        // On a failed tip download the server's bean is replaced by a new one in
                        // state -17. Its other fields, showTips included, are lost to the caller.
                        resultBean = ExchangeGrantBean()
                        resultBean.state = -17
                    }
                }
            }
            return resultBean
        }

        /**
         * Returns the request API's client id. jsonBeanRequest and syncMixedTypes use it to decide
         * whether a request may be sent at all.
         */
        @JvmStatic
        fun getCid(): String? {
            return WelderexAppRequestApi.cid
        }

        /**
         * Returns SVG text for word. When cached is false, a stored non-empty SVG is returned
         * without a request. When cached is true, or nothing is stored, the server is asked with
         * the stored md5; a new SVG is saved and returned, and otherwise the stored copy, possibly
         * null, is returned.
         */
        @JvmStatic
        fun loadSvg(word: String?, cached: Boolean): String? {
            if (word == null) {
                return null
            }
            var data: String? = null
            var md5: String? = null
            try {
                // SVGs are stored under the key "svgs/" plus the word, and the same key is used
                // when a fresh SVG is saved below.
                val result = ModuleInfoRepository.db.queryProductResWithMd5("svgs/$word")
                // The read result's first element is the stored md5 and the second is the SVG
                // text. Both stay null when nothing is stored.
                md5 = result?.first
                data = result?.second
                if (!data.isNullOrEmpty() && !cached) {
                    return data
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
                // If the local query throws, data was never assigned, so this returns null without
                // asking the server.
                return data
            }
            // The md5 is copied into a val so the writer lambda captures a fixed value.
            val svgMd5 = md5
            val writer: (JSONObject) -> Unit = { cdata ->
                cdata.put("md5", svgMd5)
                cdata.put("word", word)
            }
            var url: String? = null
            try {
                val ts = WelderexAppEnvApi.ts
                url = ApiUrlBuilder.aboutUrl("cms.", "getsvg.php?", ts)
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
                // If building the URL fails, the stored copy, which may be null, is returned
                // without a request.
                return data
            }
            try {
                val map = jsonBeanRequest<SvgDataBean>(url, writer)
                // A non-empty SVG in a state-1 reply is saved under dtype "8027" with the server's
                // md5 as UTF-8 bytes. Any other reply falls back to the stored copy. For example,
                // state 1 with an empty svg returns the local text unchanged.
                if (map.state == 1) {
                    val svg = map.svg
                    if (!svg.isNullOrEmpty()) {
                        DatabaseRepoHolder.saveSvg("8027", "svgs/$word", map.md5, svg.toByteArray(Charsets.UTF_8))
                        return map.svg
                    }
                }
                return data
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
            return data
        }

        /**
         * Fetches the grant limit list. On state 1 it applies limited_list and stores is_ext under
         * preference key "118". On state -1 it hands the server time to ResponseHelper. It returns
         * nothing, and without a client id it sends nothing.
         */
        @JvmStatic
        fun syncLimitList() {
            try {
                val sdata = JSONObject()
                val userInfo = WelderexAppAccountApi.loginUserInfo
                if (userInfo != null) {
                    val uid = userInfo.uid
                    if (!uid.isNullOrEmpty() && userInfo.uid != "0") {
                        sdata.put("uid", userInfo.uid)
                        sdata.put("auth", userInfo.auth)
                    }
                }
                val cid = WelderexAppRequestApi.cid
                if (cid.isNullOrEmpty()) {
                    return
                }
                sdata.put("cid", cid)
                ServerUrls.addCommonParams(sdata)

                val url = ServerUrls.buildGrantLimitsUrl(WelderexAppEnvApi.ts)
                val data = sdata.toString()
                // A null bean, meaning a blocked, failed or unparsable call, leaves both the
                // stored limit list and the preference untouched.
                val limitBean = requestServerData<LimitBean>(url, data)
                if (limitBean != null) {
                    if (limitBean.state == 1) {
                        AppDataManager.applyLimitList(limitBean.limited_list)
                        PreferenceProperty.putValue("118", limitBean.is_ext)
                    } else if (limitBean.state == -1) {
                        // Only the calibration is done here. The request is not sent again within
                        // this call.
                        ResponseHelper.calibrateServerTime(limitBean.servertime)
                        WelderexLogApi.nLog("\u672c\u5730\u65f6\u95f4\u504f\u5dee\u8f83\u5927\uff0c\u6821\u51c6\u65f6\u95f4\u91cd\u65b0\u8bf7\u6c42")
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
        }

        /**
         * Sends the locally known md5 of the price page for each dtype that the type selects, and
         * saves a successful reply through AppDataManager.saveNoticePages. Afterwards it always
         * downloads product resources for those dtypes.
         */
        @JvmStatic
        fun syncPriceData(type: String?) {
            if (type == null) {
                return
            }
            val dtypes: MutableList<String> = ArrayList()
            // "pages" selects dtype "8027", "hongbaopages" selects "1", and "npages" selects the
            // nid of every stored ad info. Any other type leaves the list empty, yet an empty
            // object is still sent under that type.
            when (type) {
                "pages" -> dtypes.add("8027")
                "hongbaopages" -> dtypes.add("1")
                "npages" -> OperationAdDao.loadAllAdInfos()?.forEach { dtypes.add(it.nid.toString()) }
            }

            try {
                val loginUserInfo = WelderexAppAccountApi.loginUserInfo
                val sdata = JSONObject()
                if (loginUserInfo != null) {
                    val uid = loginUserInfo.uid
                    if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        sdata.put("uid", loginUserInfo.uid)
                        sdata.put("auth", loginUserInfo.auth)
                    }
                }
                val cid = WelderexAppRequestApi.cid
                if (!cid.isNullOrEmpty()) {
                    sdata.put("cid", cid)
                    // md5 of the price page each dtype has stored locally
                    val pagesData = JSONObject()
                    // md5 is reset at the top of each pass so a value found for one dtype is never
                    // sent for the next.
                    var md5: String? = null
                    for (dType in dtypes) {
                        md5 = null
                        val resourceInfo = Product.get(dType)
                        // Without a product record, the md5 is looked up in the ".purchases"
                        // lexicon dict under the dtype plus "_md5". For dtype "1" that key is
                        // "1_md5".
                        if (resourceInfo == null) {
                            val resource = DictResourceLoader.getLexiconDict(".purchases")
                            val data = resource?.findBytesByKey(dType + "_md5")
                            if (data != null) {
                                md5 = String(data, Charsets.UTF_8)
                            }
                        } else {
                            md5 = resourceInfo.md5
                        }
                        // Every selected dtype appears in the object, with an empty string when no
                        // md5 is known. For "hongbaopages" with nothing stored, the body holds
                        // "hongbaopages":{"1":""}.
                        pagesData.put(dType, if (!md5.isNullOrEmpty()) md5 else "")
                    }
                    // The per-dtype map is keyed by the type name itself, so the server receives
                    // the same type string the caller passed.
                    sdata.put(type, pagesData)
                    ServerUrls.addCommonParams(sdata)
                    val url = ServerUrls.buildCmsUrl(
                        "price_page.php?",
                        WelderexAppEnvApi.ts
                    )
                    val data = sdata.toString()
                    val pricePageBean = requestServerData<PricePageBean>(url, data)
                    if (pricePageBean != null) {
                        if (pricePageBean.state == 1) {
                            AppDataManager.saveNoticePages(pricePageBean)
                        } else if (pricePageBean.state == -1) {
                            ResponseHelper.calibrateServerTime(pricePageBean.servertime)
                            WelderexLogApi.nLog("\u672c\u5730\u65f6\u95f4\u504f\u5dee\u8f83\u5927\uff0c\u6821\u51c6\u65f6\u95f4\u91cd\u65b0\u8bf7\u6c42")
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
            // These downloads run even when the request was skipped or failed. They use whatever
            // product records are already stored, including records saveNoticePages has just
            // written.
            for (dtype in dtypes) {
                WelderexLogApi.error(logTag, "downloadProductResources() dtype=$dtype")
                downloadProductResources(dtype)
            }
        }

        /**
         * Posts a statistics query to getchajustatistic.php and returns the raw reply bytes. A
         * missing client id, a failed call or an exception returns null.
         */
        @JvmStatic
        fun requestStatistic(
            dtype: String?,
            type: String,
            q: String,
            qs: ArrayList<String>?
        ): ByteArray? {
            try {
                val loginUserInfo = WelderexAppAccountApi.loginUserInfo
                val sdata = JSONObject()
                if (loginUserInfo != null) {
                    val uid = loginUserInfo.uid
                    if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        sdata.put("uid", loginUserInfo.uid)
                        sdata.put("auth", loginUserInfo.auth)
                    }
                }
                val cid = WelderexAppRequestApi.cid
                if (cid.isNullOrEmpty()) {
                    return null
                }
                sdata.put("cid", cid)
                // A null dtype puts the number 8027, while a given dtype goes in as a string. For
                // example, null gives "dtype":8027 and "5041" gives "dtype":"5041".
                sdata.put("dtype", dtype ?: 8027)
                // The body holds either q or qs, never both. q is used only when qs is null or
                // empty; otherwise the list is sent as a JSON array and q is dropped.
                if (qs.isNullOrEmpty()) {
                    sdata.put("q", q)
                } else {
                    val jsonArray = JSONArray()
                    for (item in qs) {
                        jsonArray.put(item)
                    }
                    sdata.put("qs", jsonArray)
                }
                sdata.put("type", type)
                ServerUrls.addCommonParams(sdata)

                val url = ServerUrls.buildCcmsUrl(
                    "getchajustatistic.php?",
                    WelderexAppEnvApi.ts
                )
                val data = sdata.toString()
                return requestServerData<ByteArray>(url, data)
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
            return null
        }

        /**
         * Delegates to stringRequest with the "cms." prefix and a ClickLookupWordsWriter. The
         * writer takes index before sentence, and the result is returned as is. This method has no
         * client-id check and no try block of its own.
         */
        @JvmStatic
        fun clickLookupWord(
            sentence: String,
            index: String,
            extra: JSONObject,
            market: String?
        ): String? {
            return WelderexAppRequestApi.stringRequest(
                "cms.", "clickLookupwords.php?",
                ClickLookupWordsWriter(index, sentence, extra, market)
            )
        }

        /**
         * Posts a click-word request to getclickword.php and returns the raw reply bytes. On the
         * educational-devices free app it returns null before building anything.
         */
        @JvmStatic
        fun requestClickWord(word: String?, uwid: String?, prev: String?, next: String?): ByteArray? {
            if (WelderexAppEnvApi.isEducationalDevicesFreeApp) {
                return null
            }
            try {
                val loginUserInfo = WelderexAppAccountApi.loginUserInfo
                val sdata = JSONObject()
                if (loginUserInfo != null) {
                    val uid = loginUserInfo.uid
                    if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        sdata.put("uid", loginUserInfo.uid)
                        sdata.put("auth", loginUserInfo.auth)
                    }
                }
                val cid = WelderexAppRequestApi.cid
                if (cid.isNullOrEmpty()) {
                    return null
                }
                sdata.put("cid", cid)
                sdata.put("env", "appwebview")
                // uwid, prev and next may be null. org.json's put then drops the key, so absent
                // neighbours are simply missing from the body.
                sdata.put("uwid", uwid)
                sdata.put("prev", prev)
                sdata.put("next", next)
                sdata.put("dtype", word)
                ServerUrls.addCommonParams(sdata)

                val url = ServerUrls.buildCcmsUrl(
                    "getclickword.php?",
                    WelderexAppEnvApi.ts
                )
                val data = sdata.toString()
                return requestServerData<ByteArray>(url, data)
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
            return null
        }

        /**
         * Posts a suggestion query to paywebsugg.php. The reply is returned as UTF-8 bytes unless
         * its state is -1, in which case the server time is calibrated and null is returned.
         */
        @JvmStatic
        fun requestSuggestion(
            feature: String,
            searchType: String?,
            dtype: String?
        ): ByteArray? {
            try {
                val loginUserInfo = WelderexAppAccountApi.loginUserInfo
                val sdata = JSONObject()
                if (loginUserInfo != null) {
                    val uid = loginUserInfo.uid
                    if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        sdata.put("uid", loginUserInfo.uid)
                        sdata.put("auth", loginUserInfo.auth)
                    }
                }
                val cid = WelderexAppRequestApi.cid
                if (cid.isNullOrEmpty()) {
                    return null
                }
                sdata.put("cid", cid)
                sdata.put("dtype", dtype)
                sdata.put("env", "appwebview")
                sdata.put("q", feature)
                // searchtype is sent only when non-empty, while a null dtype is dropped from the
                // body by org.json's put.
                if (!searchType.isNullOrEmpty()) {
                    sdata.put("searchtype", searchType)
                }

                ServerUrls.addCommonParams(sdata)
                val url = ServerUrls.buildCcmsUrl(
                    "paywebsugg.php?",
                    WelderexAppEnvApi.ts
                )
                val data = sdata.toString()
                val backData = requestServerData<String>(url, data)
                if (!backData.isNullOrEmpty()) {
                    val state = JSONObject(backData)
                    val s = state.optInt("state")
                    val time = state.optString("servertime")
                    // Any state other than -1 returns the reply, and a missing state reads as 0.
                    // For example, {"state":0} is returned as bytes, while {"state":-1} leads to
                    // calibration and null.
                    if (s != -1) {
                        return backData.toByteArray(Charsets.UTF_8)
                    }
                    ResponseHelper.calibrateServerTime(time)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
            return null
        }

        /**
         * Runs the full user-data sync on a worker thread, and only when a client id is present
         * and the user is logged in. It syncs collections first, then the listed mixed types, then
         * pk history and wrong-set data for two dtypes when the mistake-history table exists.
         */
        @JvmStatic
        @WorkerThread
        fun syncAllData() {
            try {
                val cid = WelderexAppEnvApi.clientId
                if (!cid.isNullOrEmpty() && WelderexAppAccountApi.isLogin) {
                    CollectionRequestApi.syncAllCollectionData()
                    // Sync type 4 is not in this list, so its bare user_tag data is only sent when
                    // another caller asks for it. The request and the reply loops both follow this
                    // order.
                    syncMixedTypes(
                        intArrayOf(
                            13,
                            12,
                            10,
                            9,
                            15,
                            22,
                            16,
                            17,
                            18,
                            19,
                            20
                        )
                    )
                    val db = DatabaseHolder.getDatabase(false)
                    val isMistakeHistoryTableExisted = DatabaseHolder.isTableExists(
                        db,
                        "table_mistake_history_info"
                    )
                    // The pk sync runs only when the local mistake-history table exists. It is not
                    // affected by whether the mixed sync returned true or false.
                    if (isMistakeHistoryTableExisted) {
                        // In syncPkData2, 1 selects the history data and 3 selects the wrong-set
                        // data.
                        val historyTypes = intArrayOf(1, 3)
                        syncPkData2("5041", historyTypes)
                        syncPkData2("5042", historyTypes)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
            BaseRequestBean(
                -17,
                BaseApplication.getInstance().getString(R.string.no_network)
            )
        }

        /**
         * Sends local data for every requested sync type to user.php in one mixsync request, then
         * writes each type's section of the reply back. It returns true only for state 1 with
         * sdata, after all types have been applied.
         */
        @JvmStatic
        fun syncMixedTypes(syncTypes: IntArray?): Boolean {
            try {
                val loginUserInfo = WelderexAppAccountApi.loginUserInfo
                val sdata = JSONObject()
                // A real login is required. A missing user, or a uid that is empty or "0", returns
                // false before anything is sent.
                if (loginUserInfo == null) {
                    return false
                }
                val userUid = loginUserInfo.uid
                if (userUid.isNullOrEmpty() || loginUserInfo.uid == "0") {
                    return false
                }
                sdata.put("uid", loginUserInfo.uid)
                sdata.put("auth", loginUserInfo.auth)
                val cid = getCid()
                if (cid.isNullOrEmpty()) {
                    return false
                }
                sdata.put("cid", cid)
                sdata.put("action", "mixsync")
                ServerUrls.addCommonParams(sdata)
                // dtype is put after the common parameters, so this value replaces any dtype they
                // may have added.
                sdata.put("dtype", "8027")
                // local data and versions of every requested sync type
                val cdataObj = JSONObject()
                // A null syncTypes throws at this line. The outer catch logs it and the method
                // returns false without a request.
                for (syncType in syncTypes!!) {
                    when (syncType) {
                        4 -> {
                            val infoType = StringBuilder("user_tag").toString()
                            cdataObj.put(infoType, GroupInfoDaoHolder.export(loginUserInfo.uid.toString(), infoType))
                        }

                        22 -> {
                            // Most keys take the form "user_tag_" plus a name, for example
                            // "user_tag_listen_records". The reply returns each type's data under
                            // the same key.
                            val type = StringBuilder("user_tag").append("_").append("listen_records").toString()
                            val data = ListenHistorySync.buildSyncPayload(loginUserInfo.uid!!, type)
                            cdataObj.put(type, data)
                        }

                        9 -> {
                            val type = StringBuilder("user_tag").append("_").append("clipboard64").toString()
                            val data = ClipboardSyncHelper().exportData(loginUserInfo.uid!!, type)
                            cdataObj.put(type, data)
                        }

                        10 -> {
                            val type = StringBuilder("user_tag").append("_").append("robotchat").toString()
                            val data = RobotChatDao.exportData(loginUserInfo.uid!!, type)
                            cdataObj.put(type, data)
                        }

                        12 -> {
                            val type = StringBuilder("user_tag").append("_").append("teachingmaterial").toString()
                            // Here the uid is converted to an Int. A non-numeric uid throws, which
                            // aborts the whole sync and returns false.
                            val data = ProductSyncStore.buildProductInfo(loginUserInfo.uid!!.toInt(), type)
                            cdataObj.put(type, data)
                        }

                        13 -> {
                            // wordSetName is never empty, so the key is always
                            // "user_tag_word_review_8027" and the bare-"user_tag" branch is not
                            // taken.
                            val wordSetName = StringBuilder().append("word_review_").append("8027").toString()
                            val builder = StringBuilder("user_tag")
                            val wordType = if (wordSetName.isEmpty()) {
                                builder.toString()
                            } else {
                                builder.append("_").append(wordSetName).toString()
                            }
                            val wordTagJsonData = WordLearningRepository.exportSyncData(loginUserInfo.uid!!, wordType)
                            cdataObj.put(wordType, wordTagJsonData)
                        }

                        15 -> {
                            val readBooksType = UserTagRegistry.buildTag("readingbooks")
                            var version = SyncDataVersionDaoHolder.getSyncVersion(
                                readBooksType,
                                loginUserInfo.uid!!
                            ).version
                            // A version without "|" gets the current timestamp prepended. A stored
                            // version "12" with timestamp T is sent as "T|12". A version that
                            // already contains "|" is sent unchanged.
                            if (!version.toString().contains("|")) {
                                version = WelderexAppEnvApi.ts + "|" + version
                            }
                            val readBooksInfo = ReadDataSync.SyncHelper().collectionsToJson(loginUserInfo.uid!!, version!!)
                            cdataObj.put(readBooksType, readBooksInfo)

                            val recordType = UserTagRegistry.buildTag("readingrecord")
                            version = SyncDataVersionDaoHolder.getSyncVersion(
                                recordType,
                                WelderexAppAccountApi.currentLoginUserUid
                            ).version
                            if (!version.toString().contains("|")) {
                                version = WelderexAppEnvApi.ts + "|" + version
                            }
                            val recordInfo = ReadDataSync.SyncHelper().readRecordsToJson(loginUserInfo.uid!!, version!!)
                            cdataObj.put(recordType, recordInfo)

                            val uederlineType = UserTagRegistry.buildTag("readingunderline")
                            version = SyncDataVersionDaoHolder.getSyncVersion(
                                uederlineType,
                                WelderexAppAccountApi.currentLoginUserUid
                            ).version
                            if (!version.toString().contains("|")) {
                                version = WelderexAppEnvApi.ts + "|" + version
                            }
                            val uederlineInfo = ReadDataSync.SyncHelper().underlinesToJson(loginUserInfo.uid!!, version!!)
                            cdataObj.put(uederlineType, uederlineInfo)
                        }

                        16 -> {
                            val userDataType = StringBuilder("user_tag").append("_").append("lessonuserdata").toString()
                            val data = LessonSyncManager.buildSyncPayload(loginUserInfo.uid!!, userDataType)
                            cdataObj.put(userDataType, data)
                        }

                        17 -> {
                            val type = StringBuilder("user_tag").append("_").append("dictation_lesson_record").toString()
                            val info = DictationSyncStore.getLessonRecordData(loginUserInfo.uid!!, type)
                            cdataObj.put(type, info)
                        }

                        18 -> {
                            val wordType = StringBuilder("user_tag").append("_").append("dictation_word_record").toString()
                            val wordInfo = DictationSyncStore.getWordRecordData(loginUserInfo.uid!!, wordType)
                            cdataObj.put(wordType, wordInfo)
                        }

                        19 -> {
                            // Type 19 sends two sections: the dictation lesson data and the
                            // dictation root data under its own tag.
                            val type = UserTagRegistry.buildTag("dictation_lesson")
                            val info = DictationSyncStore.getLessonData(loginUserInfo.uid!!, type)
                            cdataObj.put(type, info)
                            val roottype = UserTagRegistry.buildTag("dictation_root")
                            val rootInfo = DictationSyncHelper.getSyncData(loginUserInfo.uid!!, roottype)
                            cdataObj.put(roottype, rootInfo)
                        }

                        20 -> {
                            val type = StringBuilder("user_tag").append("_").append("dictation_word").toString()
                            val info = DictationSyncStore.getWordData(loginUserInfo.uid!!, type)
                            cdataObj.put(type, info)
                        }

                        else -> {}
                    }
                }
                sdata.put("cdata", cdataObj)
                // The start broadcast goes out before the request and is sent whether or not the
                // sync then succeeds.
                LocalBroadcastManager.getInstance(BaseApplication.getInstance())
                    .sendBroadcast(Intent("cn.dict.android.digitize.8027.sync.start.data.receiver"))
                val ts = WelderexAppEnvApi.ts
                val url = ServerUrls.buildDatacenterUrl("user.php?", ts)
                val data = sdata.toString()
                // All requested types travel in this single request, so one failed call leaves
                // every type unsynced.
                val backData = requestServerData<String>(url, data)
                if (!backData.isNullOrEmpty()) {
                    val ro = JSONObject(backData)
                    val sucess = ro.optInt("state")
                    // Success needs state 1 and a non-null sdata. Any other state except -1
                    // returns false with no calibration.
                    if (sucess == 1 && !ro.isNull("sdata")) {
                        val jsonObj = ro.getJSONObject("sdata")
                        if (jsonObj != null) {
                            // getJSONObject throws when a key is missing from the reply. That ends
                            // the loop, and the method returns false through the catch. Types
                            // applied before it stay applied, and the finish broadcast is not
                            // sent.
                            for (syncType in syncTypes) {
                                when (syncType) {
                                    4 -> {
                                        val infoType = StringBuilder("user_tag").toString()
                                        val infoTag = jsonObj.getJSONObject(infoType)
                                        GroupInfoDaoHolder.sync(
                                            loginUserInfo.uid.toString(),
                                            infoType,
                                            infoTag
                                        )
                                    }

                                    22 -> {
                                        val recordsType = StringBuilder("user_tag").append("_")
                                            .append("listen_records").toString()
                                        val recordsTagJson = jsonObj.getJSONObject(recordsType)
                                        // Listen records are applied with a version writer built
                                        // from the records key and the login user. Types 15 and 22
                                        // are the only ones that pass such writers.
                                        ListenHistorySync.applyPayload(
                                            loginUserInfo.uid!!,
                                            recordsTagJson,
                                            SyncVersionLocalWriter(
                                                recordsType,
                                                loginUserInfo
                                            )
                                        )
                                    }

                                    9 -> {
                                        val clipBoardType = StringBuilder("user_tag").append("_")
                                            .append("clipboard64").toString()
                                        val clipBoardTagJson = jsonObj.getJSONObject(clipBoardType)
                                        ClipboardSyncHelper().importData(
                                            loginUserInfo.uid!!,
                                            clipBoardType,
                                            clipBoardTagJson
                                        )
                                    }

                                    10 -> {
                                        val robotChatType = StringBuilder("user_tag").append("_")
                                            .append("robotchat").toString()
                                        val robotChatTagJson = jsonObj.getJSONObject(robotChatType)
                                        RobotChatDao.importData(
                                            loginUserInfo.uid!!,
                                            robotChatType,
                                            robotChatTagJson
                                        )
                                    }

                                    12 -> {
                                        val tmType = StringBuilder("user_tag").append("_")
                                            .append("teachingmaterial").toString()
                                        val tmTagJson = jsonObj.getJSONObject(tmType)
                                        ProductSyncStore.saveSyncData(
                                            loginUserInfo.uid!!,
                                            tmType,
                                            tmTagJson
                                        )
                                    }

                                    13 -> {
                                        val wordSetName = StringBuilder().append("word_review_").append("8027").toString()
                                        val builder = StringBuilder("user_tag")
                                        val wordType = if (wordSetName.isEmpty()) {
                                            builder.toString()
                                        } else {
                                            builder.append("_").append(wordSetName).toString()
                                        }
                                        val wordTagJson = jsonObj.getJSONObject(wordType)
                                        WordLearningRepository.importSyncData(
                                            loginUserInfo.uid!!,
                                            wordType,
                                            wordTagJson
                                        )
                                    }

                                    15 -> {
                                        val readingBooksType = UserTagRegistry.buildTag("readingbooks")
                                        val readingBooksTagJson =
                                            jsonObj.getJSONObject(readingBooksType)
                                        // Books, records and underlines are each imported with a
                                        // different version writer built from their own key and
                                        // the login user.
                                        ReadDataSync.SyncHelper().importBookCollections(
                                            readingBooksTagJson,
                                            loginUserInfo.uid!!, readingBooksType,
                                            SyncVersionRecordWriter(
                                                readingBooksType,
                                                loginUserInfo
                                            )
                                        )

                                        val readingRecordType = UserTagRegistry.buildTag("readingrecord")
                                        val readingRecordTagJson =
                                            jsonObj.getJSONObject(readingRecordType)
                                        ReadDataSync.SyncHelper().importReadRecords(
                                            readingRecordTagJson,
                                            loginUserInfo.uid!!, readingRecordType,
                                            SyncVersionCacheWriter(
                                                readingRecordType,
                                                loginUserInfo
                                            )
                                        )

                                        val readingUnderlineType = UserTagRegistry.buildTag("readingunderline")
                                        val readingUnderlineTagJson =
                                            jsonObj.getJSONObject(readingUnderlineType)
                                        ReadDataSync.SyncHelper().importUnderlines(
                                            readingUnderlineTagJson,
                                            loginUserInfo.uid!!, readingUnderlineType,
                                            SyncVersionStoreWriter(
                                                readingUnderlineType,
                                                loginUserInfo
                                            )
                                        )
                                    }

                                    16 -> {
                                        val lessonUserDataType = StringBuilder("user_tag").append("_")
                                            .append("lessonuserdata").toString()
                                        val lessonUserDataTagJson =
                                            jsonObj.getJSONObject(lessonUserDataType)
                                        LessonSyncManager.saveSyncPayload(
                                            loginUserInfo.uid!!,
                                            lessonUserDataType,
                                            lessonUserDataTagJson
                                        )
                                    }

                                    17 -> {
                                        val lessonRecordType = UserTagRegistry.buildTag("dictation_lesson_record")
                                        val recordTagJson =
                                            jsonObj.getJSONObject(lessonRecordType)
                                        // On the reply side, type 17 reads both the lesson-record
                                        // section and the dictation root section. Type 19 below
                                        // saves only the lesson data.
                                        DictationSyncStore.saveLessonRecordData(
                                            loginUserInfo.uid!!,
                                            lessonRecordType,
                                            recordTagJson
                                        )
                                        val rootType = UserTagRegistry.buildTag("dictation_root")
                                        val rootTagJson = jsonObj.getJSONObject(rootType)
                                        DictationSyncHelper.saveSyncData(loginUserInfo.uid!!, rootType, rootTagJson)
                                    }

                                    18 -> {
                                        val wordRecordType = StringBuilder("user_tag").append("_")
                                            .append("dictation_word_record").toString()
                                        val wordRecordTagJson =
                                            jsonObj.getJSONObject(wordRecordType)
                                        DictationSyncStore.saveWordRecordData(
                                            loginUserInfo.uid!!,
                                            wordRecordType,
                                            wordRecordTagJson
                                        )
                                    }

                                    19 -> {
                                        val lessonType = StringBuilder("user_tag").append("_")
                                            .append("dictation_lesson").toString()
                                        val lessonTagJson = jsonObj.getJSONObject(lessonType)
                                        DictationSyncStore.saveLessonData(
                                            loginUserInfo.uid!!,
                                            lessonType,
                                            lessonTagJson
                                        )
                                    }

                                    20 -> {
                                        val wordType = StringBuilder("user_tag").append("_")
                                            .append("dictation_word").toString()
                                        val wordTagJson = jsonObj.getJSONObject(wordType)
                                        DictationSyncStore.saveWordData(
                                            loginUserInfo.uid!!,
                                            wordType,
                                            wordTagJson
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }
                        // The finish broadcast is sent only after every requested type has been
                        // applied without an exception.
                        val intent = Intent("cn.dict.android.digitize.8027.sync.common.data.receiver")
                        LocalBroadcastManager.getInstance(BaseApplication.getInstance())
                            .sendBroadcast(intent)
                        return true
                    }
                    // State -1 calibrates the server time and returns false. The caller has to
                    // start the sync again.
                    if (sucess == -1) {
                        val timeStamp = ro.optString("servertime")
                        ResponseHelper.calibrateServerTime(timeStamp)
                        WelderexLogApi.nLog("\u672c\u5730\u65f6\u95f4\u504f\u5dee\u8f83\u5927\uff0c\u6821\u51c6\u65f6\u95f4\u91cd\u65b0\u8bf7\u6c42")
                        return false
                    }
                }
                return false
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
            return false
        }

        /**
         * Fetches pk history and wrong-set data for one dtype and saves it for the current user.
         * It runs only when the user is logged in and dtypeId is non-empty; otherwise it only
         * logs.
         */
        @JvmStatic
        @WorkerThread
        fun syncPkData2(dtypeId: String?, syncTypes: IntArray) {
            if (WelderexAppAccountApi.isLogin && !dtypeId.isNullOrEmpty()) {
                // An empty type array is logged as an error and ends the call without a request.
                if (syncTypes.isEmpty()) {
                    WelderexLogApi.error(PkDataSync.TAG, "\u3010Error\u3011 syncPkData syncTypes can not be null!!")
                    return
                }
                try {
                    // This request goes through stringRequest with a SyncPkDataRequestBody rather
                    // than requestServerData. No cid or uid is added here.
                    val backInfo = WelderexAppRequestApi.stringRequest(
                        "datacenter.",
                        "user.php?",
                        SyncPkDataRequestBody(syncTypes, dtypeId)
                    )
                    var datas: JSONObject?
                    try {
                        // A reply that is not JSON, or that lacks sdata, is logged, and nothing is
                        // saved.
                        datas = JSONObject(backInfo).getJSONObject("sdata")
                    } catch (e: Exception) {
                        WelderexLogApi.exception(logTag, e)
                        datas = null
                    }
                    if (datas != null) {
                        for (type in syncTypes) {
                            if (type == 1) {
                                val historyTag = StringBuilder("user_tag").append("_").append("history").toString()
                                // optJSONObject gives null for a missing key, and that null is
                                // passed on to the save call as is.
                                val rankInfo = datas.optJSONObject(historyTag)
                                PkDataSync.saveHistoryData(
                                    WelderexAppAccountApi.currentLoginUserUid,
                                    historyTag,
                                    rankInfo
                                )
                            } else if (type == 3) {
                                // serverTag is never empty, so dtypeId "5041" yields the key
                                // "user_tag_wrongset_5041". Type ids other than 1 and 3 are
                                // ignored.
                                val serverTag = "wrongset_$dtypeId"
                                val builder = StringBuilder("user_tag")
                                val wrongSetTag = if (serverTag.isNotEmpty()) {
                                    builder.append("_").append(serverTag).toString()
                                } else {
                                    builder.toString()
                                }
                                val wrongSetInfo = datas.optJSONObject(wrongSetTag)
                                PkDataSync.saveWrongSetData(
                                    WelderexAppAccountApi.currentLoginUserUid,
                                    wrongSetTag,
                                    wrongSetInfo
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(PkDataSync.TAG, e)
                }
                return
            }
            WelderexLogApi.nLog(PkDataSync.TAG + "->syncPkData() user unlogin")
        }

        /**
         * Asks update.php for update information. On state 1 it hands the bean and the activity,
         * which may be null, to AppDataManager.handleUpdateData; on state -1 it calibrates the
         * server time. Without a client id it returns before building a request.
         */
        @JvmStatic
        fun checkUpdate(activity: BaseActivity?) {
            try {
                val loginUserInfo = WelderexAppAccountApi.loginUserInfo
                val sdata = JSONObject()
                if (loginUserInfo != null) {
                    val uid = loginUserInfo.uid
                    if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        sdata.put("uid", loginUserInfo.uid)
                        sdata.put("auth", loginUserInfo.auth)
                    }
                }
                val cid = WelderexAppRequestApi.cid
                if (cid.isNullOrEmpty()) {
                    return
                }
                sdata.put("cid", cid)
                ServerUrls.addCommonParams(sdata)
                val url = ServerUrls.buildDatacenterUrl("update.php?", WelderexAppEnvApi.ts)
                val data = sdata.toString()
                val updateBean = requestServerData<UpdateBean>(url, data)
                if (updateBean != null) {
                    if (updateBean.state == 1) {
                        AppDataManager.handleUpdateData(activity, updateBean)
                    } else if (updateBean.state == -1) {
                        ResponseHelper.calibrateServerTime(updateBean.servertime)
                        WelderexLogApi.nLog("\u672c\u5730\u65f6\u95f4\u504f\u5dee\u8f83\u5927\uff0c\u6821\u51c6\u65f6\u95f4\u91cd\u65b0\u8bf7\u6c42")
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
        }

        /** The price update under the name the start-up and detail page callers use. */
        @JvmStatic
        fun updateHomeModulePrice2() = updateHomeModulePrice()

        /**
         * Requests price details with the md5 saved last time. On state 1 it stores the
         * purchasable items, the payment-support flags and the new md5. Any other state changes
         * nothing.
         */
        @JvmStatic
        fun updateHomeModulePrice() {
            WelderexLogApi.debug(logTag, "updateHomeModulePrice()")
            // Delegates to the preference under key "090" with an empty default. Reading it sends
            // the last saved md5, and the assignment below updates it only after a state-1 reply.
            var dataMd5: String by PreferenceProperty("090", String())
            val writer: (JSONObject) -> Unit = { cdata ->
                cdata.put("md5", dataMd5)
            }
            val url = ApiUrlBuilder.aboutUrl("pay.", "price_details.php?", WelderexAppEnvApi.ts)
            val info = jsonBeanRequest<HomeModulePriceRequestInfo>(url, writer)
            if (info.state == 1) {
                val purchasableItems = info.purchasable_items
                if (!purchasableItems.isNullOrEmpty()) {
                    val dtypes = HashMap<String, String?>()
                    val gson: Gson = GsonFactory.get()
                    var priceInfos: HashMap<String, String>? = null
                    // Items whose value is null are skipped. priceInfos is created only for the
                    // first non-null item, so a reply whose items are all null saves nothing.
                    for (key in info.purchasable_items!!.keys) {
                        val priceInfo = info.purchasable_items!![key]
                        if (priceInfo != null) {
                            if (priceInfos == null) {
                                priceInfos = HashMap()
                            }
                            priceInfos[key] = gson.toJson(priceInfo)
                            dtypes[key] = priceInfo.dtype
                        }
                    }
                    if (priceInfos != null) {
                        GsonUtils.savePurchasableItems(dtypes as HashMap<String, String>, priceInfos)
                        // The price info of one fixed module is loaded only to log its dtype after
                        // saving.
                        val tdata = ModuleInfoRepository.loadModulePriceInfo("2054913", gson)
                        LogHelper.logWithPrefix(StringBuilder("tdata="), tdata?.dtype, WelderexLogApi, logTag)
                    }
                }
                val ctypes = info.ctypes
                if (!ctypes.isNullOrEmpty()) {
                    // WeChat pay counts as supported when any one of the three ctype names is
                    // present. Both flags are stored as the strings "true" or "false".
                    val wxPaySupport = ctypes.contains("wxpay") || ctypes.contains("nowwxpay") ||
                        ctypes.contains("vivowxpay")
                    ConfigStore.putString("0", "wys_lwddgjyycd_8027", "wx_pay_support", wxPaySupport.toString())
                    val qrPaySupport = ctypes.contains("qrpay")
                    ConfigStore.putString("0", "wys_lwddgjyycd_8027", "qr_pay_support", qrPaySupport.toString())
                }
                // The md5 is saved last, after items and flags. A null md5 is stored as an empty
                // string, so the next request sends "".
                dataMd5 = info.md5 ?: ""
            }
        }

        /**
         * The home structure update; when it succeeds, each stored lesson module is handed to
         * [onLessonUpdated] as (dtype, "<id>.lesson", true) so the caller can store its lesson data.
         */
        @JvmStatic
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun updateHomeModuleStructInfo2(onLessonUpdated: (pageSchemaUrl: String, cikuName: String, isSuccess: Boolean) -> Unit): Boolean {
            // The update runs with no listener. With the combine-update switch on, the result
            // comes from combineUpdate and the lesson loop still runs on true.
            val updated = updateHomeModuleStructInfo(null)
            if (updated) {
                val gson = GsonFactory.get()
                for (dtype in SubjectConstants.lessonModuleDtypes) {
                    // Lesson dtypes with no stored intro info, or with an empty id, are skipped.
                    // Each remaining one is reported once, with isSuccess always true.
                    val id = GsonUtils.getModuleIntroInfo(dtype, gson)?.id
                    if (!id.isNullOrEmpty()) onLessonUpdated(dtype, "$id.lesson", true)
                }
            }
            return updated
        }

        /**
         * Updates the home structure. When the switch is on, the whole job goes to combineUpdate.
         * Otherwise it saves the lesson and reading JSON, runs each item's category action, and
         * stores all items with a dtype as module intro info. It returns true on state 1.
         */
        @JvmStatic
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun updateHomeModuleStructInfo(listener: CombineUpdate.Listener?): Boolean {
            WelderexLogApi.info(logTag, "updateHomeModuleStructInfo()")
            // The listener is used only on this path. The request path below never calls it.
            if (CombineUpdateSwitch.isEnabled()) {
                return WelderexAppRequestApi.combineUpdate(WelderexAppEnvApi.gtypeId.toString(), listener)
            }
            val url = ApiUrlBuilder.aboutUrl("cms.", "combine_update.php?", WelderexAppEnvApi.ts)
            // Since jsonBeanRequest never returns null, a failed call gives the -17 bean, which
            // skips the block below and returns false.
            val info = jsonBeanRequest<HomeModuleStructInfo>(url, CombineUpdateWriter)
            if (info.state == 1) {
                val gson: Gson = GsonFactory.get()
                val lesson = info.lesson
                if (lesson != null) {
                    val lessonJson = gson.toJson(lesson)
                    if (!lessonJson.isNullOrEmpty()) {
                        // Lesson and reading each go to a fixed config key as Gson JSON and are
                        // written only when present in the reply.
                        ConfigStore.putString("0", "wys_lwddgjyycd_8027", "data_home_struct_id", lessonJson)
                    }
                }
                val reading = info.reading
                if (reading != null) {
                    val readingJson = gson.toJson(reading)
                    if (!readingJson.isNullOrEmpty()) {
                        ConfigStore.putString("0", "wys_lwddgjyycd_8027", "data_home_struct_reading", readingJson)
                    }
                }
                val items = info.items
                if (!items.isNullOrEmpty()) {
                    val introInfos = HashMap<String, String>()
                    val grants = HashMap<String, String?>()
                    for (key in info.items!!.keys) {
                        val item = info.items!![key]
                        if (item != null) {
                            val dtype = item.dtype
                            // Items without a dtype are neither acted on nor saved as intro info.
                            if (!dtype.isNullOrEmpty()) {
                                // Category "7" removes the installed lexicon "<id>.reading".
                                // Categories "0" and "1" download the item's resource list. Every
                                // other category is only saved.
                                when (item.category) {
                                    "7" -> WelderexAppLexiconApi.deleteInstalledLexicon("${item.id}.reading")
                                    "0", "1" -> {
                                        val dlurl = item.dlurl
                                        if (!dlurl.isNullOrEmpty()) {
                                            try {
                                                // The download blocks, and its exceptions are caught
                                                // per item, so one failed item does not stop the
                                                // others from being saved.
                                                val data = WelderexAppRequestApi.downloadFileRequest(dlurl)
                                                WelderexLogApi.nLog(
                                                    "updateHomeModuleStructInfo() find new version dtype=" +
                                                        item.dtype + " dlurl=" + item.dlurl + " status=" + (data != null)
                                                )
                                                if (data != null) {
                                                    val resourceList = String(data, Charsets.UTF_8)
                                                    // For dtype "5041" the list is stored under
                                                    // "data_home_lesson_resource_list_5041", before the
                                                    // lesson resource download starts.
                                                    val resourceKey = String.format(
                                                        "data_home_lesson_resource_list_%s",
                                                        item.dtype
                                                    )
                                                    ConfigStore.putString("0", "wys_lwddgjyycd_8027", resourceKey, resourceList)
                                                    HomeDataViewModel.downloadLessonResource(item.dtype, resourceList)
                                                }
                                            } catch (e: Exception) {
                                                WelderexLogApi.exception(logTag, e)
                                            }
                                        }
                                    }
                                }
                                // The item is saved whatever its category and whatever the
                                // download outcome.
                                introInfos[key] = gson.toJson(item)
                                grants[key] = item.grant
                            }
                        }
                    }
                    // All collected items are saved in one call, and only when at least one was
                    // collected.
                    if (introInfos.size > 0) {
                        WelderexLogApi.nLog("updateHomeModuleStructInfo() saveModuleIntroInfo key=" + introInfos.keys)
                        GsonUtils.saveModuleIntroInfo(grants as HashMap<String, String>, introInfos)
                    }
                }
                // Any state-1 reply returns true, even one with no lesson, reading or items.
                return true
            }
            return false
        }
    }
}
