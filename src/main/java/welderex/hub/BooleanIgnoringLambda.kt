/*
 * Singleton (Boolean) -> Unit callback whose invoke discards its argument.
 */
package welderex.hub

internal object BooleanIgnoringLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        //no impl
    }
}
