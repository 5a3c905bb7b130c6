package welderex.hub

/** The app's font families (each maps to a font file in the assets). */
enum class FontType {
    APP_COMMON,
    HEI,
    SONG,
    PINYIN,
    SPECIAL,
    SYMBOL,
    SYMBOL_V5,
}
