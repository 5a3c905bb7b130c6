/*
 * Wraps a callback as a function that runs it only when skip is false.
 */
package welderex.hub

class ConditionalInvoke(
    private val skip: Boolean,
    private val callback: () -> Unit
) :
    () -> Unit {
    override fun invoke() {
        if (!skip) {
            callback.invoke()
        }
    }
}
