/*
 * Loads one of several local HTML pages into a custom web view, picked by the integer page type in
 * the launching intent, and answers the page's requests from the view model. initView builds the
 * web view and its JS bridge, which handlerIntent then uses to read the intent extras, set the
 * toolbar title and share button, and start loading. onRequest supplies the data for each request,
 * and an empty result brings up a reload prompt. onPageFinished hides the loading layout and, for
 * type 811, passes the analysis JSON to the page through the bridge. handlerIntent runs again on a
 * new intent, or when the listener reports type 5 while the activity is paused.
 */
package cn.telleto.android.digitize.module.oxford.ui

import androidx.lifecycle.ViewModelProvider
import welderex.hub.SearchSuggestViewModel
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.ActivityCleanWebviewBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.utils.clickWithTrigger
import cn.telleto.android.digitize.widgets.dialog.DialogShareContent
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.ApplicationHolder
import welderex.hub.ScreenUtils
import welderex.hub.UserRepository
import welderex.hub.gone
import welderex.hub.visible
import java.io.ByteArrayInputStream
import java.io.InputStream
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class DiscriminationWebActivity : BaseVmDbActivity<WordSearchViewModel, ActivityCleanWebviewBinding>(),
    WordPageJsInterface.OnWebDialogShowListener, OnWelderexWebLoadListener {

    /**
     * Created in initView and null until then; released in onDestroy.
     */
    var webView: WelderexWebView? = null

    /** Set once initView has coloured the status bar itself. */
    var isStatusBarSet = false

    /**
     * Read from "extra_word_uwid" and copied into the view model's query on every handlerIntent
     * call.
     */
    private var wordUwid: String? = null   // 词条uwid
    /**
     * Passed to interceptWebRequest for every page type except 811, as an empty string when the
     * extra is absent.
     */
    private var wordExt: String? = null    // 词条扩展

    var jsInterface: WordPageJsInterface? = null
    /**
     * Drives the title, share button visibility, URL and request handler; falls back to 811 when
     * the extra is missing.
     */
    private var pageType = 811

    /**
     * JSON for the 811 page, null when the view model finds nothing; handed to the page in
     * onPageFinished.
     */
    private var bianxiData: String? = null // 辨析数据
    /**
     * Reset to null on each 811 load, then filled from the "exampleUwid" array of bianxiData for
     * openWebResource.
     */
    private var exampleUwids: JSONArray? = null // 例句Uwids

    /**
     * Overwritten from the intent with default 0 before any page loads, so the initial 9 is not
     * what reaches openWebResource.
     */
    private var hasChaju = 9
    private var hasStati = 9

    /**
     * onPause and onResume flip this, so the data-change listener only reloads the page while the
     * activity is in the background.
     */
    private var isResumed = true        // 页面是否处于前台

    /**
     * Constant true, so the share button always detaches the web view and turns off JavaScript
     * while its dialog is open.
     */
    val longClickEnabled = true        //Web长按分享，是否支持

    /**
     * Zero selects the default toolbar colour in initView; any other value selects the green one.
     */
    private val englishWordThemeZici by SharedPreferenceDelegate("043_02", 0)

    override fun getLayoutResId() = R.layout.activity_clean_webview

    override fun initViews() {

    }

    override fun initData() {
        WelderexLogApi.info(getLogTag(), "DiscriminationWebActivity handlerIntent on Initdata")
        handlerIntent(intent)
        addFavoriteDataChangeListener { _, type ->
            if (type == 5) {
                // A type 5 change while in the foreground is ignored; the page is rebuilt from the
                // current intent only when not resumed.
                if (!isResumed)
                    handlerIntent(intent)
            }
        }
    }

    override fun initView() {
        val color = ContextCompat.getColor(
            this, if (englishWordThemeZici == 0)
                R.color.color_english_toolbar_wordpage
            else
                R.color.color_english_toolbar_wordpage_green
        )
        // The window background takes the toolbar colour on every SDK level; only the status bar
        // colouring is gated by version.
        window?.decorView?.setBackgroundColor(color)
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ScreenUtils.setStatusBarColor(this, color)
        }
        isStatusBarSet = true

        //初始化WebView
        jsInterface = WordPageJsInterface(ViewModelProvider(this).get(SearchSuggestViewModel::class.java), this)
        // Built on the application context with the bridge and this activity as load listener,
        // which is how onRequest and onPageFinished below get called.
        webView = WelderexWebView(ApplicationHolder.getApplication(), jsInterface!!, this).apply {
            // Returning true consumes every long press, so no default long-press handling reaches
            // the view.
            setOnLongClickListener { true }
        }
        // The bridge needs the web view to call into the page, and the listener routes in-page
        // dialog events to onWebDialogShow.
        jsInterface?.run {
            setWebView(this@DiscriminationWebActivity.webView)
            onWebDialogShowListener = this@DiscriminationWebActivity
        }
        binding.webviewContent.run {
            removeAllViews()
            addView(webView)
            (webView!!.layoutParams as FrameLayout.LayoutParams).run {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.MATCH_PARENT
                webView!!.layoutParams = this
            }
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding.includeToolbarLayout.root.visibility = View.VISIBLE  //显示ToolBar
        binding.ivClose.visibility = View.GONE

        binding.includeToolbarLayout.ivBack.setOnClickListener { finish() }
        // Resets the loading state like handlerIntent does, then reloads the current URL so
        // onRequest is asked again.
        binding.tvReload.setOnClickListener {
            binding.layoutLlLoading.tvLoading.text = null
            binding.layoutLlLoading.llLoading.visibility = View.VISIBLE
            binding.tvReload.visibility = View.GONE
            webView?.reload()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Kept as the activity's intent, so a later reload from it shows this entry.
        setIntent(intent)

        // Clears any toolbar mask and dark status bar left over from an in-page dialog on the
        // previous entry.
        onWebDialogShow(false)

        handlerIntent(intent)
        WelderexLogApi.info(getLogTag(), "DiscriminationWebActivity handlerIntent on onNewIntent")
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.release()
    }

    private fun handlerIntent(intent: Intent?) {
        if (intent == null)
            return

        wordUwid = intent.getStringExtra("extra_word_uwid")
        getViewModel().query = wordUwid
        pageType = intent.getIntExtra("extra_page_type", 811)
        hasChaju = intent.getIntExtra("extra_page_has_chaju", 0)
        hasStati = intent.getIntExtra("extra_page_has_stati", 0)
        wordExt = intent.getStringExtra("extra_word_ext")

        binding.includeToolbarLayout.run {
            // Type 811 gets an empty title here, which the 811 branch below replaces with the
            // "unbox" field of bianxiData when that data exists.
            tvToolbarTitle.text = when (pageType) {     //确定标题
                813 -> WelderexAppStringApi.text2Html(getString(R.string.title_chaju_levels))
                814 -> WelderexAppStringApi.text2Html(getString(R.string.title_tongji))
                815 -> WelderexAppStringApi.text2Html(getString(R.string.title_qiaoji))
                816 -> WelderexAppStringApi.text2Html(getString(R.string.title_xinxi))
                817 -> WelderexAppStringApi.text2Html(getString(R.string.title_abbr))
                else -> ""
            }

            ivToolbarRight1.setImageResource(R.drawable.ic_share_word)
            if (pageType == 813 || pageType == 815) { // 仅这两类页面显示分享
                ivToolbarRight1.visible()
            } else {
                ivToolbarRight1.gone()
            }

            ivToolbarRight1.clickWithTrigger {
                webView?.run {
                    // During sharing the web view is taken out of its container and given to the
                    // dialog through ShareViewProvider.
                    if (longClickEnabled) {                    // 分享期间解绑网页并停用JS与长按
                        binding.webviewContent.removeAllViews()
                        settings?.javaScriptEnabled = false

                        setOnLongClickListener { true }
                    }

                    DialogShareContent().apply {
                        shareType = "d"
                        shareContent = DialogShareContent.ShareViewProvider { this@run }
                    }.also {
                        it.show(supportFragmentManager, "DialogShareContent")
                        it.onCloseCallback = {
                            if (longClickEnabled) {
                                // On close the long press is no longer consumed and JavaScript is
                                // restored; the container is emptied before the view is added
                                // back.
                                setOnLongClickListener { false }

                                settings?.javaScriptEnabled = true

                                binding.webviewContent.removeAllViews()
                                binding.webviewContent.addView(this@run)
                            }
                        }
                    }
                }

            }

        }


        intent.getStringExtra("extra_fulu_suffix")
        // Every load starts with the reload prompt hidden and the loading layout shown;
        // onPageFinished or an empty onRequest result ends this state.
        binding.tvReload.visibility = View.GONE

        binding.layoutLlLoading.run {
            tvLoading.text = null
            llLoading.visibility = View.VISIBLE
        }

        // A page type outside 811 and 813 to 817 loads nothing, so the loading layout stays
        // visible.
        when (pageType) {
            811 -> {
                bianxiData = getViewModel().getCikuDataByUwid(wordUwid, ".bianxi")
                exampleUwids = null
                bianxiData?.run {
                    val jsonObject = JSONObject(bianxiData ?: "")
                    binding.includeToolbarLayout.tvToolbarTitle.text =
                        WelderexAppStringApi.text2Html(jsonObject.optString("unbox"))
                    exampleUwids = jsonObject.optJSONArray("exampleUwid")
                }

                UserRepository.reportEvent(108, "")
                webView!!.loadUrl("https://localhost/bianxi/bianxi.html")
            }
            813 ->
                webView!!.loadUrl("https://localhost/chaju/chaju.html")
            814 ->
                webView!!.loadUrl("https://localhost/lanmu/statistic/statistic.html")
            815 ->
                webView?.loadUrl("https://localhost/lanmu/qiaoji/word.html")
            816 ->
                webView?.loadUrl("https://localhost/lanmu/xinxi/word.html")
            817 ->
                webView?.loadUrl("https://localhost/lanmu/abbreviation_explain/word.html")
        }

    }

    /**
     * 显示Web页内Dialog
     * 获取ViewModel范围更新UI
     */
    override fun onWebDialogShow(show: Boolean) {
        // viewModelScope runs on the main thread, so the view changes happen there even when the
        // bridge calls from another thread.
        getViewModel().viewModelScope.launch {
            binding.includeToolbarLayout.toolbarMask.visibility = if (show) View.VISIBLE else View.GONE
            ScreenUtils.setStatusBarColor(
                this@DiscriminationWebActivity, ContextCompat.getColor(
                    this@DiscriminationWebActivity,
                    if (show) R.color.base_half_black else R.color.base_transparent
                )
            )

            // The mask listener is only set when a dialog shows; tapping it hides the mask,
            // restores the transparent status bar and asks the page to close its dialog.
            if (show)
                binding.includeToolbarLayout.toolbarMask.setOnClickListener {
                    binding.includeToolbarLayout.toolbarMask.visibility = View.GONE
                    ScreenUtils.setStatusBarColor(
                        this@DiscriminationWebActivity, ContextCompat.getColor(
                            this@DiscriminationWebActivity, R.color.base_transparent
                        )
                    )
                    jsInterface?.hideWebInsideDialog()
                }

        }
    }

    override fun onWebScrollX(show: Boolean) {

    }

    override fun onPageStarted(url: String) {

    }

    override fun onPageFinished(url: String) {
        binding.layoutLlLoading.llLoading.visibility = View.GONE

        // The data is pushed only after the page has finished, because it goes to the page through
        // the bridge.
        if (pageType == 811)
            jsInterface?.setBianxiData(bianxiData)
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

    }

    override fun onProgressChanged(newProgress: Int) {

    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {

    }

    override fun onRequest(url: String): InputStream? {
        // Type 811 is served by openWebResource with the example uwids and the two flags; every
        // other type goes through interceptWebRequest with wordExt and empty callbacks.
        val data =
            if (pageType == 811)
                getViewModel().openWebResource(url, exampleUwids, null, hasChaju = hasChaju, hasStati = hasStati)
            else getViewModel().interceptWebRequest(url, wordExt ?: "", {}, {})

        var dataIs: InputStream? = null
        if (data != null)
            dataIs = data
        else {
            // A null result still returns an empty stream as the response, while the launched
            // block switches the screen from loading to the reload prompt.
            dataIs = ByteArrayInputStream(ByteArray(0))
            launch {
                binding.run {
                    tvReload.setText(R.string.refresh_error_net_suggestion_data)
                    tvReload.visibility = View.VISIBLE
                    layoutLlLoading.llLoading.visibility = View.GONE
                }
            }
        }
        return dataIs
    }
    
}
