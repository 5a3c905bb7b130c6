// The app's TypefaceHelper: Sets asset fonts on text views.
package welderex.hub

import android.widget.TextView

object TypefaceHelper {
    /** Sets the asset font at [path] on [textView]. */
    @JvmStatic
    fun applyFont(path: String, textView: TextView?) {
        textView?.typeface = TypefaceLoader.fromAsset(path)
    }
}
