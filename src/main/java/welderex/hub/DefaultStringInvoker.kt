/*
 * Zero-argument function that hands the stored text to the callback, with null text passed on as
 * an empty string.
 */
package welderex.hub

class DefaultStringInvoker(private val callback: (String) -> Unit, private val text: String?) : () -> Unit {
    override fun invoke() {
        callback(text.orEmpty())
    }
}
