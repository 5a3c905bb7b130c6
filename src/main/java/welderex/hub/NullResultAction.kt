/*
 * A one-argument function object that ignores its input and returns null.
 */
package welderex.hub

private object NullResultAction : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
