/*
 * Singleton function that ignores its argument and always returns null.
 */
package welderex.hub

internal object NullReturnLambda : (Any?) -> Any? {
    override fun invoke(type: Any?): Any? {
        return null
    }
}
