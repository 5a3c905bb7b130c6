/*
 * A property delegate that resolves a Typeface for one font type through AppHub's hub. Its
 * companion exposes one delegated property per font. Every read of such a property calls getValue
 * again, and nothing is cached in this class.
 */
package com.welderex.collection.api

import android.graphics.Typeface
import welderex.hub.AppHub
import com.welderex.collection.constant.CollectFontEnum as FontType
import welderex.hub.AppCollectionHolder
import kotlin.reflect.KProperty

class FontTypfaceProxy(val fontType:FontType) {

    companion object{
        public val songTypeface: Typeface? by FontTypfaceProxy( FontType.SONG)

        public val heiTypeface: Typeface? by FontTypfaceProxy( FontType.HEI)

        public val appTypeface: Typeface? by FontTypfaceProxy( FontType.APP_COMMON)

        public val symbolface: Typeface? by FontTypfaceProxy( FontType.SYMBOL)

        public val symbolV5face: Typeface? by FontTypfaceProxy(FontType.SYMBOL_V5)

    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Typeface?{


        // The APP_COMMON font entry is passed first and this delegate's entry twice. A missing
        // holder, map or entry turns into the string "null" through toString(), not into null.
        return  AppHub.tag.let { tag -> welderex.hub.AppHub.Caches.getHub().let {
                hub -> hub.getFontWithFallback2(
                    AppCollectionHolder.instance?.getFontMap()?.get(FontType.APP_COMMON).toString(),
                    AppCollectionHolder.instance?.getFontMap()?.get(fontType).toString(),
                    AppCollectionHolder.instance?.getFontMap()?.get(fontType).toString()
                )
            }}

    }
}
