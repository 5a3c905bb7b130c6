/*
 * Connects a WebView page to native code. Methods marked with JavascriptInterface take JSON
 * strings from page script and parse them with org.json. They then do native work such as sharing,
 * saving images, storage, logging, dictionary lookup, collections and payment, and usually reply
 * by calling a named page callback through callJsMethod. Native code also notifies the page
 * through the same path, which posts each call onto the WebView. The host must set webView, and as
 * needed baseViewModel, dtype and dialogFragment, before replies or lookups work. UI steps run in
 * coroutines launched from the activity, and slow image work runs on Dispatchers.IO.
 */
package cn.telleto.android.digitize.repo.web.js

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.vm.LessonViewModel
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.gson.Gson
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppMarketApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseDialogFragment
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.js.WelderexBaseInterface
import com.welderex.web.view.WelderexWebView

import welderex.hub.AccountService
import welderex.hub.AnalyticsKeys
import welderex.hub.AppHub
import welderex.hub.AppVersion
import welderex.hub.CollectionDismissAction
import welderex.hub.DialogHelper
import welderex.hub.DictRepository
import welderex.hub.WordDbUtil
import welderex.hub.DictResourceCache
import welderex.hub.LogCallHelper
import welderex.hub.LogUtils
import welderex.hub.LocalStorageHelper
import welderex.hub.PromotionHub
import welderex.hub.UrlBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Js Bridge class
 * JsBridge和原生代码交互
 *
 * Js和原生交互的封装
 */
abstract   class BaseJsInterface constructor(
    val context: BaseActivity?
) : WelderexBaseInterface() {

    /**
     * Callback for a host that shows a word-search dialog for selected text; this class only
     * stores it in onWebClickSelectionListener and never calls it.
     */
    interface OnWebClickSelectionListener {
        fun onWebShowSearchWordDialog(selection: String)
    }


    /**
     * Target of every callJsMethod overload and of pauseWebAudioPlay; while it is null, each of
     * those calls does nothing because each goes through a safe call.
     */
    var webView: WelderexWebView? = null

    /** Sets [webView]; a plain WebView leaves it null. */
    open fun setWebView(view: android.webkit.WebView?) {
        // Because the cast is safe, passing a view of another class clears any webView set earlier
        // instead of keeping it.
        webView = view as? WelderexWebView
    }
    /**
     * getPageData casts this further to LessonViewModel for lesson lookups; any other
     * BaseViewModel makes that lookup yield null.
     */
    var baseViewModel: BaseViewModel? = null

    /** Sets [baseViewModel]; a view model of another kind leaves it null. */
    open fun setBaseViewModel(model: androidx.lifecycle.ViewModel?) {
        // As with setWebView, a model of another type replaces the previous value with null.
        baseViewModel = model as? BaseViewModel
    }
    /**
     * Fallback storage domain for setStorage and getStorage when the request has no domain; when
     * this is also null or empty, both use the literal "8027". It is also passed as is to
     * hasActiveProduct and getLessonIndexJson2.
     */
    var dtype: String? = null
    /**
     * When set, closeCurrentActivity dismisses this dialog instead of finishing the activity.
     */
    var dialogFragment: BaseDialogFragment? = null
    /**
     * Stored for hosts and subclasses; nothing in this class invokes it.
     */
    var onWebClickSelectionListener: OnWebClickSelectionListener? = null


    /**
     * 资源释放
     */
    abstract   fun release()

    /**
     * android调用JS方法，停止音频列表播放
     */
    fun stopAudioListPlay() {
        // Calls the page function stopPlayAudio with no arguments; like every callJsMethod, it is
        // dropped when webView is null.
        callJsMethod("stopPlayAudio")

    }

    /**
     * 调用JS方法，传递JSON对象参数
     */
    fun callJsMethod(name: String, jsonObject: JSONObject) {
        // Posting queues the call on the WebView's thread, so these overloads can be called from
        // bridge threads or coroutines. webView is read again inside the block because it may be
        // replaced or cleared before the runnable runs.
        webView?.post {
            webView?.callJsMethod(name, jsonObject)
        }
    }

    /**
     * 调用JS方法，传递字符串参数
     */
    fun callJsMethod(name: String, json: String) {
        // The string goes over as given; changeText quotes and escapes its text before it calls
        // this overload.
        webView?.post {
            webView?.callJsMethod(name, json)
        }
    }

    /**
     * 调用无参数的JS方法
     */
    fun callJsMethod(name: String) {
        // Used for notifications that carry no data, such as stopPlayAudio and onPaySuccess.
        webView?.post {
            webView?.callJsMethod(name)
        }
    }

    /**
     * 暂停页面中的音视频播放，并清除播放动画状态
     */
    fun pauseWebAudioPlay() {
        // The script pauses every audio and video element and removes the loading, ani1 and ani2
        // classes from .js-playSound elements, so play icons stop animating. runCatching only logs
        // a failure and keeps it from the caller. Unlike callJsMethod, this call is not posted, so
        // it runs on the caller's thread.
        val result = runCatching {
            webView?.evaluateJavascript(
                "(function() {\n    document.querySelectorAll('audio, video').forEach(m => m.pause());\n    document.querySelectorAll(\".js-playSound.loading\").forEach(el => {\n        el.classList.remove(\"loading\");\n    });\n    document.querySelectorAll(\".js-playSound.ani1\").forEach(el => {\n        el.classList.remove(\"ani1\");\n    });\n    document.querySelectorAll(\".js-playSound.ani2\").forEach(el => {\n        el.classList.remove(\"ani2\");\n    });\n})();",
                null
            )
        }
        result.exceptionOrNull()?.let {
            WelderexLogApi.exception(TAG, it)
        }
    }

    /**
     * 根据url获取MimeType，获取不到时返回text/html
     */
    fun getMimeType(url: String?): String? {
        // Only URLs that contain a dot are looked up, by extension through MimeTypeMap. For
        // example ".../index.html" gives extension html and text/html, while a URL with no dot, an
        // unknown extension or an exception all fall back to text/html. The declared type is
        // nullable, but the result is never null.
        var mimeType: String? = null
        if (url != null) {
            try {
                if (url.contains(".")) {
                    val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url)
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
        }
        if (mimeType.isNullOrEmpty()) {
            mimeType = "text/html"
        }
        WelderexLogApi.dLog("url: $url mimeType: $mimeType")
        return mimeType
    }


    /**
     * 原生返回按钮回调
     */
    @JavascriptInterface
    fun onPressBack() {
        WelderexLogApi.error(TAG, "onPressBack()")
        // With no activity the call does nothing; otherwise the back press runs inside a coroutine
        // launched from the activity rather than directly on the bridge thread.
        val context1 = context?:return
        context1.launch {
            context1.onBackPressed()
        }
    }

    /**
     * 字卡界面：原生WebView是否可见回调
     * @param show true 可见 false 不可见
     */
    @Throws(JSONException::class)
    fun onWebPageVisiable(show: Boolean) {
        // Not annotated for JavaScript, so only native code calls it. The flag reaches the page as
        // a string: show=false posts {"show":"0"} to onWebPageVisiable.
        WelderexLogApi.error(TAG, "onWebPageVisiable() show=" + show)
        val resultObj = JSONObject()
        resultObj.put("show", if (show) "1" else "0")
        callJsMethod("onWebPageVisiable", resultObj)
    }

    /**
     * 会员购买成功回调
     */
    fun onPaySuccess() {
        WelderexLogApi.error(TAG, "onPaySuccess()")
        // A payload-free notice sent to the page function onPaySuccess.
        callJsMethod("onPaySuccess")
    }

    /**
     * 小程序回调
     */
    @Throws(JSONException::class)
    fun onMiniProgramResp(value: String?) {
        // A null response sends nothing; otherwise the raw value is wrapped as {"resp": value}, so
        // the page gets it as a string field.
        LogCallHelper.logCall("onMiniProgramResp() cdata=", value, WelderexLogApi, TAG)
        if (value != null) {
            val resultObj = JSONObject()
            resultObj.put("resp", value)
            //js回调
            callJsMethod("onMiniProgramResp", resultObj)
        }
    }



    // ----------------------<@JavascriptInterface>---------------------------


    /**
     * 调用原生分享
     * @param data 分享数据
     * {"title":"","desc":"","img":"","url":""}
     */
    @JavascriptInterface
    fun sharePage(data: String?) {
        // Empty or null data returns at once, and a JSON parse error is caught and logged. Missing
        // keys read as empty strings through optString.
        LogCallHelper.logCall("sharePage():", data, WelderexLogApi, TAG)
        if (data == null || data.isEmpty()) {
            return
        }
        try {
            val json = JSONObject(data)
            val link = json.optString("url")
            val title = json.optString("title")
            // Checked after parsing, so malformed JSON is still logged when there is no activity.
            val context1 = context?:return
            val desc = json.optString("desc")
            val imgUrl = json.optString("img")
            context1.launch {
                // Every share uses the same file name, share_picture.png, in the directory
                // getFilePathIn returns for "image/". The download runs on Dispatchers.IO, and the
                // coroutine waits for the resulting path before it shows the share dialog.
                val filePath = LogUtils.FileUtils.getFilePathIn(context1, "image/") + "share_picture.png"
                val imagePath = async(Dispatchers.IO) {
                    downloadPictureTo(imgUrl,filePath)
                }.await()
                DialogHelper.DialogFactory.showShare(context1, title, desc, link, imagePath)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }

    }

    /**
     * 分享图片（base64图片数据或网络图片地址）
     */
    @JavascriptInterface
    fun sharePicture(cdata: String?) {
        // Accepts base64 imgData or a network imgUrl. imgData wins when both are set, and when
        // neither is set the loading indicator is shown and hidden with no dialog.
        WelderexLogApi.error(TAG, "sharePicture()")
        if (TextUtils.isEmpty(cdata)) {
            return
        }
        val context1 = context?:return
        // Loading is shown before parsing, so parse errors fall into the try. The final
        // hideLoading covers every path except the offline return, which hides the indicator
        // itself.
        context1.launch {
            context1.showLoading(R.string.loading, true)
            try {
                val data = JSONObject(cdata)
                val imgData = data.optString("imgData")
                val imgUrl = data.optString("imgUrl")
                if (imgData.isNotEmpty()) {
                    // Decoding runs on Dispatchers.IO; a null bitmap shows the share_error toast
                    // instead of the picture dialog.
                    val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                        decodeBase64Bitmap(imgData)
                    }
                    if (bitmap == null) {
                        WelderexAppUiApi.showToast(R.string.share_error)
                    } else {
                        DialogHelper.DialogFactory.showSharePicture(context1, bitmap)
                    }
                } else if (imgUrl.isNotEmpty()) {
                    // The network check comes before the download, so an offline device gets the
                    // network-error dialog instead of a failed-download toast.
                    if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.instance)) {
                        DialogHelper.DialogFactory.showNetworkError(context1)
                        context1.hideLoading()
                        return@launch
                    }
                    val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                        // Same outcome handling as the base64 branch: a null bitmap gives the
                        // share_error toast.
                        downloadBitmap(imgUrl)
                    }
                    if (bitmap == null) {
                        WelderexAppUiApi.showToast(R.string.share_error)
                    } else {
                        DialogHelper.DialogFactory.showSharePicture(context1, bitmap)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
            context1.hideLoading()
        }
    }

    /**
     * 在原生界面展示loading页面（可以调用closeLoadingPanel接口关闭）
     */
    @JavascriptInterface
    fun showLoadingPanel(cdata: String?) {
        LogCallHelper.logCall("showLoadingPanel ", cdata, WelderexLogApi, TAG)
        val context1 = context?:return
        context1.launch {
            // The raw cdata and this bridge go to handleShowLoadingPanel inside an activity
            // coroutine; parsing is left to that function.
            handleShowLoadingPanel(this@BaseJsInterface,cdata)
        }
    }

    /**
     * 关闭原生loading页面
     */
    @JavascriptInterface
    fun closeLoadingPanel() {
        WelderexLogApi.error(TAG, "closeLoadingPanel")
        val context1 = context?:return
        context1.launch {
            // Runs in an activity coroutine like showLoadingPanel, so a show followed by a close
            // is handled through the same launch path.
            context1.hideLoading()
        }
    }

    /**
     * 安卓原生显示toast
     */
    @JavascriptInterface
    fun showNativeToast(cdata: String?) {
        // Only a non-empty "message" field produces a toast; empty cdata, a missing key or
        // malformed JSON (which is logged) show nothing.
        WelderexLogApi.error(TAG, "showNativeToast():$cdata")
        try {
            if (TextUtils.isEmpty(cdata)) {
                return
            }
            val json = JSONObject(cdata)
            val message = json.optString("message")
            if (!TextUtils.isEmpty(message)) {
                WelderexAppUiApi.showToast(message)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }

    }

    /**
     * 前端日志输出到原生日志
     * {"log":""}
     */
    @JavascriptInterface
    fun consoleLog(cdata: String?) {
        // The whole payload is logged first, then the extracted log text again on its own, both at
        // error level.
        WelderexLogApi.error(TAG, "consoleLog():$cdata")
        if (TextUtils.isEmpty(cdata)) {
            return
        }
        try {
            val log = JSONObject(cdata).optString("log")
            if (!TextUtils.isEmpty(log)) {
                WelderexLogApi.error(TAG, log)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * 前端提交日志
     * {"type":"error|debug|其他","log":""}
     */
    @JavascriptInterface
    fun commitLogs(cdata: String?) {
        // Both "type" and "log" must be present, non-null and non-empty. For example
        // {"type":"error","log":"x"} goes to eLog, "debug" goes to dLog, and any other type such
        // as "info" goes to uLog.
        WelderexLogApi.error(TAG, "commitLogs():$cdata")
        if (TextUtils.isEmpty(cdata)) {
            return
        }
        try {
            val json = JSONObject(cdata)
            if (!json.isNull("type") && !json.isNull("log")) {
                val type = json.optString("type")
                val log = json.optString("log")
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(log)) {
                    if (type == "error") {
                        WelderexLogApi.eLog(log)
                    } else if (type == "debug") {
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

    /**
     * 设置应用缓存(类似js实现的localstorage)
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun setStorage(cdata: String?) {
        // Parse errors are not caught here and leave the method, as the Throws annotation
        // declares.
        LogCallHelper.logCall("setStorage():", cdata, WelderexLogApi, TAG)
        if (cdata == null || cdata.isEmpty()) {
            return
        }
        val cdataObj = JSONObject(cdata)
        // data must be a JSON object; each of its keys is written under the chosen domain.
        val dataStr = cdataObj.optJSONObject("data")
        val callback = cdataObj.optString("successCallback")
        val domain = cdataObj.optString("domain")
        var result = false
        if (dataStr != null) {
            val iterator = dataStr.keys()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    var value: String?
                    if (key.startsWith("kc_")) {
                        val tagInfo = dataStr.optJSONObject(key)
                        tagInfo.put("state", 2)
                        tagInfo.put("modify_time",(WelderexAppEnvApi.ts))//修改时间
                        value = tagInfo.toString()
                    } else {
                        value = dataStr.optString(key)
                    }
                    if (value != null) {
                        // Domain priority is the request's domain, then this bridge's dtype, then
                        // "8027". For example, with no domain and dtype "abc" the value is stored
                        // under "abc".
                        val dtype1 = if (domain != null && domain.isNotEmpty())  domain else
                            if (!dtype.isNullOrEmpty()) dtype!! else "8027"
                        // result keeps only the outcome of the last key written, and an empty or
                        // missing data object leaves it false.
                        result =
                            LocalStorageHelper.put(dtype1, key, value)
                    }
                }
            }
        }
        // Replies {"status":"1"} or {"status":"0"}, and only when successCallback is given.
        if (callback != null && callback.isNotEmpty()) {
            val resultObj = JSONObject()
            resultObj.put("status", if (result) "1" else "0")
            callJsMethod(callback, resultObj)
        }
    }

    /**
     * 获取应用缓存(类似js实现的localstorage)
     */
    @JavascriptInterface
    fun getStorage(cdata: String?) {
        // data is an array of key names. Each key's value is looked up and placed under the same
        // key in one result object, which then goes to successCallback.
        LogCallHelper.logCall("getStorage():", cdata, WelderexLogApi, TAG)
        if (cdata == null || cdata.isEmpty()) {
            return
        }
        try {
            val cdataObj = JSONObject(cdata)
            val domain = cdataObj.optString("domain")
            val callback = cdataObj.optString("successCallback")
            val dataJson = cdataObj.optJSONArray("data")
            val result = JSONObject()
            if (dataJson != null && dataJson.length() > 0) {
                val len = dataJson.length()
                for (i in 0 until len) {
                    val key = dataJson.optString(i)
                    val dtype1 =  if (domain != null && domain.isNotEmpty())  domain else
                        if (!dtype.isNullOrEmpty()) dtype!! else "8027"
                    var value:Any? = null
                    when(key){
                        "isVip",
                        ->value =  if (WelderexAppAuthApi.isAuthorize("2054912",false)) "1" else "0"
                        "isSubscribe",
                        ->{
                            // Checks for an active product with the logged-in user's uid and this
                            // bridge's dtype.
                            val finished = DBStudyBookApi.hasActiveProduct(WelderexAppAccountApi.getCurrentLoginUserUid(), dtype);

                            value =  if (finished)  "1" else "0"
                        }
                        "isAuthority",
                        ->value =  if (WelderexAppAuthApi.isAuthorize("2054912",true)) "1" else "0"
                        "learn_allContentIds",
                        ->{
                            // Puts whatever getKeysWithPrefix returns for the resolved domain into
                            // the reply as is.
                            value =  LocalStorageHelper.getKeysWithPrefix(dtype1)
                        }
                        "last_allContentIds",
                        "cur_allContentIds",
                        ->{
                            // These keys hold JSON array text; an empty stored string gives an
                            // empty array instead of a parse error.
                            val stored = LocalStorageHelper.getValue(dtype1, key)
                            if(stored.isEmpty()) {
                                value = JSONArray()
                            }else{
                                value = JSONArray(stored)
                            }
                        }
                        "last_version",
                        "cur_version",
                        ->{
                            // Version keys are returned as the raw stored string.
                            value = LocalStorageHelper.getValue(dtype1, key)
                        }
                        else ->{
                            // Any other key is read as JSON object text, as setStorage writes for
                            // kc_ keys. An empty value gives {}, and text that is not an object
                            // throws JSONException, which drops the whole reply.
                            val stored = LocalStorageHelper.getValue(dtype1, key)
                            if(stored.isEmpty()) {
                                value = JSONObject()
                            }else{
                                value = JSONObject(stored)
                            }
                        }
                    }
                    result.put(key, value)
                }
            }
            // The reply is sent even when data is missing or empty, as an empty object.
            callJsMethod(callback, result)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }

    }

    /**
     * 获取服务器时间
     * {"successCallback":"","failedCallback":""}
     * delta(serverTime - deviceTime)
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getTimeShift(cdata: String?) {
        // Without successCallback nothing is computed. delta is server time minus device time in
        // milliseconds: servertime 1,000,500 against a device clock of 1,000,000 gives 500,
        // meaning the server is half a second ahead.
        LogCallHelper.logCall("getServerTime():", cdata, WelderexLogApi, TAG)
        if (cdata == null || cdata.isEmpty()) {
            return
        }
        val json = JSONObject(cdata)
        val callback = json.optString("successCallback")
        val failedCallback = json.optString("failedCallback")
        if (callback == null || callback.isEmpty()) {
            return
        }
        val result = JSONObject()
        result.put("delta", (WelderexAppEnvApi.servertime - System.currentTimeMillis()))

        callJsMethod(callback, result)

    }

    /**
     * 获取环境变量
     */
    @JavascriptInterface
    fun getEnvironmentVariable(cdata: String?) {
        // The environment object is built before cdata is checked, and it is sent only when cdata
        // names a successCallback.
        LogCallHelper.logCall("getEnvironmentVariable():", cdata, WelderexLogApi, TAG)
        try {
            val resultObj = JSONObject()
            var versionName: String? = null
            try {
                // The release string is URL-encoded as UTF-8, so a space would become +; if
                // encoding fails, the raw string is used.
                versionName = URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                WelderexLogApi.exception(TAG, e)
                versionName = Build.VERSION.RELEASE
            }

            resultObj.put("os", versionName)
            resultObj.put("cid", WelderexAppEnvApi.clientId)
            resultObj.put("ver",AppVersion.VersionHelper.getVersionName())
            // ADID is always sent empty, and atype is sent as the number 8027.
            resultObj.put("ADID", "")
            resultObj.put("atype", 8027)
            resultObj.put("mod", Build.MODEL)
            resultObj.put("chn", WelderexAppEnvApi.channel)

            //增加服务器时间差（服务器时间-手机时间，单位ms），便于js和服务器时间同步
            resultObj.put("delta", (WelderexAppEnvApi.servertime - System.currentTimeMillis()))

            //用户uid，没有登录的时候不传递
            val userInfo = WelderexAppAccountApi.getLoginUserInfo()
            // uid is left out for a missing user, an empty uid or the uid "0".
            if (userInfo != null && !userInfo.uid.isNullOrEmpty() && userInfo.uid != "0") {
                resultObj.put("uid", userInfo.uid)
            }
            //获取用户已购授权
            val grantList = WelderexAppAuthApi.getUserOrderGrants(false)
            //将List格式转换为json
            val jsonArray = JSONArray()
            // bought_grant is added only when at least one grant exists, so the page must cope
            // with the key being absent.
            if (grantList != null && grantList.isNotEmpty()) {
                for (grant in grantList) {
                    jsonArray.put(grant)
                }
                resultObj.put("bought_grant", jsonArray)
            }

            //JS回调告诉环境参数
            if (cdata != null && cdata.isNotEmpty()) {
                val cdataObj = JSONObject(cdata)
                val successCallback = cdataObj.optString("successCallback")
                val failedCallback = cdataObj.optString("failedCallback")
                if (successCallback != null && successCallback.isNotEmpty()) {
                    callJsMethod(successCallback, resultObj)
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }

    }

    /**
     * 前端关闭当前页面回调
     */
    @JavascriptInterface
    fun closeCurrentActivity() {
        WelderexLogApi.error(TAG, "closeCurrentActivity")
        // A set dialogFragment takes priority: only the dialog is dismissed and the activity stays
        // open.
        if (dialogFragment == null) {
            context?.finish()
        } else {
            dialogFragment?.dismiss()
        }

    }

    /**
     * 请求登录
     */
    @JavascriptInterface
    fun requestLogin() {
        WelderexLogApi.error(TAG, "requestLogin()")
        // A logged-in user gets a toast instead of the account screen; otherwise the account
        // module opens with this activity, which may be null.
        if (WelderexAppAccountApi.isLogin()) {
            WelderexAppUiApi.showToast(R.string.user_has_login)
            return
        }
        BaseApplication.instance.openAccountModule(context, null, null, null)

    }


    // -------------------------------


    /**
     * 保存图片（base64图片数据或网络图片地址）
     */
    @JavascriptInterface
    fun savePicture(cdata: String?) {
        // Follows the same steps as sharePicture: base64 imgData takes priority over imgUrl, the
        // save runs on Dispatchers.IO between showLoading and hideLoading, and an offline device
        // gets the network-error dialog for a URL.
        LogCallHelper.logCall("savePicture ", cdata, WelderexLogApi, TAG)
        if (cdata == null || cdata.isEmpty()) {
            return
        }
        val context1 = context?:return
        context1.launch {
            context1.showLoading(R.string.loading, true)
            try {
                val data = JSONObject(cdata)
                val imgData = data.optString("imgData")//base64
                val imgUrl = data.optString("imgUrl")
                if (imgData.isNotEmpty()) {
                    withContext(Dispatchers.IO) {
                        saveBase64Image(imgData)
                    }
                } else if (imgUrl.isNotEmpty()) {
                    if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.instance)) {
                        DialogHelper.DialogFactory.showNetworkError(context1)
                        context1.hideLoading()
                        return@launch
                    }
                    withContext(Dispatchers.IO) {
                        saveRemoteImage(imgUrl)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
            context1.hideLoading()
        }
    }


    /**
     * 检查更新
     */
    @JavascriptInterface
    fun updateAppVersion() {
        WelderexLogApi.error(TAG, "updateAppVersion()")
        // Passes the possibly null activity to NetworkRepository; nothing is returned to the page.
        NetworkRepository.checkUpdate(context)
    }

    /**
     * 获取应用当前版本
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getAppVersion(cdata: String?) {
        // Replies {"appVersion": name} to successCallback; without a callback nothing is sent.
        LogCallHelper.logCall("getAppVersion():", cdata, WelderexLogApi, TAG)
        if (cdata == null || cdata.isEmpty()) {
            return
        }

        val json = JSONObject(cdata)
        val callback = json.optString("successCallback")
        val error = json.optString("failedCallback")
        if (callback == null || callback.isEmpty()) {
            return
        }
        val appVersion = JSONObject()
        appVersion.put("appVersion",AppVersion.VersionHelper.getVersionName())
        callJsMethod(callback, appVersion)
    }

    /**
     * 某个应用是否已安装
     * {"appId":"","successCallback":""}
     */
    @JavascriptInterface
    fun isOtherAppInstalled(cdata: String?) {
        LogCallHelper.logCall("isOtherAppInstalled ", cdata, WelderexLogApi, TAG)
        if (cdata == null || cdata.isEmpty()) {
            return
        }
        try {
            val json = JSONObject(cdata)
            val appId = json.optString("appId")
            val successCallback = json.optString("successCallback")
            // status is the number 1 or 0, unlike most replies here, which send the strings "1"
            // and "0". Any Throwable from the check is caught and logged.
            val status = if (WelderexAppMarketApi.isOtherAppInstalled(appId)) 1 else 0
            //将boolean转化称为JSONObject
            val jsobj = JSONObject()
            jsobj.put("status", status)
            callJsMethod(successCallback, jsobj)
        } catch (e: Throwable) {
            WelderexLogApi.exception(TAG, e)
        }

    }

    @JavascriptInterface
    fun openNativeActivity(cdata: String?) {
        // Every key with a non-empty string value, clickType included, is copied into a flat map
        // that PromotionHub dispatches. A missing or empty clickType stops here, and null or
        // malformed cdata fails in the JSONObject constructor and is logged.
        LogCallHelper.logCall("openNativeActivity ", cdata, WelderexLogApi, TAG)
        try {
            val jsonObject = JSONObject(cdata)
            val clickType = jsonObject.optString("clickType")
            if (clickType.isNullOrEmpty()) return
            val data = HashMap<String, String>()
            val it = jsonObject.keys()
            while (it.hasNext()) {
                val key = it.next()
                if (!TextUtils.isEmpty(key)){
                    val value = jsonObject.optString(key)
                    if (!TextUtils.isEmpty(value)){
                        data[key] = value
                    }
                }
            }
            PromotionHub.logic.dispatchPromotionEvents2(context, data)
        }catch (e:Exception){
            WelderexLogApi.exception(TAG, e)
            return
        }

    }

    /**
     * 打开应用市场
     * {"packageName":"com.package.name"}
     */
    @JavascriptInterface
    fun openMarket(cdata: String?) {
        // With no cdata or no packageName the default market page opens; otherwise the page for
        // that package opens.
        LogCallHelper.logCall("openMarket ", cdata, WelderexLogApi, TAG)
        try {
            if (TextUtils.isEmpty(cdata)) {
                WelderexAppMarketApi.openMarket()
                return
            }
            val data = JSONObject(cdata)
            val packageName = data.optString("packageName")

            if (packageName == null || packageName.isEmpty()) {
                WelderexAppMarketApi.openMarket()
            } else {
                WelderexAppMarketApi.openMarket(packageName)
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }

    }

    /**
     * 原生打开小程序
     */
    @JavascriptInterface
    fun openApplets(cdata: String?){
        WelderexLogApi.error(TAG, "openApplets cdata=$cdata")
        if (TextUtils.isEmpty(cdata)){
            return
        }
        try {
            // When isWechatInstalled is false, only a uLog event is recorded and the request still
            // goes ahead.
            if (!WelderexAppShareApi.isWechatInstalled()) {
                WelderexLogApi.uLog("notice_push_act_app_10")
            }

            val data = JSONObject(cdata)
            // Two spellings are accepted: path falls back to miniProgramPath, and miniprogramType
            // falls back to miniProgramType.
            val id = data.optString("appletId")
            var path = data.optString("path")
            if (path.isNullOrEmpty()){
                path = data.optString("miniProgramPath")
            }
            var miniProgramType = data.optString("miniprogramType")
            if (miniProgramType.isNullOrEmpty()){
                miniProgramType = data.optString("miniProgramType")
            }

            // User tag data is parsed with Gson into AppUserLabelInfo; a null result leaves out
            // the role, stage and grade parameters.
            val json = WelderexAppEnvApi.userTagData
            val userLabelInfo = Gson().fromJson(json,AppUserLabelInfo::class.java)

            val query = StringBuilder()
            AppHub.initWechatApi2()
            // The query always starts with ?atype=8027, so it is never empty and is added to any
            // non-null path. For example, path "pages/a" with role r and grade g becomes
            // "pages/a?atype=8027&role=r&grade=g".
            query.append("?atype=8027")
            userLabelInfo?.apply {
                query.append("&role=$role")
                if (!schoolStage.isNullOrEmpty()){
                    query.append("&kid_educational_stage=${schoolStage}")
                }
                if (!grade.isNullOrEmpty()){
                    query.append("&grade=${grade}")
                }
            }

            // A nested query object adds typeurl and title after the user parameters, each empty
            // when absent.
            data.optJSONObject("query")?.apply {
                val typeUrl = optString("typeurl")
                val title = optString("title")
                query.append("&typeurl=$typeUrl&title=$title")
            }
            if (query.isNotEmpty()&&path!=null){
                path += query
            }
            WelderexLogApi.error(TAG, "打开小程序：参数：${query} ，版本：${miniProgramType}")
            WelderexAppShareApi.openApplets(id, path, miniProgramType)
        }catch (e:JSONException){
            WelderexLogApi.exception(TAG, e)
        }
    }

    /**
     * 设置弹窗蒙版透明度
     */
    @JavascriptInterface
    fun updateDialogDimAmount(cdata: String?) {
        LogCallHelper.logCall("updateDialogDimAmount ", cdata, WelderexLogApi, TAG)
        val context1 = context?:return
        context1.launch {
            // Parsing and applying the dim amount happen in handleUpdateDialogDimAmount, run in an
            // activity coroutine with this bridge as the first argument.
            handleUpdateDialogDimAmount(this@BaseJsInterface,cdata)
        }
    }

    /**
     * 显示应用内Web弹窗
     * @param cdata
     */
    @JavascriptInterface
    fun onWebDialogShow(cdata: String?) {
        LogCallHelper.logCall("onWebDialogShow ", cdata, WelderexLogApi, TAG)
        val context1 = context?:return
        context1.launch {
           // Building and showing the web dialog is left to handleWebDialogShow, which gets this
           // bridge and the raw cdata.
           handleWebDialogShow(this@BaseJsInterface,cdata)
        }

    }


    /**
     * 选中文字后，点击菜单功能指示（复制）
     * @param selectionText
     */
    @JavascriptInterface
    fun getSelectCallback(selectionText: String?) {
        LogCallHelper.logCall("getSelectCallback() value=", selectionText, WelderexLogApi, TAG)
        if (selectionText == null || selectionText.isEmpty()) {
            return
        }
        //只做复制功能
        val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //Initialize content
        var content = selectionText
        // Copies at most the first 200 characters; a 250-character selection copies characters 0
        // to 199.
        if (selectionText.length >= 200) {//如果复制内容超过200字符，则部分复制
            content = selectionText.substring(0, 200)
        }

        // The copy_limit snackbar depends on the length after trimming whitespace, while the cut
        // above uses the raw length.
        if (TextUtils.getTrimmedLength(selectionText) >= 200) {
            context?.showSnackbar(context.getString(R.string.copy_limit))
        }

        //Save into memory
        val mClipData = ClipData.newPlainText("web_clip", content)
        //hold to the memory
        cmb.setPrimaryClip(mClipData)
        // The toast confirms the copy whether or not the text was cut.
        WelderexAppUiApi.showToast(R.string.copy_text_finish)

    }

    /**
     * 退出应用
     */
    @JavascriptInterface
    fun exitApp() {
        val app = BaseApplication.instance
        // Ends the whole application through BaseApplication, not just this page.
        app.exitApplication()

    }

    /**
     * 接入原生支付
     */
    @JavascriptInterface
    fun requestNativePay(pcData: String?) {
        LogCallHelper.logCall("requestNativePay ", pcData, WelderexLogApi, TAG)

        val context1 = context?:return
        context1.launch {
            // The raw payment payload goes to handleNativePay in an activity coroutine; nothing is
            // parsed here.
            handleNativePay(this@BaseJsInterface,pcData)
        }

    }

    /**
     * 修改前端文本
     */
    fun changeText(text: String) {
        WelderexLogApi.error(TAG, "changeText")
        try {
            var text = text
            // Backslashes are escaped first so the ones added for quotes are not doubled; the text
            // is then wrapped in single quotes as a JS string literal. For example, it's becomes
            // 'it\'s'.
            text = text.replace("\\", "\\\\").replace("'", "\\'")
            text = "'$text'"
            callJsMethod("changeText", text)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }

    }

    /**
     * 点击取词，弹出词典
     */
    @JavascriptInterface
    open fun popupDict(cdata: String?) {
        // The character next to the tap decides the lookup: the first character of nextText, or
        // the last of prevText when nextText is empty. An English letter leads to an online
        // lookup, and anything else to a search in the local dictionary.
        LogCallHelper.logCall("popupDict data: ", cdata, WelderexLogApi, TAG)
        try {
            val jsonObject = JSONObject(cdata)
            val prevText = jsonObject.optString("prevText")
            val nextText = jsonObject.optString("nextText")
            if ((prevText == null || prevText.isEmpty()) && (nextText == null || nextText.isEmpty())) {
                return
            }
            var preLetter : Char? =  null
            if (nextText != null && nextText.isNotEmpty()) {
                preLetter = nextText.firstOrNull()
            } else if (prevText != null) {
                preLetter = prevText.lastOrNull();
            }
            if (preLetter == null) return
            val isEngPattern = WelderexAppStringApi.isEnglishLetter(preLetter)
            if (isEngPattern) {
                //联网查词
                val data = NetworkRepository.requestClickWord(null,null,prevText,nextText)?:return
                WelderexLogApi.info(TAG, "CLICK_WORD = " + data.toString(Charsets.UTF_8))
                //{"code":0,"message":"","data":{"uwid":["8"]}}
                val jsonOb = JSONObject(data.toString(Charsets.UTF_8))
                val dataObj = jsonOb.optJSONObject("data")
                val uwidList = dataObj.optJSONArray("uwid")?:return
                // Each element of data.uwid becomes a string search key, so numeric and string
                // uwids are handled alike.
                val searchKeys = ArrayList<String>()
                for (i in 0 until uwidList.length()) {
                    val srcArray = uwidList.get(i)
                    searchKeys.add(srcArray.toString())
                }
                val context1 = context?:return
                context1.launch {
                    handleEnglishPopup(this@BaseJsInterface,searchKeys,preLetter)
                }
                // Returning here keeps the English path from also reaching the local dictionary
                // search below.
                return

            }
            //查词词典不存在，不处理
            val dict = DictResourceCache.findCikuDict(".dict")?:return
            var dictData = dict.searchByClick(prevText, nextText)
            val splitArray = dictData?.split("\t")?: ArrayList<String>()
            if (splitArray.isEmpty()) return
            val recommendList = ArrayList<String>()
            recommendList.addAll(splitArray)
            val context1 = context?:return
            context1.launch {
                handlePopupDictWords(this@BaseJsInterface,recommendList,preLetter)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }

    }

    /**
     * 取词弹窗回调
     */
    open fun popupDictCallback(success: Boolean, value: String? = "") {
        // Passes the popup result to handlePopupDictCallback in an activity coroutine; value
        // defaults to an empty string.
        try {
            val context1 = context?:return
            context1.launch {
                handlePopupDictCallback(this@BaseJsInterface, success, value)
            }
        } catch (e: Exception) {
            WelderexLogApi.error(TAG, e.message)
        }
    }


    //供js调用，调用返回单词的详情
    @JavascriptInterface
    @Throws(JSONException::class)
    open fun getPageData(cdata:String?){
        // Works in two modes. Without a data object it replies with request parameters: cid, uid
        // and auth for a logged-in user, plus common parameters. With a data object it looks up an
        // entry and replies with that entry's JSON.
        if (!cdata.isNullOrEmpty()){
            WelderexLogApi.nLog(TAG + " getPageData() cdata = " + cdata)
            try {
                val json = JSONObject(cdata)
                val data = json.optJSONObject("data")
                val callBack = json.optString("successCallback")
                var json_resString :String?  = null
                if (data == null) {
                    val searchData = JSONObject()
                    searchData.put("cid",WelderexAppRequestApi.cid)

                    val userInfo = AccountService.accountInfo
                    if (!userInfo.uid.isNullOrEmpty() && userInfo.uid != "0") {
                        searchData.put("uid", userInfo.uid)
                        searchData.put("auth", userInfo.auth)
                    }
                    //android端加上公共参数
                    UrlBuilder.addCommonParams(searchData)

                    json_resString = searchData.toString()
                    WelderexLogApi.error(TAG, "onGetPageDataSuccess")
                } else {
                    val type = data.optString("type")
                    val packagetype = data.optString("packagetype")
                    val packageid = data.optString("packageid")
                    val currentId = data.optString("currentid")
                    val path = data.optString("path")
                    var idIsNumber = WelderexAppStringApi.isNumber(currentId)
                    // Lesson packages with a path use the LessonViewModel index. Otherwise a
                    // numeric currentid is searched as a uwid and any other id as a key, in the
                    // dictionary named packageid.packagetype; packageid "p1" with packagetype
                    // "lesson" opens "p1.lesson".
                    if (packagetype == "lesson") {
                        if (path != null && path.isNotEmpty()) {
                            //获取lessonid id
                            var lessonInfo = (baseViewModel as? LessonViewModel)?.getLessonIndexJson2(dtype, packageid, path)
                            json_resString = lessonInfo
                        } else if (idIsNumber) {
                            json_resString =
                                WelderexAppLexiconApi.getADict(packageid + "." + packagetype)?.searchByUwidText(currentId)
                        } else {
                            json_resString =
                                WelderexAppLexiconApi.getADict(packageid + "." + packagetype)?.searchByKeyText(currentId)
                        }
                    } else if (packageid != null && packageid.isNotEmpty()) {
                        // Non-lesson packages use the same dictionary naming, but the key search
                        // prefers path over currentid when path is set.
                        if (idIsNumber) {
                            json_resString =
                                WelderexAppLexiconApi.getADict(packageid + "." + packagetype)?.searchByUwidText(currentId)
                        } else {
                            json_resString =
                                WelderexAppLexiconApi.getADict(packageid + "." + packagetype)?.searchByKeyText(
                                    if(path.isNullOrEmpty())currentId else path
                                )
                        }
                    } else {
                        // Without a packageid, the cached dictionary found for "." plus
                        // packagetype is searched instead.
                        if (idIsNumber) {
                            json_resString =
                                DictResourceCache.findCikuDict("." + packagetype)?.searchByUwidText(currentId)
                        } else {
                            json_resString =
                                DictResourceCache.findCikuDict("." + packagetype)?.searchByKeyText(
                                    if(path.isNullOrEmpty()) currentId else path
                                )
                        }
                    }

                    WelderexLogApi.info(TAG, "getPageData() currentid = $currentId packagetype = $packagetype dictDataString = $json_resString type = $type")
                }
                // A null result, such as a missing dictionary or no match, sends no reply. The
                // text must parse as a JSON object, or the exception is logged.
                if (json_resString != null) {
                    val resultObj = JSONObject(json_resString)
                    callJsMethod(callBack, resultObj)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
        }
    }

    //搜藏本批量查询
    @JavascriptInterface
    open fun getScbStatus(cdata : String?){
        // The reply key here is callBack, not successCallback. Words and sentences go through the
        // same check into one map from text to "1" or "0", sent as {"scbStatus":{...}}; a text
        // that is listed twice keeps a single entry.
        if (cdata != null && cdata.isNotEmpty()) {
            LogCallHelper.logCall("getScbStatus cdata: ", cdata, WelderexLogApi, TAG)
            try {
                val json = JSONObject(cdata)
                val wordList = json.optJSONArray("word")
                val sentenceList = json.optJSONArray("sentence")
                val callBack = json.optString("callBack")
                if ((wordList == null && sentenceList == null) || callBack == null || callBack.isEmpty()) {
                    return
                }
                val statesObj = JSONObject()
                if (wordList != null && wordList.length() > 0) {
                    val len = wordList.length()
                    for (i in 0 until len) {
                        val word = wordList.getString(i)
                        statesObj.put(word, if(DBCollectionApi.isWordInCollection(word))  "1" else "0")
                    }
                }
                if (sentenceList != null && sentenceList.length() > 0) {
                    val len = sentenceList.length()
                    for (i in 0 until len) {
                        val word = sentenceList.getString(i)
                        statesObj.put(word, if (DBCollectionApi.isWordInCollection(word))  "1" else "0")
                    }
                }
                val resultObj = JSONObject()
                resultObj.put("scbStatus", statesObj)
                callJsMethod(callBack, resultObj)
            } catch (e: JSONException) {
                WelderexLogApi.exception(TAG, e)
            }

        }


    }


    /**
     * 收藏单词
     */
    @JavascriptInterface
    open fun addScb(cdata : String?){
        // Needs both uwid and successCallback. A user who is not logged in, when
        // isEducationalDevicesFreeApp is false, gets a sign-in prompt instead of a collection.
        if (cdata != null && cdata.isNotEmpty()) {
            WelderexLogApi.error(TAG, "addScb cdata: $cdata")
            try {
                //cdata格式为：{"uwid":"","dtype":"","parentuwid":"","successCallback":"","source":"","keypath":""}
                val json = JSONObject(cdata)
                val uwid = json.optString("uwid")
                val dType = json.optString("dtype")
                val parentuwid = json.optString("parentuwid")
                val successCallback = json.optString("successCallback")
                val source = json.optString("source")
                val keyPath = json.optString("keypath")
                if (TextUtils.isEmpty(uwid) || TextUtils.isEmpty(successCallback)) {
                    return
                }
                uwid?.let {
                    AnalyticsKeys.track(it, "app_26_")
                }

                if (!WelderexAppAccountApi.isLogin() && !WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
                    val context1 = context?:return
                    context1.launch {
                        DialogHelper.DialogFactory.showCommonDialogTwoTitles(context1, null, R.string.add_collection_after_sign_on, R.string.sign_on_now,
                            SignOnPromptAction(this@BaseJsInterface))
                    }
                } else {
                    //source 代表从对应端收藏的类别
                    var collectionType = if (source == "1") 5 else 1

                    if (collectionType == 1) {
                        if (WordDbUtil.isExcludedUwid(uwid ?: "", WelderexAppEnvApi.getGtypeId().toString())) {
                            collectionType = 7
                        }
                    } else {
                        if (DictRepository.containsUwid(uwid, WelderexAppEnvApi.getGtypeId().toString())) {
                            collectionType = 1
                        }
                    }

                    // Checked before adding, so a word already collected goes to the chooser
                    // instead of being added again.
                    val isWordInCollection = DBCollectionApi.isWordInCollection(uwid)

                    val defaultCollectionFID = DBCollectionApi.getDefaultCollectionFid(collectionType)

                    // The word is added directly only when the default collection exists, the word
                    // is not yet collected and the default fid is not 99999. The reply then reads
                    // in_scb back from the database instead of assuming the add worked.
                    if (DBCollectionApi.getCollectionByFid(collectionType, defaultCollectionFID) != null && !isWordInCollection && defaultCollectionFID != 99999) {
                        DBCollectionApi.addCollectionWord(collectionType, defaultCollectionFID, uwid)
                        try {
                            //判断是否已收藏
                            val isInScb = DBCollectionApi.isWordInCollection(uwid)
                            val resObj = JSONObject()
                            resObj.put("uwid", uwid)
                            resObj.put("in_scb", if (isInScb) "1" else "0")
                            WelderexLogApi.error(TAG, "$successCallback---$resObj")
                            callJsMethod(successCallback, resObj)
                        }catch (e : JSONException){
                            WelderexLogApi.exception(TAG,e)
                        }
                    } else {// 如果收藏不存在、已收藏或默认收藏不可用，直接打开选择收藏界面
                        val context1 = context?:return
                        context1.launch {
                            val fragment: AppBaseDialogFragment? = DialogHelper.DialogFactory.showAddCollection(
                                context1, collectionType, uwid)
                            // The chooser gets a CollectionDismissAction holding the uwid and
                            // successCallback as its dismissCallback.
                            fragment?.dismissCallback = CollectionDismissAction(
                                this@BaseJsInterface, uwid, successCallback)
                        }
                    }
                }
            } catch (e: JSONException) {
                WelderexLogApi.exception(TAG,e)
            }

        }

    }


    companion object {

        /**
         * Resolved from BaseJsInterface itself, so log lines carry this name even for subclasses.
         */
        val TAG : String by lazy { BaseJsInterface::class.java.simpleName }
        const val URL_PREFIX = "https://localhost/"
        const val URL_EXTRA = "extras/"
        const val INDEX_HTML = "index.html"
        const val PASTE_BOARD_HTML = "pasteboard/pasteboard.html"

    }
}
