/*
 * Connects a page shown in a WelderexWebView to native features: collection status, dictionary
 * lookups, key-value storage, sharing and saving images, login, market links, mini-program
 * launching, payment pages and logging. Each @JavascriptInterface method takes one JSON string
 * from the page, reads its fields with optString, does the native work, and usually answers by
 * invoking a page function whose name came in the same JSON. Every answer goes through
 * callJsMethod, which posts a javascript: URL onto webView, so webView has to be assigned before
 * the page calls in; while it is null, answers are dropped. Work that touches views is either
 * launched as a coroutine on the activity or posted, and those paths do nothing when activity is
 * null.
 */
package cn.telleto.android.digitize.module.pdf

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.network.DictRequestApi
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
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
import com.welderex.framework.repo.db.api.AccountDbApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.framework.repo.io.api.EventLogger
import com.welderex.framework.repo.io.api.IoApi
import com.welderex.framework.repo.lexicon.dao.LexiconDict
import com.welderex.framework.repo.operation.api.OperationApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.js.WelderexBaseInterface
import com.welderex.web.view.WelderexWebView
import welderex.hub.AppVersionUtils
import welderex.hub.CollectionManager
import welderex.hub.DictResourceCache
import welderex.hub.LocalStorageRepo
import welderex.hub.RequestParamsHelper
import welderex.hub.WordDbUtil
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is nullable. Methods that show dialogs, hide or show loading, or finish or navigate
 * check it first and skip that work when it is absent. Methods that only query data and answer
 * through callJsMethod do not use it.
 */
class PdfJsInterface(@JvmField val activity: AppBaseActivity?) : WelderexBaseInterface() {

    companion object {
        val TAG: String by lazy { "PdfJsInterface" }
    }

    /**
     * Assigned by the owner after construction. callJsMethod and jumpPosition read it inside their
     * posted blocks, so it is read again at the time the post runs.
     */
    @JvmField
    var webView: WelderexWebView? = null

    @JavascriptInterface
    fun exitApp() {
        // Delegates the whole shutdown to the application object; no page data is read.
        BaseApplication.getInstance().exitApplication()
    }

    @JavascriptInterface
    fun closeCurrentActivity() {
        WelderexLogApi.error(TAG, "closeCurrentActivity")
        // With no activity the safe call makes this a no-op, so only the log line remains.
        activity?.finish()
    }

    @JavascriptInterface
    fun showNativeToast(cdata: String?) {
        WelderexLogApi.error(TAG, "showNativeToast():$cdata")
        // Null and empty input both return here, so the non-null assertion below cannot fail.
        if (TextUtils.isEmpty(cdata)) return
        try {
            // optString yields an empty string for a missing or null key, so a payload without
            // "message" shows no toast.
            val message = JSONObject(cdata!!).optString("message")
            if (!TextUtils.isEmpty(message)) {
                WelderexAppUiApi.showToast(message)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Answers the page with a map from each queried text to "1" when CollectionManager reports it
     * collected and "0" otherwise. Words and sentences use the same lookup and go into one object,
     * so identical texts collapse into one key. For example
     * {"word":["apple","pear"],"callBack":"f"} with only apple collected calls
     * f({"scbStatus":{"apple":"1","pear":"0"}}).
     */
    @JavascriptInterface
    fun getScbStatus(cdata: String?) {
        if (TextUtils.isEmpty(cdata)) return
        WelderexLogApi.error(TAG, "getScbStatus cdata: $cdata")
        try {
            val globalNoteJson = JSONObject(cdata!!)
            val wordArray = globalNoteJson.optJSONArray("word")
            val sentArray = globalNoteJson.optJSONArray("sentence")
            val callBack = globalNoteJson.optString("callBack")
            // The reply needs a callback and at least one of the two arrays. An empty array still
            // produces a reply, with an empty scbStatus object.
            if ((wordArray != null || sentArray != null) && !TextUtils.isEmpty(callBack)) {
                val json = JSONObject()
                if (wordArray != null && wordArray.length() > 0) {
                    var i = 0
                    val size = wordArray.length()
                    while (i < size) {
                        val word = wordArray.getString(i)
                        json.put(word, if (CollectionManager.CollectionDao.isWordInCollection(word)) "1" else "0")
                        i++
                    }
                }
                if (sentArray != null && sentArray.length() > 0) {
                    var i = 0
                    val size = sentArray.length()
                    while (i < size) {
                        val sentence = sentArray.getString(i)
                        json.put(sentence, if (CollectionManager.CollectionDao.isWordInCollection(sentence)) "1" else "0")
                        i++
                    }
                }
                val jsonResult = JSONObject()
                jsonResult.put("scbStatus", json)
                callJsMethod(callBack, jsonResult)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Has two modes. Without a "data" object it returns request parameters: cid, uid and auth when
     * logged in, plus common params. With "data" it picks a LexiconDict and queries one entry. The
     * result text is parsed as a JSONObject before the reply. A null result sends nothing, and
     * text that is not an object throws into the catch below, which only logs.
     */
    @JavascriptInterface
    fun getPageData(cdata: String?) {
        if (TextUtils.isEmpty(cdata)) return
        WelderexLogApi.nLog("$TAG getPageData() cdata = $cdata")
        try {
            val jsonObject = JSONObject(cdata!!)
            val dataJson = jsonObject.optJSONObject("data")
            val successCallback = jsonObject.optString("successCallback")
            val dictDataString: String?
            if (dataJson == null) {
                val paramsJson = JSONObject()
                paramsJson.put("cid", WelderexAppRequestApi.getCid())
                val info = AccountDbApi.getLoginAccountInfo()
                // An empty uid or the value "0" counts as logged out. In that case neither uid nor
                // auth is added, so auth is never sent without uid.
                if (!TextUtils.isEmpty(info.uid) && !TextUtils.equals("0", info.uid)) {
                    paramsJson.put("uid", info.uid)
                    paramsJson.put("auth", info.auth)
                }
                // Common params are added after cid/uid/auth, so whatever RequestParamsHelper puts
                // under those names ends up in the result.
                RequestParamsHelper.addCommonParams(paramsJson)
                dictDataString = paramsJson.toString()
                WelderexLogApi.error(TAG, "onGetPageDataSuccess:$dictDataString")
            } else {
                val type = dataJson.optString("type")
                val packageType = dataJson.optString("packagetype")
                val packageId = dataJson.optString("packageid")
                val currentId = dataJson.optString("currentid")
                val path = dataJson.optString("path")
                // A numeric currentid selects queryById and anything else selects queryByKey. For
                // example "42" goes by id and "unit1" goes by key.
                val isNumber = WelderexAppStringApi.isNumber(currentId)
                // Lesson packages use the dictionary named "<packageid>.lesson". When a path is
                // supplied, no lookup is done, dictDataString stays null and the page gets no
                // reply.
                if (TextUtils.equals(packageType, "lesson")) {
                    dictDataString = if (path.isNullOrEmpty()) {
                        val dict = WelderexAppLexiconApi.getADict("$packageId.$packageType")
                        if (isNumber) dict?.queryById(currentId) else dict?.queryByKey(currentId)
                    } else {
                        null
                    }
                } else if (!packageId.isNullOrEmpty()) {
                    val dict = WelderexAppLexiconApi.getADict("$packageId.$packageType")
                    dictDataString = if (isNumber) {
                        dict?.queryById(currentId)
                    } else {
                        dict?.queryByKey(if (path.isNullOrEmpty()) currentId else path)
                    }
                } else {
                    // Without a package id the dictionary comes from DictResourceCache by suffix
                    // alone, for example packagetype "fulu" looks up ".fulu". The id-or-key rule
                    // is the same as above.
                    val suffix = ".$packageType"
                    val dict: LexiconDict? = when (suffix) {
                        ".dict", ".fulu", ".sugg", ".bianxi" ->
                            DictResourceCache.getInstance().findCikuDict(suffix)

                        else -> DictResourceCache.getInstance().findCikuDict(suffix)
                    }
                    dictDataString = if (isNumber) {
                        dict?.queryById(currentId)
                    } else {
                        dict?.queryByKey(if (path.isNullOrEmpty()) currentId else path)
                    }
                }
                WelderexLogApi.info(
                    TAG,
                    "getPageData() currentid = $currentId packagetype = $packageType dictDataString = $dictDataString type = $type"
                )
            }
            // JSON is only built and sent when a lookup or the parameter branch produced text.
            if (dictDataString != null) {
                callJsMethod(successCallback, JSONObject(dictDataString))
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Copies the page's selected text to the clipboard, keeping at most the first 200 characters.
     * A selection of 250 characters copies characters 0 to 199 and shows the copy_limit toast
     * before the finish toast. The cut uses the raw length while the toast uses the trimmed
     * length, so surrounding whitespace can trigger the cut without the limit toast.
     */
    @JavascriptInterface
    fun getSelectCallback(cdata: String?) {
        WelderexLogApi.error(TAG, "getSelectCallback() value=$cdata")
        if (TextUtils.isEmpty(cdata)) return

        val appContext = activity
        // The clipboard comes from the activity's system services; the cast assumes the service
        // exists.
        val clipboard =
            appContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipText: String =
            if (cdata!!.length >= 200) cdata.substring(
                0,
                200
            ) else cdata
        if (TextUtils.getTrimmedLength(cdata) >= 200) {
            WelderexAppUiApi.showToast(R.string.copy_limit)
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("web_clip", clipText))
        WelderexAppUiApi.showToast(R.string.copy_text_finish)
    }

    /**
     * Builds an environment description (os, cid, ver, ADID, atype, mod, chn, delta, optional uid
     * and bought_grant) and sends it to successCallback. The object is built even when no callback
     * is given, but it is only delivered when cdata is non-empty and names a successCallback.
     */
    @JavascriptInterface
    fun getEnvironmentVariable(cdata: String?) {
        WelderexLogApi.error(TAG, "getEnvironmentVariable():$cdata")
        try {
            val dictEnvironmentJson = JSONObject()
            //获取操作系统名称：
            var osName = Build.VERSION.RELEASE
            // The OS release string is URL-encoded as UTF-8. If encoding throws, the raw
            // Build.VERSION.RELEASE assigned above is kept.
            try {
                osName = URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                WelderexLogApi.exception(TAG, e)
            }
            dictEnvironmentJson.put("os", osName)

            //客户端id
            dictEnvironmentJson.put("cid", WelderexAppEnvApi.getClientId())
            //客户端版本
            dictEnvironmentJson.put("ver", AppVersionUtils.getAppVersionName())
            //Android Advertising ID
            dictEnvironmentJson.put("ADID", "")
            //应用标识
            dictEnvironmentJson.put("atype", 8027)
            //客户端机器型号
            dictEnvironmentJson.put("mod", Build.MODEL)
            dictEnvironmentJson.put("chn", WelderexAppEnvApi.getChannel())
            // delta is server time minus device time. A server reading of 5000 against a device
            // reading of 3000 gives 2000, so a positive value means the server is ahead of the
            // device clock.
            dictEnvironmentJson.put(
                "delta",
                WelderexAppEnvApi.getServertime() - System.currentTimeMillis()
            )
            // uid is added only for a logged-in user with a uid that is neither empty nor "0", the
            // same rule as in getPageData.
            val user = WelderexAppAccountApi.getLoginUserInfo()
            if (user != null) {
                if (!TextUtils.isEmpty(user.uid) && !TextUtils.equals(
                        "0",
                        user.uid
                    )
                ) {
                    dictEnvironmentJson.put("uid", user.uid)
                }
            }
            // When there are no grants, bought_grant is left out entirely instead of being sent as
            // an empty array.
            val grants = WelderexAppAuthApi.getUserOrderGrants(false)
            val grantsArray = JSONArray()
            if (!grants.isNullOrEmpty()) {
                for (grant in grants) {
                    grantsArray.put(grant)
                }
                dictEnvironmentJson.put("bought_grant", grantsArray)
            }
            if (!TextUtils.isEmpty(cdata)) {
                val jsonObject =
                    JSONObject(cdata!!)
                val successCallback = jsonObject.optString("successCallback")
                val failedCallback = jsonObject.optString("failedCallback")
                if (!TextUtils.isEmpty(successCallback)) {
                    callJsMethod(successCallback, dictEnvironmentJson)
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Forwards a page log line to the native logger chosen by "type". "error" goes to eLog,
     * "debug" goes to dLog, and every other non-empty type goes to uLog, so
     * {"type":"info","log":"x"} is written with uLog.
     */
    @JavascriptInterface
    fun commitLogs(data: String?) {
        WelderexLogApi.error(TAG, "commitLogs():$data")
        if (!TextUtils.isEmpty(data)) {
            try {
                val jsonObject =
                    JSONObject(data!!)
                // isNull rejects keys that are missing or explicitly null. The emptiness check
                // below then rejects empty strings, so a line is only logged when both values are
                // present and non-empty.
                if (!jsonObject.isNull("type") && !jsonObject.isNull("log")) {
                    val type = jsonObject.optString("type")
                    val log = jsonObject.optString("log")
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(log)) {
                        if (TextUtils.equals("error", type)) {
                            WelderexLogApi.eLog(log)
                        } else if (TextUtils.equals("debug", type)) {
                            WelderexLogApi.dLog(log)
                        } else {
                            WelderexLogApi.uLog(log)
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
        }
    }

    /**
     * Writes the page's "log" text under TAG at error level; an empty or missing log writes
     * nothing beyond the entry line.
     */
    @JavascriptInterface
    fun consoleLog(data: String?) {
        WelderexLogApi.error(TAG, "consoleLog():$data")
        if (TextUtils.isEmpty(data)) return
        try {
            val jsonObject =
                JSONObject(data!!)
            val log = jsonObject.optString("log")
            if (!TextUtils.isEmpty(log)) {
                WelderexLogApi.error(TAG, log)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JavascriptInterface
    fun closeLoadingPanel() {
        WelderexLogApi.error(TAG, "closeLoadingPanel")
        // Hiding runs in a coroutine on the activity, not directly on the bridge call.
        if (activity != null) {
            activity.launch {
                activity.hideLoading()
            }
        }
    }

    /**
     * The payload is only logged; the panel always shows the loading string and passes true to
     * showLoading.
     */
    @JavascriptInterface
    fun showLoadingPanel(cdata: String?) {
        WelderexLogApi.error(TAG, "showLoadingPanel " + cdata)
        if (activity != null) {
            activity.launch {
                activity.showLoading(R.string.loading, true)
            }
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getAppVersion(cdata: String?) {
        WelderexLogApi.error(TAG, "getAppVersion():$cdata")
        if (TextUtils.isEmpty(cdata)) return
        val jsonObject =
            JSONObject(cdata!!)
        val successCallback = jsonObject.optString("successCallback")
        val failedCallback = jsonObject.optString("failedCallback")
        if (TextUtils.isEmpty(successCallback)) return
        val appVersionJson = JSONObject()
        appVersionJson.put("appVersion", AppVersionUtils.getAppVersionName())
        callJsMethod(successCallback, appVersionJson)
    }

    /**
     * An empty payload or a missing packageName opens the market with no argument; a packageName
     * opens the market for that package.
     */
    @JavascriptInterface
    fun openMarket(cdata: String?) {
        WelderexLogApi.error(TAG, "openMarket " + cdata)
        try {
            if (TextUtils.isEmpty(cdata)) {
                WelderexAppMarketApi.openMarket()
                return
            }
            val jsonObject =
                JSONObject(cdata!!)
            val packageName = jsonObject.optString("packageName")
            if (TextUtils.isEmpty(packageName)) {
                WelderexAppMarketApi.openMarket()
                return
            }
            WelderexAppMarketApi.openMarket(packageName)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Adds the item identified by uwid to the collection, or opens a dialog for it. It requires
     * uwid, source and successCallback. A logged-out user on an app that is not an educational
     * free app only gets a login prompt and no reply. A direct add replies with uwid and the
     * re-read in_scb. The dialog path replies with uwid alone when the dialog is dismissed.
     */
    @JavascriptInterface
    fun addScb(cdata: String?) {
        if (TextUtils.isEmpty(cdata)) return
        WelderexLogApi.error(TAG, "addScb cdata: $cdata")
        try {
            val jsonObject =
                JSONObject(cdata!!)
            val uwid = jsonObject.optString("uwid")
            val dtype = jsonObject.optString("dtype")
            val parentuwid = jsonObject.optString("parentuwid")
            val successCallback = jsonObject.optString("successCallback")
            val source = jsonObject.optString("source")
            val keypath = jsonObject.optString("keypath")
            if (TextUtils.isEmpty(uwid) || TextUtils.isEmpty(source) || TextUtils.isEmpty(
                    successCallback
                )
            ) {
                return
            }
            // The opstat event is sent before the login check, so attempts that end at the login
            // prompt are counted too.
            EventLogger.sendOpstat(uwid, "app_26_")
            if (!WelderexAppAccountApi.isLogin() && !WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
                if (activity != null) {
                    activity.launch {
                        DialogFactory.showConfirmDialog2(
                            activity,
                            null,
                            R.string.add_collection_after_sign_on,
                            R.string.sign_on_now
                        ) {
                            // Choosing the confirm button runs the same login entry point the page
                            // can call directly.
                            requestLogin()
                        }
                    }
                }
                return
            }
            // The collection type is derived from source: "0" gives 1 and any other value gives 5.
            // An excluded uwid below overrides either value with 7. For example source "3" on a
            // uwid that is not excluded gives 5.
            var dtypeNow = if (TextUtils.equals(
                    source,
                    "0"
                )
            ) 1 else 5
            if (WordDbUtil.isExcludedUwid(uwid ?: "", WelderexAppEnvApi.getGtypeId().toString())) {
                dtypeNow = 7
            }

            val isCollected = CollectionManager.CollectionDao.isWordInCollection(uwid)
            val folderId = CollectionManager.CollectionDao.resolveCollectionFid(dtypeNow)
            // 未收藏且 folderId 有效时直接添加，否则弹出收藏对话框
            if (!isCollected && folderId != 99999) {
                CollectionManager.CollectionDao.addCollectionWord2(dtypeNow, folderId, uwid)

                try {
                    // Membership is read again after the add instead of being assumed, so in_scb
                    // reports what the collection actually holds.
                    val inScb = CollectionManager.CollectionDao.isWordInCollection(uwid)

                    // 转发给 web 端
                    val json = JSONObject()
                    json.put("uwid", uwid)
                    json.put("in_scb", if (inScb) "1" else "0")

                    WelderexLogApi.error(TAG, "${successCallback}---${json}")
                    callJsMethod(successCallback, json)
                } catch (e: JSONException) {
                    WelderexLogApi.exception(TAG, e)
                }
            } else {
                if (activity != null) {
                    activity.launch {
                        // The dialog is only offered when the activity is a BaseActivity. For any
                        // other activity nothing is shown and the page gets no reply.
                        if (activity is BaseActivity) {
                            // The reply is sent only on dismissal and carries uwid without in_scb,
                            // whatever the user chose in the dialog.
                            DialogFactory.showAddCollection(activity, dtypeNow, uwid)?.dismissCallback = {
                                val jsonObject2 =
                                    JSONObject()
                                jsonObject2.put("uwid", uwid)
                                callJsMethod(successCallback, jsonObject2)
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JavascriptInterface
    fun requestLogin() {
        WelderexLogApi.error(TAG, "requestLogin()")
        // A logged-in user only gets a toast; otherwise the account screen opens from the current
        // activity, which may be null.
        if (WelderexAppAccountApi.isLogin()) {
            WelderexAppUiApi.showToast(R.string.user_has_login)
        } else {
            BaseApplication.getApplication().openAccount(activity, null, null, null)
        }
    }

    /**
     * Opens a mini program through WelderexAppShareApi. It takes appletId, path (falling back to
     * miniProgramPath) and type (falling back to miniProgramType), and appends user-tag query
     * parameters to the path. For example path "pages/a" with role "1" and grade "3" becomes
     * "pages/a?atype=8027&role=1&grade=3".
     */
    @JavascriptInterface
    fun openApplets(data: String?) {
        WelderexLogApi.error(TAG, "openApplets cdata=$data")
        if (TextUtils.isEmpty(data)) return
        try {
            // 未安装微信时记录日志
            if (!WelderexAppShareApi.isWechatInstalled()) {
                WelderexLogApi.uLog("notice_push_act_app_10")
            }
            // The not-installed case above is only logged; the open below is still attempted.
            val jsonObject = JSONObject(data!!)
            val appletId = jsonObject.optString("appletId")
            var path = jsonObject.optString("path")
            if (path.isNullOrEmpty()) {
                path = jsonObject.optString("miniProgramPath")
            }
            var miniprogramType = jsonObject.optString("miniprogramType")
            if (miniprogramType.isNullOrEmpty()) {
                miniprogramType = jsonObject.optString("miniProgramType")
            }
            val userTagData = WelderexAppEnvApi.getUserTagData()
            // The user-tag JSON is parsed with Gson. A null result leaves only the atype parameter
            // in the suffix.
            val tagInfo: AppUserLabelInfo? =
                Gson().fromJson<AppUserLabelInfo>(userTagData, AppUserLabelInfo::class.java)
            val append = StringBuilder()
            IoApi.getAtype()
            append.append("?atype=8027")
            if (tagInfo != null) {
                append.append("&role=" + tagInfo.role)
                // Stage and grade are appended only when non-empty, while role is appended
                // whenever tag info exists.
                if (!tagInfo.schoolStage.isNullOrEmpty()) {
                    append.append("&kid_educational_stage=" + tagInfo.schoolStage)
                }
                if (!tagInfo.grade.isNullOrEmpty()) {
                    append.append("&grade=" + tagInfo.grade)
                }
            }
            if (append.isNotEmpty()) {
                if (path != null) {
                    path += append.toString()
                }
            }
            WelderexLogApi.error(
                TAG,
                "打开小程序：参数：$append ，版本：$miniprogramType"
            )
            WelderexAppShareApi.openApplets(appletId, path, miniprogramType)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getTimeShift(cdata: String?) {
        WelderexLogApi.error(TAG, "getServerTime():$cdata")
        if (TextUtils.isEmpty(cdata)) return
        val jsonObject =
            JSONObject(cdata!!)
        val successCallback = jsonObject.optString("successCallback")
        val failedCallback = jsonObject.optString("failedCallback")
        if (TextUtils.isEmpty(successCallback)) return
        val serverTimeJson = JSONObject()
        serverTimeJson.put(
            "delta",
            WelderexAppEnvApi.getServertime() - System.currentTimeMillis()
        )
        callJsMethod(successCallback, serverTimeJson)
    }

    /**
     * Copies every non-empty string value of the payload into a map and passes it to OperationApi,
     * but only when clickType is present. Null or malformed input throws inside the try and is
     * only logged.
     */
    @JavascriptInterface
    fun openNativeActivity(cdata: String?) {
        WelderexLogApi.error(TAG, "openNativeActivity " + cdata)
        try {
            val jsonObject =
                JSONObject(cdata)
            val clickType = jsonObject.optString("clickType")
            if (!TextUtils.isEmpty(clickType)) {
                val map = HashMap<String, String>()
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val key = next
                    if (!TextUtils.isEmpty(key)) {
                        // Values of any JSON type go through optString, so numbers and nested
                        // objects arrive as their string form.
                        val value = jsonObject.optString(key)
                        if (!TextUtils.isEmpty(value)) {
                            map.put(key, value)
                        }
                    }
                }
                OperationApi.openNativePage(activity, map)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Writes each key of "data" into LocalStorageRepo under the given domain, or "8027" when none
     * is given. Keys starting with "kc_" hold objects that get state 2 and a modify_time before
     * their text is stored; other values are stored as strings. The reply status is "1" only when
     * at least one write happened and none failed. Three keys with the second failing give "0",
     * and an absent or empty data object also gives "0".
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun setStorage(cdata: String?) {
        WelderexLogApi.error(TAG, "setStorage():$cdata")
        if (TextUtils.isEmpty(cdata)) return
        val jsonObject =
            JSONObject(cdata!!)
        val dataJson = jsonObject.optJSONObject("data")
        val successCallback = jsonObject.optString("successCallback")
        val domainOrg = jsonObject.optString("domain")
        var isSetSuccess = false
        var hasSetFailure = false
        if (dataJson != null) {
            val iterator = dataJson.keys()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val keyPath = iterator.next()
                    var value: String? = null
                    // The kc_ branch reads the value with optJSONObject and adds fields to it, so
                    // it relies on kc_ values being JSON objects.
                    if (keyPath!!.startsWith("kc_")) {
                        val innerJsonObject = dataJson.optJSONObject(keyPath)
                        innerJsonObject.put("state", 2)
                        innerJsonObject.put("modify_time", WelderexAppEnvApi.getTs())
                        value = innerJsonObject.toString()
                    } else {
                        value = dataJson.optString(keyPath)
                    }
                    if (value != null) {
                        var domain = "8027"
                        if (!domainOrg.isNullOrEmpty()) {
                            domain = domainOrg
                        }
                        isSetSuccess =
                            LocalStorageRepo.setValue(domain, keyPath, value)
                        // isSetSuccess holds only the latest write, so hasSetFailure keeps any
                        // earlier failure from being hidden by a later success.
                        if (!isSetSuccess) hasSetFailure = true
                    }
                }
            }
        }
        // Values are stored before this check, so a request without a callback still writes
        // everything.
        if (TextUtils.isEmpty(successCallback)) return
        val storeStatusJson = JSONObject()
        storeStatusJson.put("status", if (isSetSuccess && !hasSetFailure) "1" else "0")
        callJsMethod(successCallback, storeStatusJson)
    }

    /**
     * Looks up each key listed in "data" and sends one object mapping key to value. The flags
     * isAuthority, isVip and isSubscribe are computed as "1" or "0". Version keys are raw strings,
     * the *_allContentIds keys are arrays, and every other key is parsed as an object, with an
     * empty stored string becoming {} or []. For example ["isVip","cur_version"] may yield
     * {"isVip":"0","cur_version":"..."}. A stored value that does not parse throws into the catch,
     * and the whole request then gets no reply.
     */
    @JavascriptInterface
    fun getStorage(cdata: String?) {
        WelderexLogApi.error(TAG, "getStorage():$cdata")
        if (TextUtils.isEmpty(cdata)) return
        try {
            val jsonObject =
                JSONObject(cdata!!)
            val domainOrg = jsonObject.optString("domain")
            val successCallback = jsonObject.optString("successCallback")
            val keyArray = jsonObject.optJSONArray("data")
            val storeDataJson = JSONObject()
            if (keyArray != null && keyArray.length() > 0) {
                for (i in 0 until keyArray.length()) {
                    var tempValue: Any? = null
                    val keyPath = keyArray.optString(i)
                    val domain = if (domainOrg.isNullOrEmpty()) "8027" else domainOrg
                    // isAuthority and isVip pass the same id to isAuthorize and differ only in the
                    // boolean second argument.
                    when (keyPath) {
                        "isAuthority"
                        -> tempValue =
                            if (WelderexAppAuthApi.isAuthorize("2054912", true)) "1" else "0"

                        "learn_allContentIds"
                        -> tempValue = LocalStorageRepo.getLearnAllContentIds(domain)

                        "isVip"
                        -> tempValue =
                            if (WelderexAppAuthApi.isAuthorize("2054912", false)) "1" else "0"

                        "isSubscribe"
                        -> tempValue = if (DBStudyBookApi.hasActiveProduct(
                                WelderexAppAccountApi.getCurrentLoginUserUid(),
                                null
                            )
                        ) {
                            "1"
                        } else {
                            "0"
                        }

                        "cur_version", "last_version"
                        -> tempValue = LocalStorageRepo.getValue(domain, keyPath)

                        "cur_allContentIds", "last_allContentIds"
                        -> {
                            val str = LocalStorageRepo.getValue(domain, keyPath)
                            tempValue = if (str.isEmpty()) JSONArray() else JSONArray(str)
                        }

                        else
                        -> {
                            val str = LocalStorageRepo.getValue(domain, keyPath!!)
                            tempValue = if (str.isEmpty()) JSONObject() else JSONObject(str)
                        }
                    }
                    storeDataJson.put(keyPath, tempValue)
                }
            }
            // The reply is sent even when no keys were requested, as an empty object.
            callJsMethod(successCallback, storeDataJson)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Builds the same non-empty-value map as openNativeActivity, but inside a coroutine on the
     * activity and without requiring clickType. Null data fails the assertion inside the try and
     * is only logged.
     */
    @JavascriptInterface
    fun requestNativePay(data: String?) {
        WelderexLogApi.error(TAG, "requestNativePay " + data)
        if (activity != null) {
            activity.launch {
                try {
                    val jsonObject = JSONObject(data!!)
                    val map = HashMap<String, String>()
                    for (key in jsonObject.keys()) {
                        val value = jsonObject.optString(key)
                        if (!TextUtils.isEmpty(value)) {
                            map[key] = value
                        }
                    }
                    OperationApi.openNativePage(activity, map)
                } catch (e: Exception) {
                    WelderexLogApi.exception(TAG, e)
                }
            }
        }
    }

    /**
     * Sets the activity window's dim amount from the page string. A value such as "0.5" is
     * applied, and text that is not a float is ignored.
     */
    @JavascriptInterface
    fun updateDialogDimAmount(dim: String?) {
        WelderexLogApi.error(TAG, "updateDialogDimAmount " + dim)
        if (activity != null) {
            activity.launch {
                // Window.setDimAmount expects values from 0 (no dim) to 1 (fully dark); the parsed
                // number is passed as it is.
                dim?.toFloatOrNull()?.let { activity.window.setDimAmount(it) }
            }
        }
    }

    /**
     * Bridge methods are called off the UI thread, so the back press is run through runOnUiThread.
     */
    @JavascriptInterface
    fun onPressBack() {
        WelderexLogApi.error(TAG, "onPressBack()")
        activity?.runOnUiThread { activity.onBackPressed() }
    }

    /**
     * Only logs the payload; there is no native reaction to a page dialog.
     */
    @JavascriptInterface
    fun onWebDialogShow(cdata: String?) {
        WelderexLogApi.error(TAG, "onWebDialogShow " + cdata)
    }

    /**
     * Shares a page link. The image at "img" is downloaded on the IO dispatcher into a fixed file,
     * share_picture.png, in the activity's image directory, so each share overwrites the previous
     * picture. Any download failure gives a null local path, and the share dialog opens anyway
     * without the image.
     */
    @JavascriptInterface
    fun sharePage(cdata: String?) {
        WelderexLogApi.error(TAG, "sharePage():$cdata")
        if (TextUtils.isEmpty(cdata)) return
        try {
            val jsonObject =
                JSONObject(cdata!!)
            val url = jsonObject.optString("url")
            val title = jsonObject.optString("title")
            val content = jsonObject.optString("desc")
            val imgUrl = jsonObject.optString("img")
            if (activity != null) {
                activity.launch {
                    val localPath = activity.getFileDir("image/") + "share_picture.png"
                    val localUrl = async(Dispatchers.IO) {
                        try {
                            URL(imgUrl).openStream().use { input ->
                                File(localPath).outputStream().use { output -> input.copyTo(output) }
                            }
                            localPath
                        } catch (e: Exception) {
                            null
                        }
                    }.await()
                    DialogFactory.showShare(activity, title, content, url, localUrl)
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    //cdata:{"imgUrl":"","imgData":""}
    @JavascriptInterface
    fun sharePicture(cdata: String?) {
        // Shows a share dialog for a bitmap taken from inline data or from a URL. imgData wins
        // when both are given. The loading panel is shown first and hidden at the end on every
        // path, including the early network-error return and exceptions caught below.
        WelderexLogApi.error(TAG, "sharePicture()")
        if (TextUtils.isEmpty(cdata)) return
        if (activity == null) return
        activity.launch {
            activity.showLoading(R.string.loading, true)
            try {
                val jsonObject =
                    JSONObject(cdata!!)
                val imgData = jsonObject.optString("imgData")
                val imgUrl = jsonObject.optString("imgUrl")
                var bitmap: Bitmap? = null
                if (imgData.isNotEmpty()) {
                    withContext(Dispatchers.IO) {
                        // substringAfter(",") drops a data-URL prefix such as
                        // "data:image/png;base64,". Without a comma the whole string is decoded,
                        // because Kotlin returns the original string when the delimiter is
                        // missing.
                        val bytes = Base64.decode(imgData.substringAfter(","), Base64.DEFAULT)
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    }
                } else if (imgUrl.isNotEmpty()) {
                    // Only the URL path checks the network; inline data needs none.
                    if (!WelderexAppRequestApi.isNetworkAvailable(
                            BaseApplication.getApplication()
                        )
                    ) {
                        DialogFactory.showNetworkError(activity)
                        activity.hideLoading()
                        return@launch
                    }
                    withContext(Dispatchers.IO) {
                        bitmap = URL(imgUrl).openStream().use { BitmapFactory.decodeStream(it) }
                    }
                }
                // With neither field set nothing is shown. A decode that yields null shows the
                // share_error toast instead of the dialog.
                if (imgData.isNotEmpty() || imgUrl.isNotEmpty()) {
                    if (bitmap == null) {
                        WelderexAppUiApi.showToast(R.string.share_error)
                    } else {
                        DialogFactory.showShareImage(activity, bitmap!!)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
            activity.hideLoading()
        }
    }

    /**
     * Decodes the image the same way as sharePicture and inserts it into MediaStore with empty
     * title and description. The result is not reported to the page; failures are only logged and
     * the loading panel is hidden either way.
     */
    @JavascriptInterface
    fun savePicture(cdata: String?) {
        WelderexLogApi.error(TAG, "savePicture " + cdata)
        if (TextUtils.isEmpty(cdata)) return
        if (activity == null) return
        activity.launch {
            activity.showLoading(R.string.loading, true)
            try {
                val jsonObject =
                    JSONObject(cdata!!)
                val imgData = jsonObject.optString("imgData")
                val imgUrl = jsonObject.optString("imgUrl")
                if (imgData.isNotEmpty()) {
                    withContext(Dispatchers.IO) {
                        val bytes = Base64.decode(imgData.substringAfter(","), Base64.DEFAULT)
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        MediaStore.Images.Media.insertImage(
                            BaseApplication.getApplication().contentResolver, bitmap, "", ""
                        )
                    }
                } else if (imgUrl.isNotEmpty()) {
                    if (!WelderexAppRequestApi.isNetworkAvailable(
                            BaseApplication.getApplication()
                        )
                    ) {
                        DialogFactory.showNetworkError(activity)
                        activity.hideLoading()
                        return@launch
                    }
                    withContext(Dispatchers.IO) {
                        val bitmap = URL(imgUrl).openStream().use { BitmapFactory.decodeStream(it) }
                        MediaStore.Images.Media.insertImage(
                            BaseApplication.getApplication().contentResolver, bitmap, "", ""
                        )
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
            activity.hideLoading()
        }
    }

    @JavascriptInterface
    fun isOtherAppInstalled(cdata: String?) {
        WelderexLogApi.error(TAG, "isOtherAppInstalled " + cdata)
        if (TextUtils.isEmpty(cdata)) return
        // runCatching catches any throwable from parsing or the lookup, so the page never receives
        // a failure reply, only a missing one.
        runCatching {
            val jsonObject =
                JSONObject(cdata!!)
            val packageName = jsonObject.optString("appId")
            val successCallback = jsonObject.optString("successCallback")
            // The page's "appId" is treated as a package name. The reply is {"status":1} when that
            // package is installed and {"status":0} otherwise.
            val isInstalled = WelderexAppMarketApi.isOtherAppInstalled(packageName)

            val responseInfo = JSONObject()
            val status = if (isInstalled) 1 else 0
            responseInfo.put("status", status)

            callJsMethod(successCallback, responseInfo)
        }.onFailure {
            WelderexLogApi.exception(TAG, it)
        }
    }

    /**
     * Shows a dictionary popup for the character next to the page's click point. That character is
     * the first of nextText, or else the last of prevText, so prevText "hel" with nextText "lo"
     * picks 'l', and prevText "你好" with empty nextText picks '好'. English letters go to a network
     * lookup that lists uwid candidates; other characters use the local ".dict" entry. A query
     * picked in either dialog is sent back with popupDictCallback(false, query).
     */
    @JavascriptInterface
    fun popupDict(data: String?) {
        WelderexLogApi.error(TAG, "popupDict data: $data")
        try {
            val jsonObject = JSONObject(data!!)
            val prevText = jsonObject.optString("prevText")
            val nextText = jsonObject.optString("nextText")
            if (TextUtils.isEmpty(prevText) && TextUtils.isEmpty(nextText)) return
            var selectChar: Char? = null
            selectChar = if (!TextUtils.isEmpty(nextText)) {
                nextText.firstOrNull()
            } else if (prevText != null) {
                prevText.lastOrNull()
            } else {
                return
            }
            if (selectChar == null) return
            if (WelderexAppStringApi.isEnglishLetter(selectChar!!)) {
                val gtype = WelderexAppEnvApi.gtypeId.toString()
                // The request runs synchronously on the bridge thread that called popupDict; only
                // the dialog is launched on the activity.
                val response = DictRequestApi.requestClickWord(gtype, null, prevText, nextText)
                if (response != null) {
                    WelderexLogApi.info(TAG, "CLICK_WORD = " + String(response))
                    val jsonObject2 =
                        JSONObject(String(response))
                    val dataObject = jsonObject2.optJSONObject("data")
                    // The response text must be a JSON object with a "data" object; other shapes
                    // throw and are caught and logged below.
                    val uwids = dataObject.optJSONArray("uwid")
                    if (uwids != null) {
                        val cdList = ArrayList<String>()
                        val size = uwids.length()
                        for (i in 0 until size) cdList.add(uwids[i].toString())
                        if (activity != null) {
                            activity.launch {
                                DialogFactory.showWordClickForEng(
                                    activity, cdList,
                                    selectChar.toString()
                                )?.let { dia ->
                                    // A word picked in the dialog is looked up by the page, as
                                    // WebPageJsInterface's twin does.
                                    dia.queryListener = object : DialogWordClickForEng.QueryListener {
                                        override fun onQuery(query: String) {
                                            popupDictCallback(false, query)
                                        }
                                    }
                                    dia.dismissCallback = {
                                        activity.hideLoading()
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // For non-letters the local dictionary is searched by the surrounding text. The
                // tab-separated result becomes the dialog's list, so "a\tb" shows two entries.
                val adict = DictResourceCache.getInstance().findCikuDict(".dict")
                if (adict != null) {
                    val definition: String? = adict.searchByClick(prevText, nextText)
                    val cdList: List<String> = if (definition != null) {
                        definition.split("\t")
                    } else {
                        ArrayList()
                    }
                    if (cdList.isNotEmpty()) {
                        val cdLists = ArrayList(cdList)
                        if (activity != null) {
                            activity.launch {
                                DialogFactory.showWordShowForChn(activity, cdLists, selectChar.toString())
                                    ?.let { dia ->
                                        dia.queryListener = DialogWordShowForChn.QueryListener { query ->
                                            popupDictCallback(false, query)
                                        }
                                        // Both dialogs hide the activity's loading panel when
                                        // dismissed.
                                        dia.dismissCallback = {
                                            activity.hideLoading()
                                        }
                                    }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * Passes the payload unchanged into a page call jumpPosition(...). The text is inserted as
     * JavaScript source, so it has to be a valid expression such as a JSON object; null becomes
     * the literal null. runCatching swallows any failure without logging.
     */
    @JavascriptInterface
    fun jumpPosition(data: String?) {
        runCatching {
            WelderexLogApi.debug(TAG, "jumpPosition() positionJson=$data")
            val ret = data.toString()
            webView?.post {
                webView?.loadUrl("javascript:jumpPosition($ret)")
            }
        }
    }

    /**
     * Calls the fixed page function popupDictCallback with {"clickEnable":...,"value":...}. With
     * org.json, putting a null value removes the key, so a null value arrives without a "value"
     * field. The JSON is built inside the launched coroutine, so the surrounding try only covers
     * starting it.
     */
    fun popupDictCallback(
        clickEnable: Boolean,
        value: String?
    ) {
        try {
            if (activity != null) {
                activity.launch {
                    val json = JSONObject()
                    json.put("clickEnable", clickEnable)
                    json.put("value", value)
                    callJsMethod("popupDictCallback", json)
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.error(TAG, e.message)
        }
    }

    /**
     * Injects a call as a javascript: URL, with the object written inline through its toString.
     * Name "f" and {"a":1} give javascript:f({"a":1}), and a null object gives f(null). The load
     * is posted because bridge methods run off the web view's thread, and a null webView drops the
     * call.
     */
    fun callJsMethod(
        name: String,
        obj: JSONObject?
    ) {
        webView?.post {
            webView?.loadUrl("javascript:$name($obj)")
        }
    }
}
