// The app's TypefaceCache: Asset fonts, loaded once and shared; reached as TypefaceCache.instance.
package welderex.hub

import android.graphics.Typeface

class TypefaceCache private constructor() {
    fun getTypeface(path: String): Typeface = TypefaceLoader.fromAsset(path)

    companion object {
        @JvmStatic
        val instance: TypefaceCache by lazy { TypefaceCache() }
    }
}
