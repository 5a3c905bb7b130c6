package cn.telleto.android.digitize.module.dict.ui

import welderex.hub.SearchSuggestViewModel
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.databinding.FragmentWebCleanLayoutBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import cn.telleto.android.digitize.module.fulu.vm.FuluWebViewModel
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.ApplicationHolder
import welderex.hub.BindingConfig
import welderex.hub.WebLongClickListener
import welderex.hub.WebScrollListener
import java.io.InputStream

class FuluWebFragment : BaseBindingFragment(), OnWelderexWebLoadListener {
    var pageArg: String? = null
    var webView: WelderexWebView? = null
    var jsInterface: WordPageJsInterface? = null
    /**
     * Scoped to this fragment and used only as the layout's binding variable.
     */
    private val fuluViewModel: FuluWebViewModel by lazy {
        getFragmentViewModel(
            FuluWebViewModel::class.java
        )
    }
    /**
     * Scoped to this fragment; it provides the streams that onRequest returns.
     */
    private val wordViewModel: WordSearchViewModel by lazy { ViewModelProvider(this).get(WordSearchViewModel::class.java) }

    override fun getBindingConfig(): BindingConfig? {
        return BindingConfig(R.layout.fragment_web_clean_layout, fuluViewModel)
    }

    override fun initData() {}
    override fun initView() {

        // Safe cast: if the binding is of another type, nothing below runs and no web view is
        // created.
        val dbBinding: FragmentWebCleanLayoutBinding? = binding as? FragmentWebCleanLayoutBinding
        dbBinding?.let {
            it.includeToolbarLayout?.root?.visibility = View.GONE
            jsInterface = WordPageJsInterface(ViewModelProvider(this).get(SearchSuggestViewModel::class.java), activity as BaseActivity?)
            // Any earlier web view is released before a new one replaces it.
            webView?.release()
            // Built with the application context; the !! is safe here because jsInterface was
            // assigned two lines above.
            webView = WelderexWebView(ApplicationHolder.getApplication(), jsInterface!!, this@FuluWebFragment)
            webView?.setOnLongClickListener(WebLongClickListener(7))
            // View.setOnScrollChangeListener exists only from API 23, so on older devices no
            // scroll listener is attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                webView?.setOnScrollChangeListener(WebScrollListener(this@FuluWebFragment))
            }
            // The JS interface receives the web view only after it exists, so it always gets the
            // instance that is loaded below.
            jsInterface?.setWebView(webView)
            val webContainer = it.webviewContent
            webContainer.removeAllViews()
            webContainer.addView(webView)
            // The cast holds only when the container gives FrameLayout params to its children; the
            // web view is then sized to fill the container.
            val layoutParams = webView?.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
            webView?.layoutParams = layoutParams
            pageArg = arguments?.getString("extra_bundle_key")
            webView?.loadUrl("https://localhost/$pageArg")
        }
    }

    /**
     * Releases the web view when the fragment itself is destroyed, after the base class cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.release()
    }

    /**
     * When pageArg is "upgrade/tips.html", every request is answered by openAppDetailPage. For any
     * other page, requests go to openWebResource with empty or null extras. Whatever stream is
     * returned, null included, is passed straight back.
     */
    override fun onRequest(request: String?): InputStream? {
        return if (pageArg == "upgrade/tips.html") {
            wordViewModel.openAppDetailPage(request)
        } else {
            wordViewModel.openWebResource(request, null, "", null)
        }
    }

    /**
     * Page start and finish, scrolling, progress and scale events are received but ignored.
     */
    override fun onPageStarted(url: String?) {}
    override fun onPageFinished(url: String?) {}
    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {}
    override fun onProgressChanged(progress: Int) {}
    override fun onScaleChanged(oldScale: Float, newScale: Float) {}
}
