// The app's StringUtils: Joining texts.
package welderex.hub

object StringUtils {
    /** The items of [parts] (a collection, an array or a single value) joined with [separator]; null gives "". */
    @JvmStatic
    fun join(parts: Any?, separator: String): String = when (parts) {
        null -> ""
        is Iterable<*> -> parts.joinToString(separator) { it?.toString().orEmpty() }
        is Array<*> -> parts.joinToString(separator) { it?.toString().orEmpty() }
        else -> parts.toString()
    }
}
