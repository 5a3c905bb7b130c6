// The app's TypefaceLoader: Fonts from the app's assets, loaded once and shared.
package welderex.hub

import android.graphics.Typeface
import com.welderex.framework.base.AppBaseApplication

object TypefaceLoader {
    private val cache = HashMap<String, Typeface>()

    /** The asset font at [path] (e.g. "font/hei.ttf"); the default font when it can't be loaded. */
    @JvmStatic
    fun fromAsset(path: String): Typeface = synchronized(cache) {
        cache.getOrPut(path) {
            runCatching { Typeface.createFromAsset(AppBaseApplication.application.assets, path) }
                .getOrDefault(Typeface.DEFAULT)
        }
    }
}
