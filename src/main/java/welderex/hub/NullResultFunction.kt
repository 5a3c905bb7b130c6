/*
 * A function that ignores its argument and always returns null.
 */
package welderex.hub

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(api: Any?): Any? {
        return null
    }
}
