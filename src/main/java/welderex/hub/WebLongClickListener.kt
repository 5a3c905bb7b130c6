// The app's WebLongClickListener: Long-press handler of the app's web pages: it consumes the long press, so the web view opens no text-selection or context menu. [pageType] names the page for the log.
package welderex.hub

import android.view.View

class WebLongClickListener(private val pageType: Int = 0) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        android.util.Log.d("WebLongClickListener", "long press consumed, page $pageType")
        return true
    }
}
