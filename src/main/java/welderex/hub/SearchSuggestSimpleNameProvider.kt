package welderex.hub

/**
 * Supplies the simple class name of SearchSuggestViewModel on every call.
 */
object SearchSuggestSimpleNameProvider : Function0<String> {
    override fun invoke(): String {
        return SearchSuggestViewModel::class.java.simpleName
    }
}
