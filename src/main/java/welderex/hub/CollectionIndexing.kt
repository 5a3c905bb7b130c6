// Stand-in for a list helper: an ArrayList holding the given items.
package welderex.hub

object CollectionIndexing {
    @JvmStatic
    fun <T> arrayListOf(vararg items: T): ArrayList<T> = kotlin.collections.arrayListOf(*items)
}
