package welderex.hub

/** Copies of pronunciation lists for the adapters that keep their own list. */
object PronounceListUtils {

    /** A new ArrayList with the items of [list], or null when there is no list. */
    @JvmStatic
    fun <T> toArrayList(list: Collection<T>?): ArrayList<T>? = list?.let { ArrayList(it) }
}
