/*
 * Wraps a value that take hands out once; later calls return null.
 */
package welderex.hub

class ConsumableValue<T>(private val value: T) {
    var consumed: Boolean = false
        private set

    fun take(): T? {
        if (consumed) return null
        consumed = true
        return value
    }
}
