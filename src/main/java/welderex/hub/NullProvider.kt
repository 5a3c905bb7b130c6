/*
 * Provider lambda that returns null on every call.
 */
package welderex.hub

object NullProvider : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
