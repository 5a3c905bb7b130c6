// The shop module's home tab: the mall page in a WelderexWebView.
package com.welderex.shop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.welderex.log.api.WelderexLogApi
import com.welderex.shop.repo.ShopPageJsInterface
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.ApiUrls

/** mode 0 is the home-tab mall; other values are kept for the page to read. */
class WelderexShopHomeFragment(private val mode: Int = 0) : Fragment(), OnWelderexWebLoadListener {

    /**
     * Kept so onDestroyView can release the WebView and drop the reference.
     */
    private var webView: WelderexWebView? = null
    /**
     * Held only alongside the WebView and cleared in onDestroyView.
     */
    private var jsInterface: ShopPageJsInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        // The bridge must exist before the WebView, whose constructor registers it, and it is
        // handed the WebView afterwards so closeCurrentPage can reach it.
        val bridge = ShopPageJsInterface(this)
        // The application context is passed, not the fragment's context.
        val web = WelderexWebView(requireContext().applicationContext, bridge, this)
        bridge.webView = web
        root.addView(web, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        jsInterface = bridge
        webView = web
        val base = ApiUrls.ApiRequestHelper.buildDomainUrl("mall.", "")
        // With no mall host the error is logged and the WebView stays blank.
        if (base.isNullOrEmpty()) {
            WelderexLogApi.error(TAG, "no mall host")
        } else {
            // Example: mode 0 loads "<base>index.php?mode=0".
            web.loadUrl("${base}index.php?mode=$mode")
        }
        return root
    }

    override fun onPageFinished(url: String?) {
        WelderexLogApi.debug(TAG, "onPageFinished $url")
    }

    /**
     * The WebView is released before super.onDestroyView, and both references are cleared so the
     * destroyed view is not kept.
     */
    override fun onDestroyView() {
        webView?.release()
        webView = null
        jsInterface = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "WelderexShopHomeFragment"
    }
}
