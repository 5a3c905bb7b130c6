package welderex.hub

import android.graphics.Typeface

/** Loads the dictionary fonts from the app's assets. */
class DictFontUtils private constructor() {
    fun loadAssetFont(assetPath: String?): Typeface? = FontUtils.getTypeface(assetPath)

    companion object {
        @JvmStatic
        val instance: DictFontUtils by lazy { DictFontUtils() }
    }
}
