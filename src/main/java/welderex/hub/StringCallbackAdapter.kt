/*
 * Forwards each string to callback with 0 as the first argument.
 */
package welderex.hub

class StringCallbackAdapter(private val callback: (Int, String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        return callback.invoke(0, value)
    }
}
