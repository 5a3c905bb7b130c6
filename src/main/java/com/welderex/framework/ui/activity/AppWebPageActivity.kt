/*
 * Hosts a web page in a WelderexWebView whose title bar, back button and close button follow a
 * close-mode extra, and serves some of the page's requests from native code. initViews creates the
 * view and the JS bridge, and it must run before initData, which reads the intent extras, sets up
 * the bar and loads the URL. If initData ran first, webView would still be null and nothing would
 * load. onRequest sends each intercepted request to a native API call, an HTML template filled
 * with account and environment values, or a locally stored resource. File-chooser and QR-scan
 * results come back through onActivityResult, and skipReload stops onResume from reloading the
 * page after those returns.
 */
package com.welderex.framework.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.KeyEvent
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.AppCacheStore
import welderex.hub.BaseWebJsBridge
import welderex.hub.JsonUtils
import welderex.hub.LocalResourceLoader
import welderex.hub.LongClickConsumer
import welderex.hub.UriQueryParams
import welderex.hub.WebJsBridge2
import welderex.hub.WebPageActivityBinding
import welderex.hub.setVisible
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.InputStream

class AppWebPageActivity : AppBaseViewBindingActivity<WebPageActivityBinding>(), OnWelderexWebLoadListener {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Picks the title-bar layout in initData; the value "2" instead makes the hardware back key
     * step through page history in onKeyDown.
     */
    private var closeMode: String = "0"

    /**
     * Page identifier from the intent, sent with native requests and injected into the lwdky
     * template as nid.
     */
    private var nid: String? = null
    /**拦截url标识**/
    private var needIntercept = true
    private var jsBridge: WebJsBridge2? = null
    /**
     * Pending chooser callback, set in onShowFileChooser and answered and cleared in
     * onActivityResult for request code 1001.
     */
    private var fileUploadCallback: ValueCallback<Array<Uri>>? = null
    /**是否需要重新刷新**/
    private var needReload = false
    /**从文件选择或扫码返回时不刷新**/
    private var skipReload = false
    /**
     * Created in initViews and null until then, so every use goes through a safe call.
     */
    private var webView: WelderexWebView? = null
    /**
     * Loaded on start, on a reload tap and on resume; a missing extra loads an empty string.
     */
    private var showUrl: String? = null
    /**
     * When set, the page's own title never replaces it (see onReceivedTitle).
     */
    private var showTitle: String? = null

    override fun initData() {
        intent?.let {
            closeMode = it.getStringExtra("extra_close_mode") ?: "0"
            showUrl = it.getStringExtra("extra_show_url")
            nid = it.getStringExtra("extra_web_nid")
            showTitle = it.getStringExtra("extra_show_title")
            needIntercept = it.getBooleanExtra("extra_need_intercept", true)
        }
        // 不拦截时使用默认的WebViewClient
        if (!needIntercept) {
            // Applies only when the caller passes false; the default true keeps the client the
            // view already has.
            webView?.setWebViewClient(WebViewClient())
        }
        if (!showTitle.isNullOrEmpty()) {
            binding.titleText.text = showTitle
        }
        // Any value not listed here, including "2", leaves the buttons and title as the layout
        // defines them.
        when (closeMode) {
            "1" -> {
                // 关闭按钮不显示
                binding.closeButton.setVisible(false)
                // 返回键不显示, 仅显示X键
                binding.backButton.setVisible(true)
                // In mode 1 the back button shows a close icon but still calls onBackPressed.
                binding.backButton.setImageResource(R.drawable.base_ic_image_close)
                // 标题显示
                binding.titleText.setVisible(true)
            }
            "0" -> {
                // 关闭按钮不显示
                binding.closeButton.setVisible(false)
                // 返回键显示
                binding.backButton.setVisible(true)
                binding.backButton.setImageResource(R.drawable.base_svg_ic_back)
                // 标题显示
                binding.titleText.setVisible(true)
            }
            "3" -> {
                // 关闭按钮不显示
                binding.closeButton.setVisible(false)
                // 标题显示
                binding.titleText.setVisible(true)
                // 返回键不显示
                binding.backButton.setVisible(false)
            }
            "4" -> {
                // 关闭按钮显示
                binding.closeButton.setVisible(true)
                // 标题不显示
                binding.titleText.setVisible(false)
                // 返回键不显示
                binding.backButton.setVisible(false)
            }
            "5" -> {
                // 关闭按钮不显示
                binding.closeButton.setVisible(false)
                // 标题不显示
                binding.titleText.setVisible(false)
                // 返回键不显示
                binding.backButton.setVisible(false)
            }
        }
        webView?.setVisible(true)
        binding.loadingLayout.setVisible(false)
        binding.reloadText.setVisible(false)
        webView?.setSupportCache(false)
        // Loading starts only after the bar is configured.
        webView?.loadUrl(showUrl ?: "")

        // When a login succeeds and the page has stored a non-empty callback name, the page gets
        // {"isLogin":"1"} once; clearing the name afterwards stops repeat calls on later logins.
        registerUserLoginListener { isLogin ->
            if (isLogin) {
                jsBridge?.loginCallback?.takeIf { it.isNotEmpty() }?.let {
                    val jsonObject = JSONObject()
                    jsonObject.put("isLogin", "1")
                    jsBridge?.callJsMethod(jsBridge?.loginCallback!!, jsonObject)
                    jsBridge?.loginCallback = null
                }
            }
        }
    }

    override fun initViews() {
        jsBridge = WebJsBridge2(this)
        // Starts empty, so the login listener in initData does nothing until the page stores a
        // callback name.
        jsBridge?.loginCallback = ""
        // Built with the application context and the bridge, with this activity passed as the
        // OnWelderexWebLoadListener whose onRequest and page callbacks appear below.
        this.webView = WelderexWebView(AppBaseApplication.getInstance(), jsBridge!!, this).apply {
            setWebChromeClient(ChromeClient())
            setOnLongClickListener(LongClickConsumer())
        }
        binding.webviewContainer.run {
            removeAllViews()
            addView(webView)
            (webView?.layoutParams as FrameLayout.LayoutParams).run {
                this.width = FrameLayout.LayoutParams.MATCH_PARENT
                this.height = FrameLayout.LayoutParams.MATCH_PARENT
                webView!!.layoutParams = this
            }
        }
        this.jsBridge?.webView = webView

        // Tapping the reload text reloads the original URL, not the page currently shown.
        binding.reloadText.setOnClickListener { webView?.loadUrl(showUrl ?: "") }
        // Both buttons call onBackPressed directly and bypass onKeyDown, so mode "2" history
        // navigation applies only to the hardware back key.
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.closeButton.setOnClickListener { onBackPressed() }

        // Color.parseColor throws IllegalArgumentException if the theme colour string is not in a
        // colour format it accepts.
        binding.progressView.setProgressColor(Color.parseColor(WelderexAppEnvApi.themeColor))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        WelderexLogApi.nLog("${logTag()}->onActivityResult() requestCode=$requestCode resultCode=$resultCode data=${data?.dataString}")
        when (requestCode) {
            1001 -> {
                // Set before any early return, so the next onResume skips the reload even when no
                // callback is pending.
                skipReload = true
                if (fileUploadCallback == null) {
                    WelderexLogApi.eLog("${logTag()}->onActivityResult() failed fileUploadCallback is null")
                    return
                }
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Only the single URI in data.dataString is passed on; a result without a data
                    // string counts as a failure and the page receives null.
                    val dataUri = data.dataString?.let { Uri.parse(it) }
                    val results = dataUri?.let { arrayOf(it) }
                    var success = false
                    results?.let {
                        WelderexLogApi.nLog("${logTag()}->onActivityResult() onReceiveValue() data size=${it.size}")
                        fileUploadCallback?.run { onReceiveValue(it).also { success = true } }
                    }
                    if (!success) {
                        WelderexLogApi.nLog("${logTag()}->onActivityResult() onReceiveValue() data is null")
                        fileUploadCallback?.onReceiveValue(null)
                        fileUploadCallback = null
                    }
                } else {
                    WelderexLogApi.nLog("${logTag()}->onActivityResult() onReceiveValue() data is null")
                    fileUploadCallback?.onReceiveValue(null)
                    fileUploadCallback = null
                }
                // Cleared on every path so that the next chooser starts with its own callback.
                fileUploadCallback = null
            }
            1002 -> {
                skipReload = true
                // The scanned text comes from the "extra_qr_code_content" extra; null or empty
                // content sends nothing to the page.
                val qrCodeContent = data?.getStringExtra("extra_qr_code_content")
                WelderexLogApi.nLog("${logTag()}->onActivityResult() qrCodeContent=$qrCodeContent qrCodeSuccessCallback=${jsBridge?.getCodeCallback}")
                if (!qrCodeContent.isNullOrEmpty()) {
                    webView?.run {
                        // The return leaves onActivityResult when the page has registered no code
                        // callback; otherwise the page gets {"code": content}.
                        callJsMethod(jsBridge?.getCodeCallback ?: return, JSONObject().apply {
                            put("code", qrCodeContent)
                        })
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The view is released first, then the auth task is handed to the thread API before
        // super.onDestroy.
        webView?.release()
        // 异步处理全局认证
        WelderexAppThreadApi.executeTask(AuthRequestTask)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only mode "2" with history available consumes the key by going back a page; every
            // other case closes through super.onBackPressed and also consumes the key.
            if (closeMode.isNotEmpty() && closeMode == "2" && webView?.canGoBack() == true) {
                webView?.goBack()
                return true
            }
            super.onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPageStarted(url: String?) {

    }

    override fun onPageFinished(url: String?) {

    }

    override fun onProgressChanged(progress: Int) {

    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {

    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

    }

    override fun onResume() {
        super.onResume()
        // needReload is set once an lwdky index page has been served, so returning here rebuilds
        // that page with fresh account and progress values; skipReload, set by chooser and scanner
        // results, suppresses exactly one such reload.
        if (needReload && !skipReload) {
            webView?.loadUrl(showUrl ?: "")
        }
        skipReload = false
    }

    override fun onRequest(requestUrl: String?): InputStream? {
        WelderexLogApi.debug(logTag(), "onRequest() requestUrl=$requestUrl")

        // Checks run in order: URLs containing both "welderex" and "php" go to the native API,
        // lwdky index pages go to the template, and everything else goes to local resources. A
        // null from any branch, including a missing bridge, makes this method return null.
        requestUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            when {
                // 请求的url具备交互条件
                url.run { contains("welderex") && contains("php") } -> jsBridge?.let { bridge ->
                    return interceptWelderexRequest(bridge, url, nid)
                }
                url.contains("lwdky") && url.contains("/index.html") -> {
                    needReload = true
                    return kotlin.runCatching {
                        interceptLwdkyRequest(nid, url)
                    }.getOrElse { e ->
                        WelderexLogApi.exception(logTag(), e)
                        null
                    }
                }
                else -> LocalResourceLoader.instance.load(WelderexAppEnvApi.atypeId.toString(), url, false)?.let {
                    ByteArrayInputStream(it)
                }
            }?.let {
                return it
            }
        }
        return null
    }

    /**
     * Never returns null: exceptions and null results both become an empty stream, so the page
     * always receives a body.
     */
    private fun interceptWelderexRequest(bridge: BaseWebJsBridge, url: String, nid: String?): InputStream? {
        WelderexLogApi.debug(BaseWebJsBridge.tag, "interceptWelderexRequest() url=$url")
        if (url.isEmpty()) {
            return null
        }
        var stream: InputStream? = try {
            var api = ""
            // For recitewords.php only two actions are handled; any other action yields null and
            // so an empty body.
            val result: String? = if (url.contains("recitewords.php")) {
                when {
                    url.contains("action=getstatus") -> WelderexAppRequestApi.checkInCampRequestRegisterData(nid)
                    url.contains("action=updatelistId") -> {
                        val uri = Uri.parse(url)
                        val grade = uri.getQueryParameter("grade")
                        val listId = WelderexAppLearningApi.getCheckInCampRegisterInfo()?.optString("list_id")
                        // A missing grade is sent as an empty string, because api is still empty
                        // at this point.
                        val response = WelderexAppRequestApi.checkInCampUpdateGrade(nid, grade ?: api)
                        if (response != null) {
                            val json = JsonUtils.parseObject(response)
                            // 年级更新成功且词表变化时，清除复习数据并刷新页面
                            if (json != null && json.optInt("state") == 1 && json.optString("list_id") != listId) {
                                WelderexAppLearningApi.clearUserCheckinCampReviewData()
                                val refreshData = JSONObject()
                                val progress = WelderexAppLearningApi.getUserCheckinCampProgress()
                                val todayTimes: Int
                                val todayMax: Int
                                // Progress is "times_max": "3_10" gives 3 and 10, "x_10" gives 0
                                // and 10, and a value without an underscore gives 0 and 0.
                                if (progress != null && progress.contains("_")) {
                                    val parts = progress.split("_")
                                    todayTimes = parts.getOrNull(0)?.toIntOrNull() ?: 0
                                    todayMax = parts.getOrNull(1)?.toIntOrNull() ?: 0
                                } else {
                                    todayMax = 0
                                    todayTimes = 0
                                }
                                refreshData.put("todaytimes", todayTimes)
                                refreshData.put("todaymax", todayMax)
                                bridge.callJsMethod("refreshHtml", refreshData)
                                // Drops cached data keyed by the new grade, for example app_80_5
                                // for grade 5.
                                AppCacheStore.instance.remove("app_80_$grade")
                            }
                        }
                        response
                    }
                    else -> null
                }
            } else {
                val uri = Uri.parse(url)
                val lastPathSegment = uri.lastPathSegment
                val domain = uri.pathSegments[0] + "."
                if (lastPathSegment != null) {
                    // indexOf finds the first occurrence of the last segment, so in the example
                    // above api becomes "info.php?".
                    val index = url.indexOf(lastPathSegment)
                    api = url.substring(index, lastPathSegment.length + index) + "?"
                }
                WelderexLogApi.debug(
                    BaseWebJsBridge.tag,
                    "interceptWelderexRequest() domain=$domain api=$api pathSegment=${uri.pathSegments.joinToString(" ")}}"
                )
                val queryParameterNames = uri.queryParameterNames
                WelderexAppRequestApi.stringRequest(domain, api, UriQueryParams(uri, queryParameterNames))
            }
            ByteArrayInputStream(result?.toByteArray() ?: ByteArray(0))
        } catch (e: Exception) {
            WelderexLogApi.exception(BaseWebJsBridge.tag, e)
            null
        }
        if (stream == null) {
            WelderexLogApi.error(BaseWebJsBridge.tag, "handlerWelderexRequest() url=$url data is null!")
            stream = ByteArrayInputStream(ByteArray(0))
        }
        return stream
    }

    private fun interceptLwdkyRequest(nid: String?, url: String): InputStream? {
        // Returns null when no local copy exists, and onRequest then returns null too.
        val bytes = LocalResourceLoader.instance.load(WelderexAppEnvApi.atypeId.toString(), url, false) ?: return null
        val html = String(bytes)
        val cdata = JSONObject()
        val loginUserInfo: AppAccountInfo? = WelderexAppAccountApi.getLoginUserInfo()
        // Account fields and daily progress are added only for a logged-in user; nid, cid, atype,
        // dtype and ver are always added.
        if (WelderexAppAccountApi.isLogin(loginUserInfo)) {
            loginUserInfo!!
            cdata.put("uid", loginUserInfo.uid)
            cdata.put("auth", loginUserInfo.auth)
            cdata.put("headimg", loginUserInfo.iconUrl)
            cdata.put("name", loginUserInfo.nickname)
            // Falls back to mobile_binding when mobile is null.
            cdata.put("mob", loginUserInfo.mobile ?: loginUserInfo.mobile_binding)
            // vip is 1 when the membership grant is authorized and 0 otherwise.
            cdata.put("vip", if (WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant, true)) 1 else 0)
            val progress = WelderexAppLearningApi.getUserCheckinCampProgress()
            val todayTimes: Int
            val todayMax: Int
            if (progress != null && progress.contains("_")) {
                val parts = progress.split("_")
                todayTimes = parts.getOrNull(0)?.toIntOrNull() ?: 0
                todayMax = parts.getOrNull(1)?.toIntOrNull() ?: 0
            } else {
                todayMax = 0
                todayTimes = 0
            }
            cdata.put("todaytimes", todayTimes)
            cdata.put("todaymax", todayMax)
        }
        cdata.put("nid", nid)
        cdata.put("cid", WelderexAppEnvApi.clientId)
        val atypeId = WelderexAppEnvApi.atypeId
        cdata.put("atype", atypeId)
        cdata.put("dtype", atypeId)
        cdata.put("ver", WelderexAppEnvApi.version)
        WelderexLogApi.debug(logTag(), "##BASEOPTENVPARAM## keys=${cdata.keys().asSequence().joinToString(",")}")
        // 将页面中的占位符替换为环境参数
        return ByteArrayInputStream(html.replace("'##BASEOPTENVPARAM##'", cdata.toString()).toByteArray())
    }

    private inner class ChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // The page title is used only when no title came with the intent, and an empty page
            // title is ignored.
            if (showTitle.isNullOrEmpty() && title.isNotEmpty()) {
                binding.titleText.text = title
            }
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Stored before the intent is built; if building or launching fails, it is cleared and
            // false is returned to WebView.
            fileUploadCallback = filePathCallback
            try {
                WelderexLogApi.nLog("onShowFileChooser() onActivityResult onShowFileChooser type==${fileChooserParams.acceptTypes.joinToString(",")}")
                val intent = fileChooserParams.createIntent()
                if (intent.type?.contains("/") == false) {
                    val type = fileChooserParams.acceptTypes.joinToString(",")
                    when {
                        type.contains("doc") -> intent.type = "application/msword"
                        type.contains("video") -> intent.type = "video/*"
                        else -> intent.type = "application/*"
                    }
                }
                WelderexLogApi.nLog("${logTag()} onShowFileChooser() type=${intent.type}")
                // Request code 1001 routes the result to the upload branch of onActivityResult.
                startActivityForResult(intent, 1001)
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag(), e)
                fileUploadCallback = null
                return false
            }
            // Returning true commits this activity to answering filePathCallback, which
            // onActivityResult does.
            return true
        }
    }
}
