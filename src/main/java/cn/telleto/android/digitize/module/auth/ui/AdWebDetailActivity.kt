package cn.telleto.android.digitize.module.auth.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.auth.vm.AdDetailViewModel
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.BaseRequestBean
import cn.telleto.android.digitize.repo.network.RequestApi
import cn.telleto.android.digitize.repo.web.js.AdJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import welderex.hub.AdAssets
import welderex.hub.AdWebDetailObserver
import welderex.hub.AdPageInitDataObserver
import welderex.hub.ViewClickHandler2
import java.io.InputStream

/**
 * The notice/promotion page ("action.dict.promotion"): the notice's stored ad_detail.html in a web
 * view, fed with the notice's server data through [AdDetailViewModel].
 */
class AdWebDetailActivity : BaseActivity(), OnWelderexWebLoadListener {

    val viewModel: AdDetailViewModel by lazy {
        ViewModelProvider(this).get(AdDetailViewModel::class.java)
    }

    var jsInterface: AdJsInterface? = null
    private var webView: WelderexWebView? = null

    /** The notice id; the notice's page files (ad_detail.html, url_prefix, rules) are stored under it. */
    var adId: String? = null
    private var action: String = "notice_data"
    private var closeMode: String? = null

    /** Answers of the notice request; AdWebDetailObserver turns them into the page or a state. */
    private val detailLiveData = MutableLiveData<BaseRequestBean>()

    override fun getLayoutId(): Int = R.layout.activity_clean_webview

    /** Reads the launch intent, before the layout is set. */
    override fun initPage() {
        adId = intent?.getStringExtra("extra_notice_id")
        action = intent?.getStringExtra("extra_action") ?: "notice_data"
        closeMode = intent?.getStringExtra("extra_close_mode")
    }

    /** The web view and the observers, once the layout is set; then the notice's data is requested. */
    override fun initView() {
        intent?.getStringExtra("extra_show_title")?.let {
            findViewById<TextView>(R.id.tv_toolbar_title)?.text = it
        }

        jsInterface = AdJsInterface(this, viewModel).also { it.setBaseViewModel(viewModel) }
        webView = WelderexWebView(BaseApplication.getInstance(), jsInterface!!, this)
        val container = findViewById<FrameLayout>(R.id.webview_content)
        container.removeAllViews()
        container.addView(webView)
        (webView?.layoutParams as FrameLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            webView!!.layoutParams = this
        }
        jsInterface?.setWebView(webView)

        detailLiveData.observe(this, AdWebDetailObserver(this, action))
        viewModel.resultLiveData.observe(this, AdPageInitDataObserver(this))
        requestDetail()
    }

    override fun bindListeners() {
        findViewById<View>(R.id.tv_reload)?.setOnClickListener(ViewClickHandler2(this, 0))
        findViewById<View>(R.id.iv_close)?.setOnClickListener { closeActivity() }
    }

    /** Asks the server for the notice's data again (the reload button). */
    fun handleClick() = requestDetail()

    private fun requestDetail() {
        showState(false, false, false, true)
        launch(Dispatchers.IO) {
            detailLiveData.postValue(RequestApi.requestPersonalData(action, adId ?: ""))
        }
    }

    /** Shows one of the page, the error (reload) state, the empty state or the loading state. */
    fun showState(page: Boolean, error: Boolean, empty: Boolean, loading: Boolean) {
        findViewById<View>(R.id.webview_content)?.visibility = if (page) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tv_reload)?.visibility = if (error || empty) View.VISIBLE else View.GONE
        findViewById<View>(R.id.layout_ll_loading)?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun loadPage(page: Boolean, error: Boolean, empty: Boolean, loading: Boolean) = showState(page, error, empty, loading)

    /** The coupon rule page was opened inside the web view: go back from it, or close when it is the first page. */
    fun closeRulePage() {
        runOnUiThread {
            if (webView?.canGoBack() == true && closeMode != "1") webView?.goBack() else closeActivity()
        }
    }

    private fun urlPrefix(): String? = adId?.let { AdAssets.readFile(it, "url_prefix") }?.let { String(it, Charsets.UTF_8) }

    override fun onRequest(url: String?): InputStream? = viewModel.openResource(url, urlPrefix(), adId ?: "")

    override fun onPageFinished(url: String?) {
        viewModel.handleRequest(action, viewModel.data ?: JSONObject(), null, null, null, adId ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.release()
    }

    companion object {
        @JvmStatic
        fun loadDetailPage(activity: AdWebDetailActivity) {
            activity.showState(false, false, false, true)
            activity.webView?.loadUrl("https://localhost/ad_detail.html")
        }
    }
}
