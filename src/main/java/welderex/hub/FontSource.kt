package welderex.hub

import com.welderex.collection.constant.CollectFontEnum

/** The collection module's font kinds, which FontTypfaceProxy resolves to typefaces. */
typealias FontSource = CollectFontEnum
