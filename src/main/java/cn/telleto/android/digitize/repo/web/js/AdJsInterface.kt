/*
 * Bridges an ad WebView and native code. Methods marked @JavascriptInterface receive JSON strings
 * from the page and parse them. Depending on the message they invoke a host-set callback, open a
 * native screen or the market, or reply by calling the JS function named in the payload's
 * successCallback through callJsMethod. The host pushes data into the page with brigeGetData.
 * Callbacks are nullable, so a message whose callback is unset does nothing. Work that needs the
 * hosting activity first checks that context is an AdWebDetailActivity.
 */
package cn.telleto.android.digitize.repo.web.js

import android.webkit.JavascriptInterface
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.auth.ui.AdWebDetailActivity
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppMarketApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.db.pojo.AppSpreadingInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AdAssets
import welderex.hub.AccountLoginHelper
import welderex.hub.MembershipAuth
import org.json.JSONException
import org.json.JSONObject

/**
 * 廣告 WebView 的 JS bridge。
 */
class AdJsInterface(context: BaseActivity?, val viewModel: BaseViewModel) : BaseJsInterface(context) {

    companion object {
        private val TAG: String by lazy { "AdJsInterface" }
    }

    /**
     * Forwards release to the bridge's webView, if there is one.
     */
    override fun release() { webView?.release() }

    /**
     * Invoked when tellNative receives type "active_dialog".
     */
    var onActiveDialogActionCallback: (() -> Unit)? = null
    /**
     * Invoked when tellNative receives type "dailyWord".
     */
    var onDailyWordStudyCallback: (() -> Unit)? = null
    /**
     * Receives the raw, unparsed adviceCouponResult payload.
     */
    var onAdviceCouponResultCallback: ((String) -> Unit)? = null

    /** 提供 svgText 的資料來源。 */
    var onSvgDataRequest: (() -> String?)? = null

    var urlPrefixReplacement: String? = null

    /**
     * Data is parsed before the atype check, so invalid JSON is never forwarded. For atype 10032
     * the original string goes to "brigeGetData" unchanged. Otherwise the key is added: key "a"
     * with data {"x":1} sends {"x":1,"key":"a"} to "loadNewSvg".
     */
    fun brigeGetData(key: String, data: String) {
        if (data.isEmpty()) return
        try {
            val js = JSONObject(data)
            if (WelderexAppEnvApi.atypeId == 10032) {
                callJsMethod("brigeGetData", data); return
            }
            js.put("key", key)
            callJsMethod("loadNewSvg", js)
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getSvg(cdata: String?) {
        WelderexLogApi.error(TAG, "getSvg cdata: " + cdata)
        // A reply is sent only when data.key is present. It carries that key, a fixed aniSpeedRate
        // "2" and svgText from onSvgDataRequest; with org.json, putting a null value removes the
        // entry, so with no provider set svgText is left out.
        if (cdata.isNullOrEmpty()) return
        val obj = try { JSONObject(cdata) } catch (e: JSONException) { WelderexLogApi.exception(TAG, e); return }
        if (!obj.has("data")) return
        val key: String? = obj.optJSONObject("data")?.optString("key")
        val successCallback = obj.optString("successCallback")
        if (key.isNullOrEmpty()) return
        val rspObj = JSONObject()
        rspObj.put("key", key)
        rspObj.put("aniSpeedRate", "2")
        rspObj.put("svgText", onSvgDataRequest?.invoke())
        callJsMethod(successCallback, rspObj)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun tellNative(cdata: String?) {
        WelderexLogApi.error(TAG, "tellNative cdata = " + cdata)
        if (cdata == null) return
        val obj = try { JSONObject(cdata) } catch (e: JSONException) { WelderexLogApi.exception(TAG, e); return }
        val key: String? = obj.optString("type")
        if (key == null) return
        // Types other than these, and "goWx", are ignored.
        when (key) {
            "active_dialog" -> {
                onActiveDialogActionCallback?.invoke()
            }
            "goWx" -> { }
            "dailyWord" -> {
                onDailyWordStudyCallback?.invoke()
            }
            "login" -> {
                // prepareLogin runs before the account screen opens; context is passed as is, even
                // when null.
                AccountLoginHelper.prepareLogin()
                BaseApplication.openAccount(context, null, null, null)
            }
        }
    }

    @JavascriptInterface
    fun adviceCouponResult(cdata: String) {
        WelderexLogApi.error(TAG, "adviceCouponResult():" + cdata)
        // An empty payload is dropped; otherwise the string reaches the callback without being
        // parsed.
        if (cdata.isEmpty()) return
        onAdviceCouponResultCallback?.invoke(cdata)
    }

    @JavascriptInterface
    fun closeCouponRulePage() {
        WelderexLogApi.error(TAG, "closeCouponRulePage()")
        val activity = context
        // Outside an AdWebDetailActivity this call does nothing.
        if (activity is AdWebDetailActivity) {
            activity.closeRulePage()
        }
    }

    @JavascriptInterface
    fun getAppPage(cdata: String) {
        if (cdata.isNotEmpty()) {
            WelderexLogApi.error(TAG, "getAppPage():" + cdata)
            // getString throws on any missing field among package, scheme, url and linkUrl;
            // runCatching logs the exception and no app is opened. The scheme is read only so that
            // it must be present.
            runCatching {
                val data = JSONObject(cdata).optJSONObject("data")
                val packageName = data.getString("package")
                data.getString("scheme")
                val url = data.getString("url")
                val linkUrl = data.getString("linkUrl")
                val info = AppSpreadingInfo()
                info.pkgname = packageName
                info.apk_durl = url
                info.tips_url = linkUrl
                info.spread_type = 3
                // With no context, nothing is opened.
                context?.let { WelderexAppMarketApi.openPromotionApp(it, info) }
            }.exceptionOrNull()?.let { WelderexLogApi.exception(TAG, it) }
        }
    }

    @JavascriptInterface
    fun getCouponRule(cdata: String) {
        WelderexLogApi.error(TAG, "getCouponRule():" + cdata)
        if (cdata.isEmpty()) return
        try {
            val obj = JSONObject(cdata)
            // A missing type or successCallback throws JSONException, which is logged, and no
            // reply is sent.
            val type = obj.getString("type")
            val successCallback = obj.getString("successCallback")
            val activity = context
            if (activity is AdWebDetailActivity) {
                // Rules are read by the activity's ad id; with no file there is no reply.
                // Otherwise the bytes are decoded as UTF-8 and returned as {type, data}.
                val rules = AdAssets.readFile(activity.adId.toString(), "rules")
                if (rules != null) {
                    val rulesText = String(rules, Charsets.UTF_8)
                    val rspObj = JSONObject()
                    rspObj.put("type", type)
                    rspObj.put("data", rulesText)
                    callJsMethod(successCallback, rspObj)
                }
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JavascriptInterface
    fun getLogin(cdata: String) {
        WelderexLogApi.error(TAG, "getLogin():" + cdata)
        if (cdata.isEmpty()) return
        try {
            val obj = JSONObject(cdata)
            val successCallback = obj.getString("successCallback")
            val rspObj = JSONObject()
            // state is 1 or 0; uid and auth are added only when logged in, while dtype, atype and
            // cid are always sent.
            rspObj.put("state", if (WelderexAppAccountApi.isLogin()) 1 else 0)
            if (WelderexAppAccountApi.isLogin()) {
                rspObj.put("uid", WelderexAppAccountApi.getCurrentLoginUserUid())
                val account = WelderexAppAccountApi.getLoginUserInfo()
                rspObj.put("auth", account?.auth)
            }
            rspObj.put("dtype", 8207)
            rspObj.put("atype", 8027)
            rspObj.put("cid", WelderexAppRequestApi.cid)
            callJsMethod(successCallback, rspObj)

        } catch (e: JSONException) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    @JavascriptInterface
    fun requestPermission(data: String) {
        WelderexLogApi.error(TAG, "requestPermission cdata: " + data)
        try {
            val obj = JSONObject(data)
            // Example: {"data":{"key":"k"},"successCallback":"cb"} gives key "k"; without a
            // non-null data object the top-level key is used.
            val key = if (!obj.isNull("data")) {
                obj.optJSONObject("data").optString("key")
            } else {
                obj.optString("key")
            }
            val successCallback = obj.optString("successCallback")
            // Both a key and a callback are required; otherwise it returns without replying.
            if (key.isNullOrEmpty() || successCallback.isNullOrEmpty()) return

            val resultObj = JSONObject()
            resultObj.put("key", key)
            // canFreeUse decides the permission flag. When it allows use, MembershipAuth records
            // the grant before the reply is sent. Any Exception is logged and leaves the page
            // without a reply.
            val freeUse = viewModel.canFreeUse(context, 105, key)
            resultObj.put("permission", if (freeUse) 1 else 0)
            if (freeUse) {
                MembershipAuth.grantPermission(105, key)
            }
            callJsMethod(successCallback, resultObj)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }
}
