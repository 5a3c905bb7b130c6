/*
 * Handles the page web view's load events and logs starts, finishes and requests. When the initial
 * page finishes loading, it scrolls to a saved coordinate, at most once per activity. The scroll
 * is posted on the web view one second later as a CoordinateScrollRunnable that carries
 * coordinateCallback.
 */
package cn.telleto.android.digitize.module.pdf

import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.CoordinateScrollRunnable
import java.io.InputStream
import kotlin.jvm.internal.Ref

class PdfPageLoadListener(
    val webViewRef: Ref.ObjectRef<WelderexWebView?>,
    val activity: PdfViewerActivity,
    val coordinateCallback: PdfJsInterface
) : OnWelderexWebLoadListener {
    override fun onPageStarted(url: String?) {
        WelderexLogApi.error("PdfPageAdapter", "onPageStarted() url=$url")
    }

    override fun onPageFinished(url: String?) {
        WelderexLogApi.error("PdfPageAdapter", "onPageFinished() url=$url webView=${webViewRef.element?.contentHeight}")
        // The page name is the URL text between the last slash and the last dot, with
        // pageNamePrefix removed; it must equal initialPageIndex, and the coordinate must hold at
        // least four values.
        if (!activity.hasScrolledToCoordinate && url != null) {
            val endEnd = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."))
            if (endEnd.replace(activity.pageNamePrefix, "") == activity.initialPageIndex.toString()
                && activity.coordinate.isNotEmpty() && activity.coordinate.size >= 4
            ) {
                activity.hasScrolledToCoordinate = true
                val tX = activity.coordinate[0].toDouble()
                val bY = activity.coordinate[1].toDouble()
                val tY = activity.coordinate[3].toDouble()
                // X is coordinate[0] minus one, floored at 0, and Y is the midpoint of
                // coordinate[1] and [3]; for example, [10, 100, _, 140] gives 9 and 120.
                val withTextX = maxOf(tX - 1, 0.0)
                val withTextY = bY + ((tY - bY) / 2)
                webViewRef.element?.postDelayed(
                    CoordinateScrollRunnable(withTextX, withTextY, coordinateCallback),
                    1000
                )
            }
        }
    }

    override fun onProgressChanged(newProgress: Int) {}

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {}

    override fun onScaleChanged(oldScale: Float, newScale: Float) {}

    /**
     * Always returns null after logging.
     */
    override fun onRequest(url: String?): InputStream? {
        WelderexLogApi.error("PdfPageAdapter", "onRequest() url=$url")
        return null
    }
}
