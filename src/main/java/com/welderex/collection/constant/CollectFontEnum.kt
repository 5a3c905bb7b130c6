// The collection module's font keys: the fonts the host maps to asset files.
package com.welderex.collection.constant

enum class CollectFontEnum {
    APP_COMMON,
    HEI,
    SONG,
    PINYIN,
    SPECIAL,
    SYMBOL,
    SYMBOL_V5,
}
