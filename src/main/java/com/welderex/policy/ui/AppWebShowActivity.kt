// The policy module's web page screen: shows a policy/help page in a WebView.
package com.welderex.policy.ui

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welderex.log.api.WelderexLogApi

/**
 * Shows an optional title above a WebView that fills the rest of the screen, with the url and
 * title taken from intent extras. Its gesture callbacks page the view on a fling, and back presses
 * walk the page history first.
 */
class AppWebShowActivity : AppCompatActivity(), GestureDetector.OnGestureListener {

    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_DTYPE = "extra_dtype"
    }

    @JvmField var mGestureDetector: GestureDetector? = null
    @JvmField var mDetector: View? = null
    @JvmField var mWebView: WebView? = null
    /** The paged view; cleared when the content fits one page. */
    @JvmField var gestureView: ViewGroup? = null
    /**
     * These paging values are read by onFling: page height and gap in pixels, and the page count.
     * currentPage stays within 0 to totalPages - 1.
     */
    @JvmField var pageState = 0
    @JvmField var pageHeight = 0
    @JvmField var contentHeight = 0
    @JvmField var pageSpacing = 0
    @JvmField var totalPages = 1
    @JvmField var currentPage = 0

    fun logTag(): String = "AppWebShowActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL)
        val title = intent.getStringExtra(EXTRA_TITLE)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        if (!title.isNullOrEmpty()) {
            // 12 dp turned into pixels; at density 2.0 that is 24 px on every side.
            val pad = (12 * resources.displayMetrics.density).toInt()
            root.addView(TextView(this).apply {
                text = title
                textSize = 18f
                setPadding(pad, pad, pad, pad)
            })
        }
        val web = WebView(this)
        web.webViewClient = WebViewClient()
        // A height of 0 with weight 1 lets the WebView take all the height left below the title.
        root.addView(web, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        mWebView = web
        gestureView = web
        WelderexLogApi.debug(logTag(), "load url=$url")
        // A missing or empty url leaves the WebView blank.
        if (!url.isNullOrEmpty()) web.loadUrl(url)
    }

    override fun onDestroy() {
        // The WebView is destroyed and both references are cleared, so a later onFling returns
        // false at once.
        mWebView?.destroy()
        mWebView = null
        gestureView = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        val web = mWebView
        // Back first steps through the WebView's history; only when none is left does the activity
        // close.
        if (web != null && web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    /** Scrolls the paged view one page up or down on a fling. */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val view = gestureView ?: return false
        // Paging needs a positive page height and more than one page; otherwise the fling is not
        // consumed.
        if (pageHeight <= 0 || totalPages <= 1) return false
        // An upward fling (negative velocityY) moves to the next page, and any other fling moves
        // to the previous one, clamped at both ends. With height 1000, spacing 20 and page 1 of 3,
        // an upward fling gives page 2 and a scroll to 2 × 1020 = 2040; another upward fling stays
        // at page 2.
        currentPage = if (velocityY < 0) minOf(currentPage + 1, totalPages - 1) else maxOf(currentPage - 1, 0)
        view.scrollTo(0, currentPage * (pageHeight + pageSpacing))
        return true
    }

    /**
     * Returning true on down keeps the gesture going so the fling can be reported.
     */
    override fun onDown(e: MotionEvent): Boolean = true
    override fun onShowPress(e: MotionEvent) {}
    override fun onSingleTapUp(e: MotionEvent): Boolean = false
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false
    override fun onLongPress(e: MotionEvent) {}
}
