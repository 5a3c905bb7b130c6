package cn.telleto.android.digitize.module.listen.components

// Maps a grid index to the key of the item at that index.
class BookSelectItemKey(
    private val key: (Any) -> Any,
    private val items: Array<Any>
) : (Int) -> Any {
    /**
     * The index must be within items, or the array access throws.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
