/*
 * Connects a web page to the app: it feeds the page its initial JSON through loadInitData, exposes
 * getCode and login to JavaScript, and resolves the page's resource requests. Callback names sent
 * by the page are kept in fields so results can be delivered later, while login answers at once
 * when a user is already signed in. Resource loading tries a per-domain cache, a bundled
 * dictionary and then the network, in that order. A separate path forwards certain php URLs as
 * string requests.
 */
package welderex.hub

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.JavascriptInterface
import androidx.annotation.WorkerThread
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WebJsBridge2(activity: AppDispatcherActivity?) :
    BaseWebJsBridge(activity) {

    /**
     * JavaScript function name from the last getCode call, stored before the camera permission is
     * requested.
     */
    var getCodeCallback: String? = null
    /**
     * Set only when login has to start the login flow; it holds the page's success callback name.
     */
    var loginCallback: String? = ""
    var pendingCallback: String? = null

    /**
     * word selects the page kind; a null or unlisted word sends nothing. line1, enabledTags and
     * history are read only for coupon_hongbao_list, and serverData is modified in place.
     */
    fun prepareInitData(
        word: String?, serverData: JSONObject, line1: String?,
        enabledTags: ArrayList<String>?, history: String?, domain: String
    ) {
        var initData: JSONObject? = null
        if (word != null) {
            try {
                when (word) {
                    "notice_data" -> {
                        // Ad detail pages get the full assembled envelope rather than the
                        // loadSearchHistoryWords wrapper used by the other cases.
                        initData = assembleAdDetailData2(serverData)
                    }

                    "coupon_list" -> {
                        serverData.put("pageType", "couponList")
                        serverData.put("serverTime", WelderexAppEnvApi.ts)
                        initData = JSONObject().apply {
                            put("loadSearchHistoryWords", serverData)
                        }
                    }


                    "coupon_hongbao_list" -> {
                        serverData.put("spotPrice", line1)
                        val jArr = JSONArray()
                        if (!enabledTags.isNullOrEmpty()) {
                            for (item in enabledTags) {
                                jArr.put(item)
                            }
                        }
                        serverData.put("grant", jArr)
                        serverData.put("pageType", "sel")
                        if (!history.isNullOrEmpty()) {
                            // Malformed history throws JSONException here. initData then stays
                            // null, the error is logged and loadInitData is not called.
                            val bufferData = JSONObject(history)
                            serverData.put("bufferData", bufferData)
                        }
                        serverData.put("serverTime", WelderexAppEnvApi.ts)
                        initData = JSONObject().apply {
                            put("loadSearchHistoryWords", serverData)
                        }
                    }

                    "hongbao_list" -> {
                        serverData.put("pageType", "hongbaoList")
                        serverData.put("serverTime", WelderexAppEnvApi.ts)
                        initData = JSONObject().apply {
                            put("loadSearchHistoryWords", serverData)
                        }
                    }

                }
            } catch (e: Exception) {
                WelderexLogApi.exception(tag, e)
            } finally {
                // initData is assigned last in each branch, so the page is called only after a
                // branch has completed.
                if (initData != null) callJsMethod("loadInitData", initData)
            }
        }
    }

    @JavascriptInterface
    fun getCode(cdata: String) {
        WelderexLogApi.dLog("$tag->getCode() cdata=$cdata")
        try {
            val data = JSONObject(cdata)
            val successCallback = data.optString("successCallback")
            getCodeCallback = successCallback
            // Without an activity only the callback is saved. Otherwise the camera permission is
            // checked under request code 1004, and once it is granted an intent with that action,
            // limited to this app's package, is started for result with request code 1002.
            activity?.let { act ->
                WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                    context = act,
                    permission = Manifest.permission.CAMERA,
                    requestCode = 1004,
                    permissionGrantCallBack = {
                        val callIntent = Intent().apply {
                            setPackage(act.packageName)
                            action = "action.dict.qrcode.scanning"
                        }
                        act.startActivityForResult(
                            callIntent, 1002
                        )
                    },
                    permissionDeniedCallBack = null
                )
            }
        } catch (t: Throwable) {
            WelderexLogApi.error(tag, "getCode: onFailure $t")
        }
    }

    @JavascriptInterface
    fun login(cdata: String) {
        WelderexLogApi.dLog("$tag->login() cdata=$cdata")
        try {
            val data = JSONObject(cdata)
            val successCallback = data.optString("successCallback")
            // Signed-in users get the callback at once with isLogin "1"; otherwise the login flow
            // starts and the callback name waits in loginCallback.
            if (WelderexAppAccountApi.isLogin()) {
                val result = JSONObject()
                result.put("isLogin", "1")
                callJsMethod(successCallback, result)
            } else {
                AppBaseApplication.getInstance().startLogin(activity)
                loginCallback = successCallback
            }
        } catch (t: Throwable) {
            WelderexLogApi.exception(tag, t)
        }
    }

    fun release() {
        // Delegates teardown to the web view, if there is one.
        webView?.release()
    }

    companion object {
        /**
         * Lazily computed simple class name, used as the log tag throughout.
         */
        val tag: String by lazy { WebJsBridge2::class.java.simpleName }

        /**
         * Builds an object with localData, userData, evnData and serverData keys. userData holds
         * uid only for a signed-in user and otherwise stays empty. On JSONException whatever has
         * been added so far is returned, and the four top-level keys are added last.
         */
        fun assembleAdDetailData2(serverData: JSONObject): JSONObject {
            WelderexLogApi.error(
                tag, "assembleAdDetailData()"
            )
            val json = JSONObject()
            try {
                val localData = ResourceCache2.getWebResources()

                val userData = JSONObject()
                if (WelderexAppAccountApi.isLogin(WelderexAppAccountApi.getLoginUserInfo())) {
                    userData.put("uid", WelderexAppAccountApi.getCurrentLoginUserUid())
                }

                val envData = JSONObject()
                // The OS release is URL-encoded; if UTF-8 were unsupported, the raw string is
                // used.
                val os = try {
                    URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    WelderexLogApi.exception(tag, e)
                    Build.VERSION.RELEASE
                }
                envData.put("os", os)
                envData.put("cid", WelderexAppEnvApi.getClientId())
                envData.put("ver", WelderexAppEnvApi.getVersion())
                envData.put("ADID", WelderexAppEnvApi.getWelderexDeviceUUID())
                envData.put("atype", WelderexAppEnvApi.getAtypeId())
                envData.put("mod", Build.MODEL)
                envData.put("chn", WelderexAppEnvApi.getChannel())

                json.put("localData", localData)
                json.put("userData", userData)
                json.put("evnData", envData)
                json.put("serverData", serverData)
            } catch (e: JSONException) {
                WelderexLogApi.exception(tag, e)
            }
            return json
        }

        @WorkerThread
        fun handleWebViewRequest2(
            url: String?, subdomain: String?, domain: String
        ): InputStream? {
            if (url.isNullOrEmpty()) return null

            var data: ByteArray? = null
            var stream: InputStream? = null

            var bkUrl = url

            try {
                // Order matters. ad_detail.html comes from the cache, and URLs ending in .php
                // return null. Other URLs containing both welderex and php are forwarded as string
                // requests, and everything else is treated as a local resource.
                if (url.endsWith("ad_detail.html")) {
                    data = ResourceCache2.getBinaryResource(domain, "ad_detail.html")
                } else if (url.endsWith(".php")) {
                    return null
                } else if (url.contains("welderex") && url.contains("php")) {
                    stream = handleWelderexRequest(url)
                } else {
                    if (!subdomain.isNullOrEmpty()) {
                        // replace rewrites every occurrence of the localhost prefix, swapping in
                        // subdomain when one is given and removing the prefix otherwise.
                        bkUrl = bkUrl.replace("https://localhost/", subdomain)
                    } else {
                        bkUrl = bkUrl.replace("https://localhost/", "")
                    }

                    if (bkUrl.endsWith(".ttf")) {
                        // E.g. a path ending in /fonts/Foo.ttf opens the asset font/Foo.ttf, since
                        // only the last segment is kept; a missing asset throws and falls into the
                        // catch.
                        val index = bkUrl.lastIndexOf("/")
                        val fontPath = bkUrl.substring(index + 1)
                        stream =
                            AppBaseApplication.getInstance().resources.assets.open("font/$fontPath")
                    } else {

                        val SB = bkUrl
                        // Lookup order is the per-domain cache, then the ui_resources dictionary
                        // for the current atype, then the network.
                        data = ResourceCache2.getBinaryResource(domain, SB)

                        if (data == null) {
                            data = WelderexAppLexiconApi.getADict(WelderexAppEnvApi.atypeName + ".ui_resources")
                                ?.findBytesByKey(bkUrl)
                        }
                        // ok, read from the network
                        if (data == null && !bkUrl.startsWith("https://localhost")) {
                            // URLs whose localhost prefix survived the rewrite are never
                            // downloaded; a successful download is cached under the same domain
                            // and key.
                            data = WelderexAppRequestApi.downloadFileRequest(bkUrl)
                            // store in the cache
                            if (data != null) {
                                ResourceCache2.putBinaryResource(domain, bkUrl, data)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a missing font asset or a network error, falls back to
                // the cache and dictionary lookups under the current key and drops any opened
                // stream.
                data = ResourceCache2.getBinaryResource(domain, bkUrl)
                if (data == null) {
                    data = WelderexAppLexiconApi.getADict(WelderexAppEnvApi.atypeName + ".ui_resources")
                        ?.findBytesByKey(bkUrl)
                }
                stream = null
            }
            if (data == null && stream == null) {
                WelderexLogApi.error(tag, "handleWebViewRequest() url=$bkUrl data is null!")
            }

            // Non-empty bytes win over a stream; empty or missing bytes return the stream, which
            // may be null.
            return if (data != null && data.isNotEmpty()) ByteArrayInputStream(data) else stream
        }

        /**
         * Sends the URL as a string request: the first path segment plus a dot becomes the domain,
         * and the query parameters go through UriQueryParamsBuilder. Returns null only for a null
         * or empty URL; any failure or null response yields an empty stream.
         */
        fun handleWelderexRequest(url: String?): ByteArrayInputStream? {
            WelderexLogApi.debug(tag, "handlerWelderexRequest() url=$url")
            var result: ByteArrayInputStream? = null
            if (url != null && url.isNotEmpty()) {
                try {
                    val uri = Uri.parse(url)
                    val lastPathSegment = uri.lastPathSegment
                    var path = ""
                    val domain = uri.pathSegments[0] + "."
                    if (lastPathSegment != null) {
                        val index = url.indexOf(lastPathSegment, 0)
                        // path is the last segment plus the one character after its first
                        // occurrence in the URL, e.g. api.php?x=1 gives api.php?. With nothing
                        // after the segment, substring throws and the result is an empty stream.
                        path = url.substring(index, index + lastPathSegment.length + 1)
                    }
                    WelderexLogApi.debug(tag, "handlerWelderexRequest() domain=$domain api=$path pathSegment=${uri.pathSegments.joinToString(" ")}}")
                    val response = WelderexAppRequestApi.stringRequest(
                        domain,
                        path,
                        UriQueryParamsBuilder(uri, uri.queryParameterNames)
                    )
                    result = ByteArrayInputStream(response?.toByteArray() ?: byteArrayOf())

                } catch (e: Exception) {
                    WelderexLogApi.exception(tag, e)
                }
                if (result == null) {
                    WelderexLogApi.error(tag, "handlerWelderexRequest() url=$url data is null!")
                    result = ByteArrayInputStream(byteArrayOf())
                }

            }
            return result
        }
    }
}
