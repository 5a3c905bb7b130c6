// Stand-in for the app's coordinate-scroll task, written from its caller PdfPageLoadListener.
package welderex.hub

import cn.telleto.android.digitize.module.pdf.PdfJsInterface

/**
 * Scrolls the page's web view to the given point, once the page has loaded.
 */
class CoordinateScrollRunnable(
    private val x: Double,
    private val y: Double,
    private val coordinateCallback: PdfJsInterface
) : Runnable {
    override fun run() {
        coordinateCallback.webView?.scrollTo(x.toInt(), y.toInt())
    }
}
