package welderex.hub

/**
 * Callback that accepts the Boolean and does nothing with it.
 */
internal object BooleanIgnoringLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        //no impl
    }
}
