/*
 * Shows one local help page in a web view that it builds itself, along with a WordPageJsInterface
 * bridge. Its arguments give the page path, the anchor index and the resource folder, and loadPage
 * turns them into a localhost URL. Once a page finishes loading, it calls a JavaScript function so
 * the page jumps to the stored index. The web view follows the fragment's pause and resume, and it
 * is torn down when the view is destroyed.
 */
package cn.telleto.android.digitize.module.set.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView

import welderex.hub.SearchSuggestViewModel

import java.io.File
import java.io.InputStream

import org.json.JSONException
import org.json.JSONObject

class UsingHelpFragment : BaseFragment(), OnWelderexWebLoadListener {
    var webView : WelderexWebView? = null
    var htmlPath : String? = null
    var htmlIndex : String? = null
    var resPackageName : String? = null
    var jsInterface : WordPageJsInterface? = null

    private val viewModel by lazy {
        ViewModelProvider(this)[SearchSuggestViewModel::class.java]
    }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_content_page_web
    }

    /**
     * Each call throws away the old web view and bridge and builds new ones, so a reload never
     * reuses page state. requireView means the fragment's view must already exist.
     */
    fun loadPage(){
        requireView().findViewById<TextView>(R.id.tv_reload).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.webview_content).removeAllViews()
        webView?.destroy()
        jsInterface = WordPageJsInterface(viewModel, activity as BaseActivity?)
        webView = WelderexWebView(BaseApplication.getInstance(), jsInterface, this)
        jsInterface?.setWebView(webView!!)
        requireView().findViewById<FrameLayout>(R.id.webview_content).addView(webView)
        // The cast depends on addView having just put the web view inside a FrameLayout.
        val layoutParams = webView!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        webView?.layoutParams = layoutParams
        webView?.loadUrl("https://localhost/extras/${resPackageName}" + File.separator + htmlPath)
    }

    override fun loadData5() {
        htmlPath = arguments?.getString("html_path")
        htmlIndex = arguments?.getString("html_index")
        resPackageName = arguments?.getString("res_packagename")
        loadPage()
    }


    override fun bindViews() {
    }

    override fun onDestroyView() {
        // The bridge is released and the view is detached before destroy, and the field is nulled
        // so later lifecycle calls on webView do nothing.
        jsInterface?.release()
        (webView?.parent as? ViewGroup)?.removeView(webView)
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    override fun onRequest(url: String): InputStream? {
        return null
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onPageStarted(url: String?) {
    }

    override fun onPageFinished(url: String?) {
        notifyHostActivity()
        val index = JSONObject()
        try {
            index.put("activeIndex", htmlIndex)
            // With htmlIndex "0" this runs javascript:jumpToActiveIndex({"activeIndex":"0"});. If
            // htmlIndex is null, org.json drops the key and the call receives {}.
            val url = "javascript:jumpToActiveIndex($index);"
            webView?.loadUrl(url)
        } catch (e: JSONException) {
            WelderexLogApi.exception(logTag, e)
        }

    }

    override fun onScaleChanged(oldscale: Float, newscale: Float) {
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }


}
