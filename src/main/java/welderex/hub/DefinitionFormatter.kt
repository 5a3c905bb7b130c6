package welderex.hub

/**
 * Turns a word's definition into the plain translation text the grammar analysis page shows, as
 * the word page's tellNative hands it over ([HtmlEscaper.escapeToString]).
 */
class DefinitionFormatter private constructor() {

    fun format(def: String?): String = HtmlEscaper.escapeToString(def)

    companion object {
        @JvmStatic
        val instance by lazy { DefinitionFormatter() }
    }
}
