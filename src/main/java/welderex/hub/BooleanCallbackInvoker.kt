/*
 * Turns a Boolean callback and a fixed value into a no-argument action that passes that value.
 */
package welderex.hub

class BooleanCallbackInvoker(private val callback: (Boolean) -> Unit, private val value: Boolean
) : () -> Unit {
    override fun invoke() {
        callback.invoke(value)
    }
}
