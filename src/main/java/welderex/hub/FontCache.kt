package welderex.hub

import android.graphics.Typeface

/** Typefaces loaded from the app's assets (cached by path). */
class FontCache private constructor() {
    fun loadAssetFont(assetPath: String?): Typeface? = FontUtils.getTypeface(assetPath)

    companion object {
        private val instance = FontCache()

        @JvmStatic
        fun getInstance(): FontCache = instance
    }
}
