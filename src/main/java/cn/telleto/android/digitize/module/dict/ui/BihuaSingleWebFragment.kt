/*
 * Hosts one stroke-order page in a WelderexWebView. initData reads the uwid and key from the
 * arguments, loads data for the key on the IO dispatcher, and only then loads a fixed local page
 * URL. initView builds the web view and an AdJsInterface that refer to each other. When the page
 * finishes, the loaded data is passed into it through that interface. Every resource the page
 * requests is served as a stream from the view model.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.FragmentSingleBihuaWebBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.repo.web.js.AdJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.ResultViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InputStream

class BihuaSingleWebFragment :
    BaseVmDbFragment<ResultViewModel, FragmentSingleBihuaWebBinding>(),
    OnWelderexWebLoadListener {

    private var webView: WelderexWebView? = null
    private var jsInterface: AdJsInterface? = null

    private var uwid: String? = null
    private var bihuaKey: String? = null
    private var pageUrl: String? = null
    private var cikuData: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_single_bihua_web

    override fun initData() {
        uwid = arguments?.getString("extra_bihua_uwid")
        bihuaKey = arguments?.getString("extra_bihua_key")
        // A null or empty uwid returns before pageUrl is set, so no page is ever loaded.
        if (uwid.isNullOrEmpty()) return
        pageUrl = "https://localhost/lanmu/bihua/word.html"

        // 先在 IO 线程加载 cikuData，完成后再 loadUrl，避免 cikuData 还是 null 就渲染。
        viewLifecycleOwner.lifecycleScope.launch {
            cikuData = withContext(Dispatchers.IO) {
                // Only the key's first character is looked up, with the ".svg" suffix. For
                // example, key "天地" asks for "天".
                mViewModel.getCikuDataByKey(bihuaKey?.first().toString(), ".svg")
            }
            // Null or empty data stops here without loading the page, so onPageFinished never has
            // anything to send.
            if (cikuData.isNullOrEmpty()) return@launch
            // Runs in its own child coroutine, separate from the page load on the next line.
            viewLifecycleOwner.lifecycleScope.launch { mViewModel.loadPageData() }
            // The page loads only if initView has already created webView; otherwise this call
            // does nothing.
            webView?.loadUrl(pageUrl.orEmpty())
        }
    }

    override fun initView() {
        // 创建AdJsInterface
        jsInterface = AdJsInterface(activity as? BaseActivity, mViewModel)
        // The view is built with the application context, and the interface must exist first
        // because the constructor takes it.
        webView = WelderexWebView(BaseApplication.instance, jsInterface!!, this)
        binding.webviewContent.addView(webView)
        // Both sizes are -1, which is MATCH_PARENT. The cast assumes webviewContent is a
        // FrameLayout, so the added view carries FrameLayout.LayoutParams.
        webView!!.layoutParams = (webView!!.layoutParams as FrameLayout.LayoutParams).apply {
            width = -1
            height = -1
        }
        webView!!.scrollBarSize = 0
        jsInterface?.setWebView(webView)
    }

    override fun initListeners() {
        // 单页不需要额外监听器
    }

    override fun onPageStarted(url: String?) {}

    /**
     * Data is pushed only after the page has finished loading. It is skipped while cikuData is
     * still null.
     */
    override fun onPageFinished(url: String?) {
        viewLifecycleOwner.lifecycleScope.launch { mViewModel.loadPageData() }
        // 页面加载完成后，通过 JS 接口传递数据
        cikuData?.let { data ->
            jsInterface?.brigeGetData(bihuaKey.orEmpty(), data)
        }
    }

    override fun onProgressChanged(newProgress: Int) {}

    /**
     * The interface's URL prefix replacement and a fixed name string are forwarded with each
     * request.
     */
    override fun onRequest(url: String?): InputStream? {
        return mViewModel.getResourceStream(url, jsInterface?.urlPrefixReplacement, "wys_lwddgjyycd_8027")
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldl: Int, oldt: Int) {}

    override fun onScaleChanged(oldScale: Float, newScale: Float) {}
}
