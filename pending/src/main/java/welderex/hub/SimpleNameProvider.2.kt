package welderex.hub

/**
 * Supplies the simple class name of SuggestViewModel on every call.
 */
object SimpleNameProvider : Function0<String> {
    override fun invoke(): String {
        return SuggestViewModel::class.java.simpleName
    }
}
