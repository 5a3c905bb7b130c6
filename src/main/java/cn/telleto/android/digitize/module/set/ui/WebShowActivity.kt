// The app's web page screen (class missing from the tree): a plain screen built from its callers' extras.
package cn.telleto.android.digitize.module.set.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a web page: extra_show_url is loaded, under the title extra_show_title. Opened for a
 * word (extra_web_site, a uwid, with extra_search_key), the title shows the word searched.
 * extra_close_mode "1" closes the screen on back instead of going back in the page history.
 */
class WebShowActivity : AppCompatActivity() {

    lateinit var webView: WebView
    private lateinit var titleView: TextView
    private var closeMode: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val showUrl = intent.getStringExtra(EXTRA_SHOW_URL)
        val site = intent.getStringExtra(EXTRA_WEB_SITE)
        val searchKey = intent.getStringExtra(EXTRA_SEARCH_KEY)
        closeMode = intent.getStringExtra(EXTRA_CLOSE_MODE)

        titleView = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 18f
            setPadding(24, 24, 24, 24)
            text = intent.getStringExtra(EXTRA_SHOW_TITLE) ?: searchKey ?: site ?: ""
            setOnClickListener { handleNavigationClick() }
        }
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    if (intent.getStringExtra(EXTRA_SHOW_TITLE).isNullOrEmpty() && !view?.title.isNullOrEmpty()) {
                        titleView.text = view?.title
                    }
                }
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        if (!showUrl.isNullOrEmpty()) webView.loadUrl(showUrl)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackClick()
        })
    }

    /** Back: one page back in the page, or closes the screen (always in close mode "1"). */
    fun onBackClick() {
        if (closeMode != "1" && webView.canGoBack()) webView.goBack() else finish()
    }

    /** The toolbar's navigation button. */
    fun handleNavigationClick() = onBackClick()

    /** One page back, when there is one. */
    fun goBack() {
        if (webView.canGoBack()) webView.goBack()
    }

    /** The toolbar's action button: reloads the page. */
    fun onActionClick() {
        webView.reload()
    }

    override fun onDestroy() {
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_SHOW_URL = "extra_show_url"
        const val EXTRA_SHOW_TITLE = "extra_show_title"
        const val EXTRA_CLOSE_MODE = "extra_close_mode"
        const val EXTRA_WEB_SITE = "extra_web_site"
        const val EXTRA_SEARCH_KEY = "extra_search_key"
        const val EXTRA_GRANT = "extra_grant"
        const val EXTRA_IS_VIP = "extra_is_vip"

        @JvmField
        val DEFAULT_FLAG: Int = 0

        @JvmField
        val DEFAULT_STATE: Int = 0

        @JvmField
        val STATE_FLAG: Int = 0

        /** Opens the grade-exam page of grant, as a member or not. */
        @JvmStatic
        fun startKaojiUrl(cxt: Context?, isVip: Boolean, grant: String?) {
            cxt ?: return
            cxt.startActivity(Intent(cxt, WebShowActivity::class.java).apply {
                putExtra(EXTRA_GRANT, grant)
                putExtra(EXTRA_IS_VIP, isVip)
                if (cxt !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
