// Stand-in for a collection copy helper: a list copy of any collection.
package welderex.hub

object CollectionsKt2 {
    @JvmStatic
    fun <T> toList(items: Collection<T>): List<T> = ArrayList(items)
}
