/*
 * Hosts one web page that serves three kinds of content, chosen by the integer page type in the
 * launching intent: 811 loads the bianxi page, 813 the chaju page and 814 the statistic page.
 * initView builds the WelderexWebView and the WordPageJsInterface, and both share one
 * SearchSuggestViewModel. loadFromIntent sets the title, reads any bianxi data and starts the
 * load. The web view then calls back into onRequest for each resource and into onPageFinished,
 * where the bianxi data is handed to the page. The JS interface reports dialogs through
 * onWebDialogShow, which dims the toolbar and the status bar.
 */
package cn.telleto.android.digitize.module.sceneimage.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.FreeLimitHub
import welderex.hub.ScreenUtilsHolder
import welderex.hub.SearchSuggestViewModel
import welderex.hub.WebLongClickListener
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream

/** 辨析/统计 共用页面 */
class DiscriminationWebActivity : BaseActivity (), OnWelderexWebLoadListener, WordPageJsInterface.OnWebDialogShowListener {

    /**
     * Used when the intent has no page type, so the bianxi branch is the default in both
     * loadFromIntent and onRequest.
     */
    private var pageType = 811

    private var wordUwid : String ?= null

    private var webView: WelderexWebView? = null

    /**
     * False between onPause and onResume, so a favorite change reloads the page only while another
     * screen is in front.
     */
    private var resumed2 = true

    var jsInterface: WordPageJsInterface? = null

    // 辨析数据
    private var bianxiData : String? = null

    /**
     * Filled from the bianxi JSON and read later by onRequest, so it must be set before loadUrl
     * triggers resource requests.
     */
    private var exampleUwids: JSONArray? = null

    /**
     * Scoped to this activity and passed to the JS interface, so the page and the activity share
     * the same wordUwid.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SearchSuggestViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_clean_webview
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initView() {
        immersiveStatusBar = true
        jsInterface = WordPageJsInterface(viewModel, this)
        // The activity is registered as the load listener, which routes resource requests and page
        // events back to the overrides below.
        webView = WelderexWebView(BaseApplication.getInstance(), jsInterface!!, this)
        webView!!.setOnLongClickListener(WebLongClickListener())
        jsInterface?.run {
            setWebView(this@DiscriminationWebActivity.webView)
            onWebDialogShowListener = this@DiscriminationWebActivity
        }
        // 添加到布局
        (findCachedView(R.id.webview_content) as FrameLayout).let { container ->
            container.removeAllViews()
            container.addView(webView)
            // The cast depends on addView having run first, because the container supplies
            // FrameLayout params to the child it adds.
            val params = webView!!.layoutParams as FrameLayout.LayoutParams
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            webView!!.layoutParams = params
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        findCachedView(R.id.include_toolbar_layout)!!.visibility = View.VISIBLE
        (findCachedView(R.id.iv_close) as ImageView).visibility = View.GONE
        (findCachedView(R.id.iv_back) as ImageView?)?.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        loadFromIntent(intent)
        // Only favorite type 5 triggers a reload, and it re-reads the current intent, which
        // onNewIntent keeps up to date.
        addFavoriteDataChangeListener { _, favoriteType ->
            if (favoriteType == 5 && !resumed2) {
                loadFromIntent(intent)
            }
        }
    }

    /**
     * A null intent leaves the page and all state unchanged.
     */
    private fun loadFromIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        wordUwid = intent.getStringExtra("extra_word_uwid")
        viewModel.wordUwid = wordUwid
        pageType = intent.getIntExtra("extra_page_type", 811)

        (findCachedView(R.id.tv_toolbar_title) as TextView)
                .text = when(pageType) {
            // Page types 813 and 814 take a fixed title from resources; any other value clears the
            // title, and for 811 the title may then be replaced with the "unbox" field below.
            813 -> {
                WelderexAppStringApi.text2Html(getString(R.string.title_chaju))
            }
            814 -> {
                WelderexAppStringApi.text2Html(getString(R.string.title_tongji))
            }
            else -> ""
        }

        intent.getStringExtra("extra_fulu_suffix")

        (findCachedView(R.id.tv_loading) as TextView).text = null
        (findCachedView(R.id.ll_loading) as LinearLayout).visibility = View.VISIBLE

        // Page types other than 811, 813 and 814 match no branch, so no URL is loaded for them.
        when(pageType) {
            813 -> {
                webView!!.loadUrl("https://localhost/chaju/chaju.html")
            }
            814 -> {
                webView!!.loadUrl("https://localhost/lanmu/statistic/statistic.html")
            }
            811 -> {
                // 获取单词解释数据
                bianxiData = viewModel.getCikuDataByUwid(wordUwid, ".bianxi")
                // Reset first so that examples from a previous word cannot reach onRequest when
                // the new data is null or has no "exampleUwid" array.
                exampleUwids = null
                bianxiData?.run {
                    // JSONObject throws JSONException if the stored text is not valid JSON.
                    JSONObject(this).run {
                        (findCachedView(R.id.tv_toolbar_title) as TextView).text =
                            WelderexAppStringApi.text2Html(this.optString("unbox"))
                        exampleUwids = this.optJSONArray("exampleUwid")
                    }
                }
                // 更新每日免费使用
                FreeLimitHub.updateDailyFreeUseCount2(108, "")
                webView!!.loadUrl("https://localhost/bianxi/bianxi.html")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.release()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Kept as the activity's intent, so a later reload from it shows this word.
        setIntent(intent)
        // Hides the dialog mask left over from the previous page before the new content loads.
        onWebDialogShow(false)
        loadFromIntent(intent)
    }

    override fun onRequest(url: String?): InputStream? {
        // Bianxi pages resolve their resources together with the example uwids; every other page
        // type uses the generic stream with empty callbacks.
        return if (pageType == 811) {
            viewModel.getBianxiStream(url, exampleUwids)
        } else viewModel.getStream(url, "", {}, {})
    }

    override fun onPageStarted(url: String?) {}

    override fun onPageFinished(url: String?) {
        (findCachedView(R.id.ll_loading) as LinearLayout).visibility = View.GONE
        if (pageType == 811) {
            // bianxiData was read before loadUrl, so it is ready when the page finishes and the JS
            // side can render it.
            jsInterface?.setBianxiData(bianxiData)
        }
    }

    override fun onProgressChanged(newProgress: Int) {

    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {}

    override fun onWebScrollX(isRightEdge : Boolean) {}

    override fun onPause() {
        super.onPause()
        resumed2 = false
    }

    override fun onResume() {
        super.onResume()
        resumed2 = true
    }

    override fun onWebDialogShow(isShow: Boolean) {
        // The mask, the status bar color and the click handler change together inside one launched
        // block. When the mask is shown, tapping it calls this method with false to close it.
        launch {
            val actionbar = findCachedView(R.id.toolbar_mask)!!
            actionbar.visibility = if (isShow) View.VISIBLE else View.GONE
            val statusBarColor = if (isShow) R.color.base_half_black else R.color.base_transparent
            ScreenUtilsHolder.setStatusBarColor(this@DiscriminationWebActivity,
                ContextCompat.getColor(this@DiscriminationWebActivity,
                    statusBarColor))
            if (isShow) {
                actionbar.setOnClickListener {
                    onWebDialogShow(false)
                }
            }
        }
    }
}
