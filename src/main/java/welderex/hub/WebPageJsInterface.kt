/*
 * Bridges a web page to native features: each @JavascriptInterface method takes a JSON string from
 * the page, reads or changes native state (the word collection, local key-value storage, login,
 * dictionaries, clipboard, sharing) and replies by naming a page function that callJsMethod
 * invokes with a JSON result. The WebView calls these methods on its own background bridge thread,
 * so dialog and activity work is handed to coroutines launched on the activity, and every reply is
 * posted to webView. The activity and webView fields are the shared state: webView must be
 * assigned before any reply can reach the page, and a null activity turns most UI actions into
 * no-ops.
 */
package welderex.hub

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.widgets.dialog.DialogWordClickForEng
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowForChn
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppMarketApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.js.WelderexBaseInterface
import com.welderex.web.view.WelderexWebView

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the hosting activity for dialogs, loading panels, finishing and launching coroutines; it
 * may be null, and every method that uses it checks for null or uses a safe call first.
 */
class WebPageJsInterface(@JvmField val activity: AppBaseActivity?) : WelderexBaseInterface() {

    /**
     * Target of all replies and position jumps; it is assigned from outside after construction,
     * and while it is null, callJsMethod and jumpPosition drop their work without error.
     */
    @JvmField
    var webView: WelderexWebView? = null

    /**
     * Adds a word to the collection, or opens the add-collection dialog, and reports the resulting
     * in_scb state to the page's successCallback.
     */
    @JavascriptInterface
    fun addScb(cdata: String?) {
        // An empty payload is ignored before parsing, so the non-null assertion below cannot see
        // null.
        if (TextUtils.isEmpty(cdata)) {
            return
        }
        WelderexLogApi.error(LogTags.logTag, "addScb cdata: $cdata")
        val a = activity
        try {
            val jsonObject = JSONObject(cdata!!)
            val uwid = jsonObject.optString("uwid")
            val dtype = jsonObject.optString("dtype")
            val parentUwid = jsonObject.optString("parentuwid")
            val successCallback = jsonObject.optString("successCallback")
            val source = jsonObject.optString("source")
            val keypath = jsonObject.optString("keypath")
            
            // uwid, source and successCallback are all required; optString yields an empty string
            // for a missing key, so a missing key stops here rather than failing later.
            if (TextUtils.isEmpty(uwid) || TextUtils.isEmpty(source) || TextUtils.isEmpty(successCallback)) {
                return
            }

            if (uwid != null) {
                AnalyticsKeys.track(uwid, "app_26_")
            }

            // Signed-out users are not allowed to collect unless the app runs as the educational
            // free build; they get a two-button dialog whose confirm button opens the account
            // module, and nothing is added.
            if (!WelderexAppAccountApi.isLogin() && !WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
                if (a != null) {
                    a.launch {
                        DialogHelper.DialogFactory.showCommonDialogTwoTitles(
                                a,
                                null,
                                R.string.add_collection_after_sign_on,
                                R.string.sign_on_now
                        ) { dialog ->
                            dialog?.dismiss()
                            BaseApplication.getInstance().openAccountModule(activity, null, null, null)
                        }
                    }
                }
                return
            }
            // Picks the collection type from the source and the word: source "0" gives 1, any
            // other source gives 5, and a uwid that WordDbUtil excludes for the current gtype
            // overrides both with 7.
            var type = if ("0" == source) 1 else 5
            if (WordDbUtil.isExcludedUwid(uwid ?: "", WelderexAppEnvApi.getGtypeId().toString())) {
                type = 7
            }
            // found is read before anything is added, so it reflects the collection as the page
            // saw it.
            val found = CollectionManager.CollectionDao.isWordInCollection(uwid)
            val len = dtype?.length ?: 0
            val fid = CollectionManager.CollectionDao.resolveCollectionFid(type)
            // A new word whose resolved fid is not 99999 is added directly without a dialog; a
            // word already in the collection, or a fid of 99999, falls through to the dialog
            // branch below.
            if (!found && fid != 99999) {
                CollectionManager.CollectionDao.addCollectionWord2(type, fid, uwid)
                try {
                    // The state is re-read after the add, so the page receives what the DAO
                    // actually stored, not an assumed "1".
                    val result = CollectionManager.CollectionDao.isWordInCollection(uwid)
                    val obj = JSONObject()
                    obj.put("uwid", uwid)
                    obj.put("in_scb", if (result) "1" else "0")
                    WelderexLogApi.error(LogTags.logTag, "$successCallback---$obj")
                    callJsMethod(successCallback, obj)
                } catch (e: JSONException) {
                    WelderexLogApi.exception(LogTags.logTag, e)
                }

                return
            }
            
            if (a == null) return
            // The dialog needs a BaseActivity; with any other activity type nothing is shown and
            // no callback is sent.
            a.launch {
                if (activity is BaseActivity) {
                    val addCollectionDialog = DialogHelper.DialogFactory.showAddCollection(activity, type, uwid)
                    // Reports the collection state back to the page once the dialog is closed
                    addCollectionDialog?.dismissCallback = {
                        try {
                            WelderexLogApi.error(LogTags.logTag, "addCollectionDialog uwid: $uwid")
                            val result = CollectionManager.CollectionDao.isWordInCollection(uwid)
                            val obj = JSONObject()
                            obj.put("uwid", uwid)
                            obj.put("in_scb", if (result) "1" else "0")
                            WelderexLogApi.error(LogTags.logTag, "$successCallback---$obj")
                            callJsMethod(successCallback, obj)
                        } catch (e: JSONException) {
                            WelderexLogApi.exception(LogTags.logTag, e)
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(LogTags.logTag, e)
        }
    }

    /**
     * Wraps the callback name and result in a CallJsMethodTask and posts it to the WebView, so the
     * page function runs on the view's UI thread no matter which thread called; with no webView
     * the reply is dropped.
     */
    fun callJsMethod(jsMethodName: String, obj: JSONObject) {
        val view = webView
        view?.post(CallJsMethodTask(this, jsMethodName, 1, obj))
    }

    /**
     * Finishes the hosting activity directly from the bridge thread; with no activity this does
     * nothing.
     */
    @JavascriptInterface
    fun closeCurrentActivity() {
        WelderexLogApi.error(LogTags.logTag, "closeCurrentActivity")
        val a = activity
        a?.finish()
    }

    /**
     * Hides the native loading panel from a coroutine on the activity, because the bridge thread
     * cannot touch views.
     */
    @JavascriptInterface
    fun closeLoadingPanel() {
        WelderexLogApi.error(LogTags.logTag, "closeLoadingPanel")
        val a = activity
        a?.launch {
            a.hideLoading()
        }
    }

    /**
     * Forwards a page log line to one of three native log channels; both type and log must be
     * present and non-empty.
     */
    @JavascriptInterface
    fun commitLogs(cdata: String?) {
        WelderexLogApi.error(LogTags.logTag, "commitLogs():$cdata")
        if (cdata == null || TextUtils.isEmpty(cdata)) return
        try {
            val jsonObject = JSONObject(cdata)
            if (jsonObject.isNull("type") || jsonObject.isNull("log")) return
            val type = jsonObject.optString("type")
            val log = jsonObject.optString("log")
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(log)) {
                return
            }
            // "error" and "debug" pick their own channels and any other type goes to uLog, so type
            // "info" is logged through uLog.
            if ("error" == type) {
                WelderexLogApi.eLog(log)
            } else if ("debug" == type) {
                WelderexLogApi.dLog(log)
            } else {
                WelderexLogApi.uLog(log)
            }
        } catch (e1: Exception) {
            WelderexLogApi.exception(LogTags.logTag, e1)
        }

    }

    /**
     * Mirrors the page's console output into the native error log; payloads without a log field
     * are parsed and then ignored.
     */
    @JavascriptInterface
    fun consoleLog(cdata: String?) {
        WelderexLogApi.error(LogTags.logTag, "consoleLog():$cdata")
        if (cdata == null || TextUtils.isEmpty(cdata)) return
        try {
            val jsonObject = JSONObject(cdata)
            val log = jsonObject.optString("log")
            if (!TextUtils.isEmpty(log)) {
                WelderexLogApi.error(LogTags.logTag, log)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(LogTags.logTag, e)
        }

    }

    /**
     * Exits the whole application, not only this activity.
     */
    @JavascriptInterface
    fun exitApp() {
        BaseApplication.getInstance().exitApplication()
    }

    /**
     * Answers successCallback with {"appVersion": ...}; nothing is sent when the payload is empty
     * or names no successCallback.
     */
    @JavascriptInterface
    fun getAppVersion(cdata: String?) {
        CallLogger.logCall("getAppVersion():", cdata, WelderexLogApi, LogTags.logTag)
        if (TextUtils.isEmpty(cdata)) {
            return
        }

        val jsonObject = JSONObject(cdata)
        val successCallback = jsonObject.optString("successCallback")
        val failedCallback = jsonObject.optString("failedCallback")

        if (TextUtils.isEmpty(successCallback)) {
            return
        }

        val obj = JSONObject()
        val version = AppVersion.getVersionName()
        obj.put("appVersion", version)
        callJsMethod(successCallback, obj)
    }

    /**
     * Replies with device, client, version, channel, clock-offset, user and purchase data; the
     * object is built before the payload is checked, and an empty payload or a missing
     * successCallback discards it.
     */
    @JavascriptInterface
    fun getEnvironmentVariable(cdata: String?) {
        CallLogger.logCall("getEnvironmentVariable():", cdata, WelderexLogApi, LogTags.logTag)
        try {
            val obj = JSONObject()

            var os: String?
            try {
                // The OS release string is URL-encoded so it can be placed in a query string, a
                // space becoming "+"; if the UTF-8 encoder is unavailable the raw value is used.
                os = URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                WelderexLogApi.exception(LogTags.logTag, e)
                os = Build.VERSION.RELEASE
            }

            obj.put("os", os)
            val gtypeId = WelderexAppEnvApi.getClientId()
            obj.put("cid", gtypeId)
            val version = AppVersion.getVersionName()
            obj.put("ver", version)
            obj.put("ADID", "")
            obj.put("atype", 8027)
            obj.put("mod", Build.MODEL)
            obj.put("chn", WelderexAppEnvApi.getChannel())
            // delta is server time minus local time in milliseconds: server 1000500 against local
            // 1000000 gives 500, so the page adds delta to its own clock to get server time.
            val offset = WelderexAppEnvApi.getServertime() - System.currentTimeMillis()
            obj.put("delta", offset)
            val userInfo = WelderexAppAccountApi.getLoginUserInfo()
            if (userInfo != null) {
                val uid = userInfo.uid
                // uid is sent only for a real login: null, an empty string and "0" are all treated
                // as no user, and the key is then absent.
                if (uid != null && uid.length != 0 && userInfo.uid != "0") {
                    obj.put("uid", userInfo.uid)
                }
            }
            val grants = WelderexAppAuthApi.getUserOrderGrants(false)
            val grantsArray = JSONArray()
            // bought_grant is added only when the account has at least one grant, so an absent key
            // means no grants rather than an empty array.
            if (null != grants && !grants.isEmpty()) {
                for (grant in grants) {
                    grantsArray.put(grant)
                }
                obj.put("bought_grant", grantsArray)
            }


            if (TextUtils.isEmpty(cdata)) {
                return
            }

            val jsonObject = JSONObject(cdata)
            val successCallback = jsonObject.optString("successCallback")
            val failedCallback = jsonObject.optString("failedCallback")

            if (TextUtils.isEmpty(successCallback)) {
                return
            }

            callJsMethod(successCallback, obj)
        } catch (e: JSONException) {
            WelderexLogApi.exception(LogTags.logTag, e)
        }

    }

    /**
     * Supplies data for the page: with no data object it returns request parameters for the page
     * to use, otherwise it looks up a dictionary entry and returns its text parsed as JSON.
     */
    @JavascriptInterface
    fun getPageData(cdata: String?) {
        if (TextUtils.isEmpty(cdata)) {
            return
        }
        WelderexLogApi.nLog("$logTag getPageData() cdata = $cdata")
        try {
            val params = JSONObject(cdata!!)
            val dataParams = params.optJSONObject("data")
            val successCallback = params.optString("successCallback")
            var resultParams: String?
            if (null == dataParams) {
                // Request parameters always carry cid; uid and auth are added together only for a
                // real login, then ServerUrls adds its common parameters.
                val requestParams = JSONObject()
                requestParams.put("cid", WelderexAppRequestApi.getCid())
                val info = AccountInfoProvider.getAccountInfo()
                val uid = info.uid
                if (uid != null && uid.length != 0 && info.uid != "0") {
                    requestParams.put("uid", info.uid)
                    requestParams.put("auth", info.auth)
                }
                ServerUrls.UrlBuilder.addCommonParams(requestParams)
                resultParams = requestParams.toString()
                // The log line uses a copy with auth removed, so the credential stays in
                // resultParams for the page but never reaches the log.
                val loggedParams = JSONObject(resultParams)
                loggedParams.remove("auth")
                WelderexLogApi.error(LogTags.logTag, "onGetPageDataSuccess:$loggedParams")
            } else {
                val type = dataParams.optString("type")
                val packagetype = dataParams.optString("packagetype")
                val packageid = dataParams.optString("packageid")
                val currentid = dataParams.optString("currentid")
                val path = dataParams.optString("path")
                // Decides between lookup by uwid and lookup by key text: a currentid that passes
                // isNumber is searched as a uwid, anything else as key text.
                val isUwidSearch = WelderexAppStringApi.isNumber(currentid)
                // Lesson packages are looked up only when path is empty; a lesson request with a
                // path yields null and no reply is sent.
                resultParams = if ("lesson" == packagetype) {
                    if (path == null || path.isEmpty()) {
                        if (isUwidSearch) {
                            // Dictionaries are named "<packageid>.<packagetype>": packageid "12",
                            // packagetype "book" and currentid "345" give
                            // getADict("12.book").searchByUwidText("345").
                            val wDict = WelderexAppLexiconApi.getADict("${packageid}.$packagetype")
                            wDict?.searchByUwidText(currentid)
                        } else {
                            val wDict = WelderexAppLexiconApi.getADict("${packageid}.$packagetype")
                            wDict?.searchByKeyText(currentid)
                        }
                    } else {
                        null
                    }
                } else {
                    // Without a packageid the dictionary comes from DictResourceCache by the
                    // ".<packagetype>" suffix instead of from the lexicon API.
                    if (packageid != null && !packageid.isEmpty()) {
                        if (isUwidSearch) {
                            val wDict = WelderexAppLexiconApi.getADict("${packageid}.$packagetype")
                            wDict?.searchByUwidText(currentid)
                        } else {
                            val wDict = WelderexAppLexiconApi.getADict("${packageid}.$packagetype")
                            // For key searches a non-empty path takes the place of currentid as
                            // the search text.
                            wDict?.searchByKeyText(
                                if (path == null || path.isEmpty()) currentid else path
                            )
                        }
                    } else {
                        if (isUwidSearch) {
                            val wDict = DictResourceCache.getInstance().findCikuDict(".$packagetype")
                            wDict?.searchByUwidText(currentid)
                        } else {
                            val wDict = DictResourceCache.getInstance().findCikuDict(".$packagetype")
                            wDict?.searchByKeyText(if (path == null || path.isEmpty()) currentid else path)
                        }
                    }
                }
                WelderexLogApi.info(
                    LogTags.logTag,
                    "getPageData() currentid = $currentid packagetype = $packagetype dictDataString = $resultParams type = $type"
                )
            }
            // A missing dictionary or a failed search leaves null, and then no callback is made;
            // text that is not a JSON object throws and is logged by the catch below.
            if (null != resultParams) {
                val dataWeb = JSONObject(resultParams)
                callJsMethod(successCallback, dataWeb)
            }
        } catch (e1: Exception) {
            WelderexLogApi.exception(LogTags.logTag, e1)
        }

    }

    /**
     * Reports the collection state of every listed word and sentence id as a map from id to "1" or
     * "0" under scbStatus.
     */
    @JavascriptInterface
    fun getScbStatus(cdata: String?) {
        if (TextUtils.isEmpty(cdata)) {
            return
        }
        WelderexLogApi.error(LogTags.logTag, "getScbStatus cdata: $cdata")
        try {
            val jsonObject = JSONObject(cdata!!)
            val word = jsonObject.optJSONArray("word")
            val sentence = jsonObject.optJSONArray("sentence")
            val callBack = jsonObject.optString("callBack")
            // && binds tighter than ||, so this returns when both arrays are missing or when
            // callBack is empty; empty arrays still produce a reply with an empty map.
            if (word == null && sentence == null || callBack == null || callBack.isEmpty()) {
                return
            }

            val dataObj = JSONObject()
            if (word != null && word.length() > 0) {
                val wordLen = word.length()
                for (i in 0..wordLen - 1) {
                    val wordItem = word.getString(i)
                    val found = CollectionManager.CollectionDao.isWordInCollection(wordItem)
                    dataObj.put(wordItem, if (found) "1" else "0")
                }
            }
            // Sentence ids go into the same map as word ids, so an id present in both lists
            // appears once with the same value.
            if (sentence != null && sentence.length() > 0) {
                val wordLen = sentence.length()
                for (i in 0..wordLen - 1) {
                    val wordItem = sentence.getString(i)
                    val found = CollectionManager.CollectionDao.isWordInCollection(wordItem)
                    dataObj.put(wordItem, if (found) "1" else "0")
                }
            }
            val obj = JSONObject()
            obj.put("scbStatus", dataObj)
            callJsMethod(callBack, obj)
        } catch (e: JSONException) {
            WelderexLogApi.exception(LogTags.logTag, e)
        }

    }

    /**
     * Copies page-selected text to the clipboard, capped at 200 characters, then shows a
     * completion toast.
     */
    @JavascriptInterface
    fun getSelectCallback(cdata: String?) {
        CallLogger.logCall("getSelectCallback() value=", cdata, WelderexLogApi, LogTags.logTag)
        if (TextUtils.isEmpty(cdata)) {
            return
        }
        val cmb = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A 250-character selection is copied as its first 200 characters.
        val text = if (cdata!!.length >= 200) cdata.substring(0, 200) else cdata
        // The limit toast is decided by the trimmed length, so surrounding whitespace alone does
        // not trigger it; it appears in addition to the completion toast.
        if (TextUtils.getTrimmedLength(cdata) >= 200) {
            WelderexAppUiApi.showToast(R.string.copy_limit)
        }
        val mClipData = ClipData.newPlainText("web_clip", text)
        cmb.setPrimaryClip(mClipData)
        WelderexAppUiApi.showToast(R.string.copy_text_finish)
    }

    /**
     * Reads each requested key for a storage domain and replies with one object mapping keys to
     * values; the reply is sent even when no keys are requested, as an empty object.
     */
    @JavascriptInterface
    fun getStorage(cdata: String?) {
        var value: Any
        CallLogger.logCall("getStorage():", cdata, WelderexLogApi, LogTags.logTag)
        if (TextUtils.isEmpty(cdata)) {
            return
        }
        try {
            val jsonObject = JSONObject(cdata!!)
            val domain = jsonObject.optString("domain")
            val successCallback = jsonObject.optString("successCallback")
            val dataArray = jsonObject.optJSONArray("data")

            val obj = JSONObject()
            if (dataArray != null && dataArray.length() > 0) {
                for (i in 0 until dataArray.length()) {
                    val key = dataArray.optString(i)
                    value = ""
                    // An empty domain falls back to "8027", the same default setStorage writes to,
                    // so both sides agree on where unscoped keys live.
                    val d = if (null == domain || domain.isEmpty()) "8027" else domain
                    // isVip and isAuthority check the same grant and differ only in the boolean
                    // passed to isAuthorize; both report "1" or "0".
                    if (key == "isVip") {
                        value = if (WelderexAppAuthApi.isAuthorize("2054912", false)) "1" else "0"
                    } else if (key == "isAuthority") {
                        value = if (WelderexAppAuthApi.isAuthorize("2054912", true)) "1" else "0"
                    } else if (key == "isSubscribe") {
                        value = if (DBStudyBookApi.hasActiveProduct(WelderexAppAccountApi.getCurrentLoginUserUid(), null)) "1" else "0"
                    } else if (key == "learn_allContentIds") {
                        // learn_allContentIds is not stored under its own name; its value is
                        // computed from the keys in the domain that carry the domain as prefix.
                        value = LocalStorageHelper.getKeysWithPrefix(d)
                    } else if (key == "cur_version" || key == "last_version") {
                        val valueStr = LocalStorageHelper.getValue(d, key)
                        value = valueStr
                    } else if (key == "cur_allContentIds" || key == "last_allContentIds") {
                        val valueStr = LocalStorageHelper.getValue(d, key)
                        value = if (valueStr.isEmpty()) JSONArray() else JSONArray(valueStr)
                    } else {
                        // Any other key is stored JSON object text; an empty value becomes {}, and
                        // text that is not an object throws, so the whole reply is skipped and
                        // only the exception is logged.
                        val json = LocalStorageHelper.getValue(d, key)
                        value = if (json.isEmpty()) JSONObject() else JSONObject(json)
                    }

                    obj.put(key, value)
                }
            }
            callJsMethod(successCallback, obj)
        } catch (e: JSONException) {
            WelderexLogApi.exception(LogTags.logTag, e)
        }

    }

    /**
     * Replies with the same delta as getEnvironmentVariable: server time minus local time in
     * milliseconds.
     */
    @JavascriptInterface
    fun getTimeShift(cdata: String?) {
        CallLogger.logCall("getServerTime():", cdata, WelderexLogApi, LogTags.logTag)
        if (TextUtils.isEmpty(cdata)) {
            return
        }
        val jsonObject = JSONObject(cdata!!)
        val successCallback = jsonObject.optString("successCallback")
        val failedCallback = jsonObject.optString("failedCallback")
        if (TextUtils.isEmpty(successCallback)) {
            return
        }
        val obj = JSONObject()
        val offset = WelderexAppEnvApi.getServertime() - System.currentTimeMillis()
        obj.put("delta", offset)
        callJsMethod(successCallback, obj)
    }

    /**
     * Reports whether another app is installed as status 1 or 0; runCatching logs any failure,
     * including a malformed payload.
     */
    @JavascriptInterface
    fun isOtherAppInstalled(cdata: String?) {
        CallLogger.logCall("isOtherAppInstalled ", cdata, WelderexLogApi, LogTags.logTag)
        if (TextUtils.isEmpty(cdata)) {
            return
        }

        runCatching {
            val jsObj = JSONObject(cdata!!)
            val appId = jsObj.optString("appId")
            val successCallback = jsObj.optString("successCallback")
            val status = if (WelderexAppMarketApi.isOtherAppInstalled(appId)) 1 else 0
            val result = JSONObject()
            result.put("status", status)

            callJsMethod(successCallback, result)
        }.onFailure {
            WelderexLogApi.exception(LogTags.logTag, it)
        }
    }

    /**
     * Posts the raw payload to the WebView as a JumpPositionTask; a null payload becomes the
     * string "null" through toString.
     */
    @JavascriptInterface
    fun jumpPosition(cdata: String?) {
        try {
            WelderexLogApi.debug(logTag, "jumpPosition() positionJson=$cdata")
            val positionJson = cdata.toString()
            webView?.post(JumpPositionTask(this, positionJson))
        } catch (e: Throwable) {
            Result.failure<Any>(e)
        }
    }

    /**
     * Runs the activity's back handling from a coroutine on the activity, as if the user had
     * pressed back.
     */
    @JavascriptInterface
    fun onPressBack() {
        WelderexLogApi.error(LogTags.logTag, "onPressBack()")
        val a = activity
        a?.launch {
            a.onBackPressed()
        }
    }

    /**
     * Only logs the call; nothing else reacts to the page's dialog.
     */
    @JavascriptInterface
    fun onWebDialogShow(cdata: String?) {
        CallLogger.logCall("onWebDialogShow ", cdata, WelderexLogApi, LogTags.logTag)
    }

    /**
     * Opens a mini program with the page's id, path and program type, appending the user's role,
     * stage and grade to the path as query parameters.
     */
    @JavascriptInterface
    fun openApplets(cdata: String?) {
        WelderexLogApi.error(logTag, "openApplets cdata=$cdata")
        if (cdata == null || TextUtils.isEmpty(cdata)) return
        try {
            // A missing host app is only recorded as an event; the open call below is still made.
            if (!WelderexAppShareApi.isWechatInstalled()) {
                WelderexLogApi.uLog("notice_push_act_app_10")
            }
            val jsonObject = JSONObject(cdata)
            val appletId = jsonObject.optString("appletId")
            var path = jsonObject.optString("path")
            // Both the short and the "miniProgram"-prefixed key names are accepted for path and
            // type; the short name wins when both are set.
            if (path.isNullOrEmpty()){
                path = jsonObject.optString("miniProgramPath")
            }
            var miniprogramType = jsonObject.optString("miniprogramType")
            if (miniprogramType.isNullOrEmpty()){
                miniprogramType = jsonObject.optString("miniProgramType")
            }

            val userTagData = WelderexAppEnvApi.getUserTagData()
            // User labels come from stored JSON; when they are absent, only the atype parameter is
            // appended.
            val loginInfo = Gson().fromJson(userTagData, AppUserLabelInfo::class.java)
            val dimension = StringBuilder()
            dimension.append("?atype=8027")
            if (loginInfo != null) {
                dimension.append("&role=${loginInfo.role}")
                if (!loginInfo.schoolStage.isNullOrEmpty()) {
                    dimension.append("&kid_educational_stage=${loginInfo.schoolStage}")
                }
                if (!loginInfo.grade.isNullOrEmpty()) {
                    dimension.append("&grade=${loginInfo.grade}")
                }
            }
            // dimension always starts with "?atype=8027", so this check always passes and any path
            // receives the query, as "pages/home" plus "?atype=8027&role=..."; path is never null,
            // because optString returns "" for a missing key.
            if (dimension.isNotEmpty()) {
                path = path?.let {
                    it + dimension
                }
            }

            WelderexLogApi.error(logTag, "打开小程序：参数：${dimension} ，版本：$miniprogramType")
            WelderexAppShareApi.openApplets(appletId, path, miniprogramType)
        } catch (e: JSONException) {
            WelderexLogApi.exception(logTag, e)
        }
    }

    /**
     * Opens the app market, on a package's page when packageName is given and on the default page
     * when the payload or packageName is empty.
     */
    @JavascriptInterface
    fun openMarket(cdata: String?) {
        CallLogger.logCall("openMarket ", cdata, WelderexLogApi, LogTags.logTag)
        try {
            if (cdata == null || TextUtils.isEmpty(cdata)) {
                WelderexAppMarketApi.openMarket()
                return
            }
            val packageName = JSONObject(cdata).optString("packageName")
            if (packageName == null || packageName.isEmpty()) {
                WelderexAppMarketApi.openMarket()
                return
            }
            WelderexAppMarketApi.openMarket(packageName)
        } catch (e: JSONException) {
            WelderexLogApi.exception(LogTags.logTag, e)
        }
    }

    /**
     * Forwards a click from the page to PromotionHub as a string map; clickType must be present.
     */
    @JavascriptInterface
    fun openNativeActivity(cdata: String?) {
        CallLogger.logCall("openNativeActivity ", cdata, WelderexLogApi, LogTags.logTag)
        try {
            val jsonObject = JSONObject(cdata!!)
            val clickType = jsonObject.optString("clickType")
            if (clickType == null || clickType.isEmpty()) {
                return
            }
            // Copies every key with a non-empty value, clickType included; optString turns numbers
            // and nested objects into their text, so {"clickType":"a","n":3} becomes {clickType=a,
            // n=3}.
            val result = HashMap<String, String>()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (TextUtils.isEmpty(key)) continue
                val value = jsonObject.optString(key)
                if (TextUtils.isEmpty(value)) continue
                result[key] = value
            }
            PromotionHub.dispatchPromotionEvents2(activity, result)
        } catch (e: Exception) {
            WelderexLogApi.exception(LogTags.logTag, e)
        }
    }

    /**
     * Shows a dictionary popup for the character at the page's selection boundary and tells the
     * page when to highlight or close.
     */
    @JavascriptInterface
    fun popupDict(cdata: String?) {
        CallLogger.logCall("popupDict data: ", cdata, WelderexLogApi, LogTags.logTag)
        try {
            val jsonObj = JSONObject(cdata!!)
            val prevText = jsonObj.optString("prevText")
            val nextText = jsonObj.optString("nextText")
            if ((prevText == null || prevText.isEmpty()) &&
                    (nextText == null || nextText.isEmpty()))
                return
            // The character after the boundary is preferred: prevText "hel" and nextText "lo" give
            // 'l' from nextText; only when nextText is empty is the last character of prevText
            // used.
            val word: Char? = when {
                nextText.isNullOrEmpty() -> prevText?.lastOrNull()
                else -> nextText.firstOrNull()
            }
            if (word == null) return
            val isEnglish = WelderexAppStringApi.isEnglishLetter(word)
            val activity = this.activity
            // English letters are resolved by a network request that runs on the bridge thread;
            // other characters are looked up in the local ".dict" dictionary.
            if (isEnglish) {
                val jsonDataResponse = NetworkRepository.Requests.requestClickWord(
                        WelderexAppEnvApi.getGtypeId().toString(),
                        null, prevText, nextText)
                if (jsonDataResponse != null) {
                    WelderexLogApi.info(logTag, "CLICK_WORD = ${String(jsonDataResponse, Charsets.UTF_8)}")
                    // The response must hold data.uwid; a missing array ends the call without a
                    // dialog, and each element is passed to the dialog as a string.
                    val uwidArray = JSONObject(String(jsonDataResponse, Charsets.UTF_8))
                            .optJSONObject("data")
                            .optJSONArray("uwid")
                    if (uwidArray == null) return
                    val result = ArrayList<String>()
                    for (i in 0..(uwidArray.length() - 1)) {
                        result.add(uwidArray[i].toString())
                    }
                    if (activity == null) return
                    activity.launch {
                        val engDialog = DialogHelper.DialogFactory.showWordClickForEng(
                                activity, result, word.toString())
                        engDialog?.queryListener = object : DialogWordClickForEng.QueryListener {
                            override fun onQuery(word: String) {
                                popupDictCallback(false, word)
                            }
                        }
                        engDialog?.dismissCallback = {
                            popupDictCallback(true, "")
                        }
                    }
                }
                return
            } else {
                val dict = DictResourceCache.getInstance().findCikuDict(".dict")
                val searchResultStr = dict?.searchByClick(prevText, nextText)
                // The local result is tab-separated, so "a\tb" gives two entries; a null result
                // gives an empty list and no dialog.
                val data = if (searchResultStr != null) {
                    searchResultStr.split("\t")
                } else {
                    ArrayList()
                }
                if (data.isEmpty()) return
                val dataList = ArrayList<String>()
                dataList.addAll(data)
                if (activity == null) return
                activity.launch {
                    val chnDialog = DialogHelper.DialogFactory.showWordShowForChn(
                            activity, dataList, word.toString())
                    chnDialog?.queryListener = object : DialogWordShowForChn.QueryListener {
                        override fun onQuery(word: String) {
                            popupDictCallback(false, word)
                        }
                    }
                    chnDialog?.dismissCallback = {
                        popupDictCallback(true, "")
                    }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(LogTags.logTag, e)
        }
    }

    /**
     * Sends popupDictCallback to the page: closeDict with an empty query when the popup is
     * dismissed, highLight with the queried word otherwise.
     */
    fun popupDictCallback(isClose: Boolean, word: String?) {
        try {
            val a = activity
            a?.launch {
                val action = if (isClose) "closeDict" else "highLight"
                val obj = JSONObject()
                obj.put("action", action)
                obj.put("query", word)
                callJsMethod("popupDictCallback", obj)
            }
        } catch (e: Exception) {
            WelderexLogApi.error(LogTags.logTag, e.message)
        }
    }

    /**
     * Opens the account module only for signed-out users; a signed-in user gets a toast instead.
     */
    @JavascriptInterface
    fun requestLogin() {
        WelderexLogApi.error(LogTags.logTag, "requestLogin()")
        // 如果用户已经登录，则提示用户已登录
        if (WelderexAppAccountApi.isLogin()) {
            WelderexAppUiApi.showToast(R.string.user_has_login)
            return
        }
        BaseApplication.getInstance().openAccountModule(activity, null, null, null)
    }

    @JavascriptInterface
    fun requestNativePay(cdata: String?) {
        CallLogger.logCall("requestNativePay ", cdata, WelderexLogApi, LogTags.logTag)
        activity?.launch {
            val jsonObj = JSONObject(cdata!!)
            val grant = jsonObj.optString("grant")
            val quantity = jsonObj.optString("quantity")

        }
    }

    /**
     * Decodes the image from inline base64 data or from a downloaded URL while the loading panel
     * is shown; inline data takes precedence over the URL.
     */
    @JavascriptInterface
    fun savePicture(cdata: String?) {
        CallLogger.logCall("savePicture ", cdata, WelderexLogApi, LogTags.logTag)
        if (cdata == null || cdata.length == 0) {
            return
        }

        activity?.launch {
            activity.showLoading(R.string.loading, true)//开启加载框

            try {
                val jsonObject = JSONObject(cdata)
                var data = jsonObject.optString("imgData")
                val imgUrl = jsonObject.optString("imgUrl")
                if (data.isNotEmpty()) {
                    withContext(Dispatchers.IO) {
                        // Drops everything up to and including "base64,", so
                        // "data:image/png;base64,iVBOR" leaves "iVBOR" for Base64.decode.
                        data = data.substring(data.indexOf("base64,") + "base64,".length)
                        val decode = Base64.decode(data, Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(decode, 0, decode.size)
                    }

                } else if (imgUrl.isNotEmpty()) {
                    //判断手机网络状态
                    if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getInstance())) {
                        DialogHelper.DialogFactory.showNetworkError(activity)
                        activity.hideLoading()
                        return@launch
                    }
                    withContext(Dispatchers.IO) {
                        val response = NetworkRepository.Requests.downloadBytes(imgUrl)
                        if (response != null && response.isNotEmpty()) {
                            BitmapFactory.decodeByteArray(response, 0, response.size)
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(LogTags.logTag, e)
            }
            // Runs after success and after a caught failure alike, so the panel never stays open
            // on those paths.
            activity.hideLoading()

        }
    }

    /**
     * Writes each key of the data object into the storage domain and reports status "1" or "0"
     * when a successCallback is given.
     */
    @JavascriptInterface
    fun setStorage(cdata: String?) {
        CallLogger.logCall("setStorage():", cdata, WelderexLogApi, LogTags.logTag)
        if (TextUtils.isEmpty(cdata)) {
            return
        }

        val jsonObject = JSONObject(cdata!!)
        val dataObject = jsonObject.optJSONObject("data")
        val successCallback = jsonObject.optString("successCallback")
        val domain = jsonObject.optString("domain")
        var result = false
        if (dataObject != null) {
            val keys = dataObject.keys()
            if (keys != null) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    var data: String? = null
                    // Keys starting with "kc_" must hold objects; they are stamped with state 2
                    // and the current modify_time before being stored as JSON text, while other
                    // keys are stored as their string value.
                    if (key.startsWith("kc_")) {
                        val dataJSONObject = dataObject.optJSONObject(key)
                        dataJSONObject.put("state", 2)
                        dataJSONObject.put("modify_time", WelderexAppEnvApi.getTs())
                        data = dataJSONObject.toString()
                    } else {
                        data = dataObject.optString(key)
                    }
                    if (data != null) {
                        // result is overwritten on each put, so the status sent back is that of
                        // the last key written; with no keys it stays false and "0" is sent.
                        result = LocalStorageHelper.put(
                                if (null == domain || domain.isEmpty()) "8027" else domain,
                                key, data)
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(successCallback)) { //执行Success回调
            val obj = JSONObject()
            obj.put("status", if (result) "1" else "0")
            callJsMethod(successCallback, obj)
        }

    }

    /**
     * Downloads the share image on the IO dispatcher, then opens the share dialog with title,
     * description, url and the path returned by the download.
     */
    @JavascriptInterface
    fun sharePage(cdata: String?) {
        CallLogger.logCall("sharePage():", cdata, WelderexLogApi, LogTags.logTag)
        if (TextUtils.isEmpty(cdata)) {
            return
        }

        try {
            val jsonObject = JSONObject(cdata)
            val url = jsonObject.optString("url")
            val title = jsonObject.optString("title")
            val desc = jsonObject.optString("desc")
            val img = jsonObject.optString("img")

            activity?.launch {
                //分享本地路径
                var picturePath: String? = FilePathHelper.getFilePathIn(activity, "image/") + "share_picture.png"
                val job = async(Dispatchers.IO) {
                    NetworkRepository.Requests.downloadFile(img, picturePath)
                }
                picturePath = job.await()

                DialogHelper.DialogFactory.showShare(activity, title, desc, url, picturePath)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(LogTags.logTag, e)
        }

    }

    /**
     * Shares an image given as inline base64 data or as a URL, decoding it off the main thread
     * while the loading panel is shown.
     */
    @JavascriptInterface
    fun sharePicture(cdata: String?) {
        WelderexLogApi.error(LogTags.logTag, "sharePicture()")
        if (cdata == null || TextUtils.isEmpty(cdata)) return
        activity?.launch {
            activity.showLoading(R.string.loading, true)//开启加载框

            // A bitmap that failed to decode, or a download that returned no bytes, ends with an
            // error toast rather than an empty share dialog.
            fun shareBitmap(bitmap: Bitmap?) {
                if (null == bitmap) {
                    WelderexAppUiApi.showToast(R.string.share_error)
                } else {
                    DialogHelper.DialogFactory.showShareBitmap(activity, bitmap)
                }
            }

            try {
                val jsonObject = JSONObject(cdata)
                var data = jsonObject.optString("imgData")
                val imgUrl = jsonObject.optString("imgUrl")

                // When both imgData and imgUrl are empty neither branch runs, so nothing is shared
                // and only the panel is hidden.
                if (data.isNotEmpty()) {
                    val bitmap = withContext(Dispatchers.IO) {
                        data = data.substring(data.indexOf("base64,") + "base64,".length)
                        val decode = Base64.decode(data, Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(decode, 0, decode.size)
                    }
                    shareBitmap(bitmap)
                } else if (imgUrl.isNotEmpty()) {
                    //判断手机网络状态
                    if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getInstance())) {
                        DialogHelper.DialogFactory.showNetworkError(activity)
                        activity.hideLoading()
                        return@launch
                    }
                    val bitmap = withContext(Dispatchers.IO) {
                        val response = NetworkRepository.Requests.downloadBytes(imgUrl)
                        if (response != null && response.isNotEmpty()) BitmapFactory.decodeByteArray(response, 0, response.size)
                        else null
                    }
                    shareBitmap(bitmap)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(LogTags.logTag, e)
            }
            activity.hideLoading()
        }
    }

    /**
     * Shows the loading panel with the page's message, or with the default loading text when no
     * message is given.
     */
    @JavascriptInterface
    fun showLoadingPanel(cdata: String?) {
        CallLogger.logCall("showLoadingPanel ", cdata, WelderexLogApi, LogTags.logTag)
        activity?.launch {
            val jsonObject = JSONObject(cdata!!)
            val msg = jsonObject.optString("message")
            val msgStr = if (null == msg || msg.isEmpty()) activity.getString(R.string.loading) ?: ""
            else msg
            activity.showLoadingMessage(msgStr, true)
        }
    }

    /**
     * Shows the page's message as a native toast; a missing or empty message shows nothing.
     */
    @JavascriptInterface
    fun showNativeToast(cdata: String?) {
        WelderexLogApi.error(LogTags.logTag, "showNativeToast():$cdata")
        if (cdata == null || TextUtils.isEmpty(cdata)) {
            return
        }
        //弹出Toast
        try {
            val jsonObject = JSONObject(cdata)
            val msg = jsonObject.optString("message")
            if (!TextUtils.isEmpty(msg)) {
                WelderexAppUiApi.showToast(msg)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(LogTags.logTag, e)
        }

    }

    @JavascriptInterface
    fun updateDialogDimAmount(cdata: String?) {
        CallLogger.logCall("updateDialogDimAmount ", cdata, WelderexLogApi, LogTags.logTag)
        activity?.launch {
            val jsonObject = JSONObject(cdata!!)
            val dimAmount = jsonObject.optString("dimAmount")
        }
    }

    /**
     * Holds the tag shared by all log calls; it is computed lazily from the class's simple name,
     * so renaming the class changes the tag.
     */
    companion object LogTags {
        val logTag: String by lazy { WebPageJsInterface::class.java.simpleName }
    }
}
