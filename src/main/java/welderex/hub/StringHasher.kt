// The app's StringHasher: List builders called from Java code.
package welderex.hub

object StringHasher {
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toList(item: T): List<T> = java.util.Collections.singletonList(item)
}
