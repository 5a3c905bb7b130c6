package cn.telleto.android.digitize.module.home.fragment

import android.graphics.Typeface
import cn.telleto.android.digitize.repo.system.DictResourceLoader

/** Loads the home pages' word fonts through the app's shared font cache. */
object FontLoader {
    /** The typeface of the bundled font at [assetsFontName]; null when it can't be loaded. */
    @JvmStatic
    fun load(assetsFontName: String): Typeface? = DictResourceLoader.loadTypeface(assetsFontName)
}
