/*
 * Shows appendix pages in a WelderexWebView built at runtime and placed in the webview_content
 * frame. The intent's extra_page_type picks the page: 815 loads the appendix index, and 816 loads
 * the path given in extra_fulu_suffix. Both use a localhost origin whose requests are answered by
 * WordSearchViewModel.interceptWebRequest. WordPageJsInterface reports when an in-page dialog
 * opens, and the activity then shows a toolbar mask and darkens the status bar. Tapping the mask
 * or the back icon closes the dialog again. handleIntent dereferences webView with !!, so
 * initWebView must run before it.
 */
package cn.telleto.android.digitize.module.sceneimage.ui

import welderex.hub.SearchSuggestViewModel
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.StatusBarHelper
import kotlinx.coroutines.launch
import java.io.InputStream

/**
 * 附录Webview
 */
open class AppendixWebActivity : BaseActivity(), OnWelderexWebLoadListener, WordPageJsInterface.OnWebDialogShowListener {
    /**
     * Holds the query taken from the word uwid and serves every intercepted request in onRequest.
     */
    private val vm: WordSearchViewModel by lazy { ViewModelProvider(this).get(WordSearchViewModel::class.java) }

    var webView: WelderexWebView? = null
    private var wordUwid: String? = null
    private var fuluSuffix: String? = null
    private var jsInterface: WordPageJsInterface? = null


    /**
     * When true, the web history is cleared after each page finishes, dropping entries from before
     * it.
     */
    private var clearHistory = false
    /**
     * 815 is also the value used when the intent carries no page type.
     */
    private var pageType = 815

    companion object {
        const val defaultMode=0
    }

    /** The toolbar views of activity_clean_webview (layout_toolbar_bdd), found as DiscriminationWebActivity finds them. */
    private val toolbarMask: View get() = findViewById(R.id.toolbar_mask)
    private val toolbarLeftBack: View get() = findViewById(R.id.iv_back)
    private val tv_title: TextView get() = findViewById(R.id.tv_toolbar_title)

    override fun getLayoutId(): Int {
        return R.layout.activity_clean_webview
    }

    override fun initData() {
        intent?.apply {
            handleIntent(this)
        }
    }

    override fun initViews() {
        isWebPage = true
        initWebView()
        findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
        // The back icon hides the overlay and the web dialog rather than closing the activity.
        toolbarLeftBack.setOnClickListener(::onOverlayClick)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        jsInterface = WordPageJsInterface(ViewModelProvider(this).get(SearchSuggestViewModel::class.java),this)
        // Returning true consumes long presses, so the web view's default long-press handling
        // never starts.
        webView = WelderexWebView(BaseApplication.getAppContext(), jsInterface!!, this).apply {
            setOnLongClickListener {
                return@setOnLongClickListener true
            }
        }
        jsInterface?.let {
            it.setWebView(webView)
            it.onWebDialogShowListener = this
        }
        findViewById<FrameLayout>(R.id.webview_content).apply {
            this.removeAllViews()
            this.addView(webView)
        }
        (webView?.layoutParams as FrameLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            webView!!.layoutParams = this
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        wordUwid = intent.getStringExtra("extra_word_uwid")
        vm.query = wordUwid
        pageType = intent.getIntExtra("extra_page_type", 815)
        // Both known page types show the appendix title until onPageFinished swaps in a non-blank
        // page title. Any other type leaves the title empty and loads no URL.
        tv_title.text = when (pageType) {
            815 -> {
                WelderexAppStringApi.text2Html(getString(R.string.title_fulu))
            }
            816 -> {
                WelderexAppStringApi.text2Html(getString(R.string.title_fulu))
            }
            else -> {
                ""
            }
        }

        fuluSuffix = intent.getStringExtra("extra_fulu_suffix")
        clearHistory = intent.getBooleanExtra("extra_clear_history", false)
        findViewById<TextView>(R.id.tv_loading).text = null
        // The loading panel shown here is hidden again in onPageFinished.
        findViewById<LinearLayout>(R.id.ll_loading).visibility = View.VISIBLE
        when (pageType) {
            815 -> webView!!.loadUrl("https://localhost/fulu/html/index.html")
            816 -> webView!!.loadUrl("https://localhost/${fuluSuffix}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.release()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Any open dialog overlay is reset before the new intent reloads the page.
        onWebDialogShow(false)
        handleIntent(intent)
    }

    override fun onPageStarted(url: String?) {}

    override fun onPageFinished(url: String?) {
        if (pageType == 815 || pageType == 816) {
            val webTitle = webView?.title
            if (!webTitle.isNullOrBlank()){
                tv_title.text = webTitle
            }
            findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
        }
        if (clearHistory) {
            webView?.clearHistory()
        }
    }

    override fun onProgressChanged(newProgress: Int) {}

    override fun onRequest(url: String?): InputStream? {
        // Passes an empty second argument and no-op callbacks; the returned stream is handed back
        // as the response.
        return vm.interceptWebRequest(url, "", {}, {})
    }

    override fun onWebScrollX(x: Boolean) {}

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {}

    override fun onScaleChanged(oldScale: Float, newScale: Float) {}

    override fun onWebDialogShow(show: Boolean) {
        // The mask listener is attached only when showing. Hiding keeps an earlier listener, which
        // still routes to onOverlayClick.
        launch {
            toolbarMask.visibility=if (show) View.VISIBLE else View.GONE
            StatusBarHelper.setStatusBarColor(this@AppendixWebActivity, ContextCompat.getColor(this@AppendixWebActivity, if (show)R.color.base_half_black else R.color.base_transparent))
            if (show)toolbarMask.setOnClickListener { onOverlayClick(it) }
        }
    }

    private fun onOverlayClick(view: View) {
        toolbarMask.visibility=View.GONE
        StatusBarHelper.setStatusBarColor(this,  ContextCompat.getColor(this,R.color.base_transparent))
        // Asks the page to close its dialog, matching the mask and status bar reset above.
        jsInterface?.hideWebInsideDialog()
    }
}
