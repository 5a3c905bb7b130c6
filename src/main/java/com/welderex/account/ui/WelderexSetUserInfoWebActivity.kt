/*
 * Shows a user info page (nickname and head image settings) in a WelderexWebView whose content
 * comes from the lexicon instead of the network. initView builds the JS interface and the web
 * view, links them both ways and fills the container with the view. loadData then loads the
 * localhost index URL, and the web view's load listener, this activity, answers each request in
 * onRequest. For the index page it injects a JSON of account and environment values into the HTML.
 * Other localhost paths are served as raw lexicon bytes, and every other URL gets null. The
 * progress, page, scale and scroll callbacks are empty.
 */
package com.welderex.account.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.FrameLayout
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ApiUrls
import welderex.hub.BackClickListener
import welderex.hub.LexiconDict
import welderex.hub.ActivitySetUserInfoWebBinding
import welderex.hub.SharedPrefDelegate
import welderex.hub.WebLongClickListener
import java.io.ByteArrayInputStream
import java.io.InputStream
import org.json.JSONObject

class WelderexSetUserInfoWebActivity : AppBaseViewBindingActivity<ActivitySetUserInfoWebBinding>(),
    OnWelderexWebLoadListener {

    /**
     * Built on first use and may be null, in which case every page below is served as an empty
     * stream.
     */
    private val lexicon: LexiconDict? by lazy { WelderexAppLexiconApi.getBaseUiResLexicon() }

    private var webView: WelderexWebView? = null
    private var jsInterface: WelderexUserInfoWebInterface? = null

    override fun loadData() {
        // The webView is built in initView, so before that the null-safe call does nothing.
        webView?.loadUrl("https://localhost/index.html")
    }

    override fun initView() {
        binding.toolbarInclude.ivToolbarBack.setOnClickListener(BackClickListener(this))
        binding.toolbarInclude.tvToolbarTitle.text = getString(R.string.title_user_nickname_head_setting)
        jsInterface = WelderexUserInfoWebInterface(this)
        webView = WelderexWebView(AppBaseApplication.instance, jsInterface, this)
        // The interface is created before the view and only gets the view here, so it holds no
        // view until this line runs.
        jsInterface?.setWebView(webView)

        webView!!.setOnLongClickListener(WebLongClickListener())

        binding.webviewContent.also {
            it.removeAllViews()
            it.addView(webView)
            (webView?.layoutParams as FrameLayout.LayoutParams).apply {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.MATCH_PARENT
                webView!!.layoutParams = this
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        themeStyle = AppBaseActivity.ThemeStyle.STYLE_LIGHT_THEME
        if (WelderexAppEnvApi.isSupportPad()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    override fun onProgressChanged(newProgress: Int) {

    }

    override fun onPageStarted(url: String?) {

    }

    override fun onPageFinished(url: String?) {

    }

    override fun onRequest(url: String?): InputStream? {
        WelderexLogApi.debug(getTag(), "onRequest() requestUrl=$url")
        if (url.isNullOrEmpty()) {
            return null
        }

        val inputStream: InputStream?
        val uri = url.replace("https://localhost/", "")
        // Any path containing index.html, including one with a query, gets the user info template.
        if (uri.contains("index.html")) {
            var html = lexicon?.searchByKeyText("html/userinfo.html")

            // 传递auth
            try {
                // uid, auth, headimg and nickname are added only for a logged-in account; cid,
                // atype, dtype, ver and host are always added, with dtype holding the same value
                // as atype.
                val cdata = JSONObject()
                val account = WelderexAppAccountApi.getLoginUserInfo()
                if (WelderexAppAccountApi.isLogin(account)) {
                    cdata.put("uid", account!!.uid)
                    cdata.put("auth", account.auth)
                    cdata.put("headimg", account.iconUrl)
                    cdata.put("nickname", account.nickname)
                }

                cdata.put("cid", WelderexAppEnvApi.getClientId())
                val atypeId = WelderexAppEnvApi.getAtypeId()
                cdata.put("atype", atypeId)
                cdata.put("dtype", atypeId)
                cdata.put("ver", WelderexAppEnvApi.getVersion())
                val env: String by SharedPrefDelegate("0009", "")
                val domain = ApiUrls.buildDomainUrl("uc.", env)
                cdata.put("host", domain?.substringAfter("/"))
                // The placeholder is replaced together with its quotes, so the page script
                // receives a JSON object literal and not a string.
                html = html?.replace("'##BASEOPTENVPARAM##'", cdata.toString())
            } catch (e: Exception) {
                // Any failure is only logged, so the HTML keeps whatever text it had at that
                // moment, possibly with the placeholder still in it.
                WelderexLogApi.exception(getTag(), e)
            }
            // A missing template yields an empty stream and not null, so the web view gets an
            // empty body.
            inputStream = ByteArrayInputStream(html?.toByteArray(Charsets.UTF_8) ?: ByteArray(0))
            return inputStream
        } else if (url.startsWith("https://localhost/")) {
            inputStream = ByteArrayInputStream(lexicon?.searchByKeyBytes(uri) ?: ByteArray(0))
            return inputStream
        }

        return null
    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {

    }

    override fun onScrollChanged(left: Int, top: Int, oldl: Int, oldt: Int) {

    }

}
