package welderex.hub

/**
 * Supplies the simple class name of SearchSuggestViewModel on every call.
 */
object SimpleNameProvider2 : Function0<String> {
    override fun invoke(): String {
        return SearchSuggestViewModel::class.java.simpleName
    }
}
