// The app's missing top-level functions (setAssetTypeface, applyFont): Fonts from the app's assets (font/....ttf), loaded once and shared.
package welderex.hub

import android.graphics.Typeface
import android.widget.TextView
import com.welderex.log.api.WelderexLogApi

private val assetTypefaces = HashMap<String, Typeface>()

fun loadAssetTypeface(textView: TextView, path: String): Typeface? = synchronized(assetTypefaces) {
    assetTypefaces[path] ?: runCatching { Typeface.createFromAsset(textView.context.assets, path) }
        .onFailure { WelderexLogApi.exception("AssetTypefaces", it) }
        .getOrNull()?.also { assetTypefaces[path] = it }
}

/** Sets the asset font at [path] on [textView]; a font that can't be loaded leaves the view as it is. */
fun setAssetTypeface(path: String, textView: TextView?) {
    textView ?: return
    loadAssetTypeface(textView, path)?.let { textView.typeface = it }
}

fun applyFont(path: String, textView: TextView?) = setAssetTypeface(path, textView)
