package welderex.hub

// Applies transform to the item at the given index
class ListIndexMapper<T, R>(
    val transform: (T) -> R,
    val items: List<T>
) : (Int) -> R {
    /**
     * Throws IndexOutOfBoundsException when index is outside the range of items.
     */
    override fun invoke(index: Int): R = transform(items[index])
}
