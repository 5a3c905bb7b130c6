/*
 * Shows an explanation as HTML in a WordPageWebView. loadData feeds the arg_data argument to
 * SentenceHtmlLoader on the IO dispatcher. It then observes the shared LuaPageViewModel's title,
 * loading each value into the web view as a page. bindViews creates the web view and its
 * WordPageV5JsInterface, which is backed by WordDetailViewModel, and places the view in
 * webview_content. onDestroyView detaches and destroys it. The web callbacks do nothing, and
 * onRequest supplies no stream.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.repo.web.js.WordPageV5JsInterface
import cn.telleto.android.digitize.widgets.WordPageWebView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.web.listener.OnWelderexWebLoadListener
import welderex.hub.BindingConfig
import welderex.hub.LuaPageViewModel
import welderex.hub.SentenceHtmlLoader
import welderex.hub.WordDetailViewModel
import kotlinx.android.synthetic.main.fragment_detail_explain.webview_content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.InputStream

class DetailExplainDetailFragment : BaseBindingFragment(), OnWelderexWebLoadListener {

    var webView: WordPageWebView? = null
    private var jsInterface: WordPageV5JsInterface? = null

    override fun getBindingConfig(): BindingConfig? {
        return BindingConfig(R.layout.fragment_detail_explain, explainViewModel)
    }

    /**
     * Both view models are fetched lazily through getActivityViewModel on first use.
     */
    private val explainViewModel by lazy { getActivityViewModel(LuaPageViewModel::class.java) }
    private val wordPageViewModel by lazy { getActivityViewModel(WordDetailViewModel::class.java) }

    override fun loadData() {
        // 获取Fragment参数中的释义数据
        val data = arguments?.getString("arg_data")
        data?.let {
            val viewModel = explainViewModel
            // Loading runs in the view model's own scope rather than this fragment's. The page
            // content reaches the web view only through the title observer below.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                SentenceHtmlLoader(it, viewModel).load()
            }
        }
        // A null title loads an empty page. Observing with viewLifecycleOwner stops updates once
        // the view is destroyed.
        explainViewModel.title.observe(viewLifecycleOwner, Observer { explain ->
            webView?.loadDataWithBaseURL(null, explain ?: "", "text/html", "UTF-8", null)
        })
    }

    override fun bindViews() {
        // 创建WordPageV5JsInterface，传入WordDetailViewModel
        jsInterface = WordPageV5JsInterface(wordPageViewModel, activity as BaseActivity)
        webView = WordPageWebView(BaseApplication.instance, jsInterface!!, this)
        // Consuming every long click suppresses the web view's default long-press handling.
        webView?.setOnLongClickListener { true }
        jsInterface?.setWebView(webView)
        // Clearing the container first ensures that only this web view is in it.
        webview_content.let { contentView ->
            contentView.removeAllViews()
            contentView.addView(webView)
            // The sizes are set to MATCH_PARENT. This relies on the container being a FrameLayout.
            webView?.layoutParams =
                (webView!!.layoutParams as FrameLayout.LayoutParams).apply {
                    width = -1
                    height = -1
                }
        }
    }

    override fun onDestroyView() {
        // The view is removed from its parent before it is destroyed. The fields are then cleared
        // so no reference outlives the view.
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        jsInterface = null
        super.onDestroyView()
    }

    override fun onPageStarted(url: String?) {}

    override fun onPageFinished(url: String?) {}

    override fun onProgressChanged(newProgress: Int) {}

    override fun onRequest(url: String?): InputStream? = null

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldl: Int, oldt: Int) {}

    override fun onScaleChanged(oldScale: Float, newScale: Float) {}
}
