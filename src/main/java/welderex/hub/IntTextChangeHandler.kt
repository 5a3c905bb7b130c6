/*
 * Passes the text as an Int to the callback; blank, non-numeric or out-of-range text becomes 0.
 */
package welderex.hub

class IntTextChangeHandler(private val callback: (Int) -> Unit) : (String) -> Unit {
    override fun invoke(input: String) {
        val data = input.toIntOrNull() ?: 0
        callback.invoke(data)
    }
}
