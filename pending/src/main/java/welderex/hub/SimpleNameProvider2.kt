package welderex.hub

/**
 * Supplies the simple class name of SuggestViewModel on every call.
 */
object SimpleNameProvider2 : Function0<String> {
    override fun invoke(): String {
        return SuggestViewModel::class.java.simpleName
    }
}
