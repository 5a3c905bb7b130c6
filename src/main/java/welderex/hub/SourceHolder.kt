package welderex.hub

/**
 * What a PdfLoadRequest loads (PdfPageAdapter): the [source] file, with the two values the page gives
 * it kept as they are (nothing in the app reads them back).
 */
class SourceHolder(val type: Int, val flag: Boolean) {
    /** The file to show; null loads nothing. */
    var source: Any? = null
}
